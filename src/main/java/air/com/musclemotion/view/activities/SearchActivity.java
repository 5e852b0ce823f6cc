/*
 * Runs the search screen: a list of search results with filter tabs, an optional section selector
 * and an alphabet fast scroller, all driven by a presenter cast to ISearchPA.VA. Typed text,
 * section picks, item taps and likes go to the presenter, which calls back through displayTabs,
 * displayVideos, refreshCurrentVideos and the visibility methods. Item taps and search-key presses
 * also send analytics events built from the presenter's current tab, item count and item position.
 * onCreate sets a 300 ms shared-element return transition and then asks the presenter to either
 * restore state or start fresh. Leaving the screen fades the content and finishes through that
 * transition.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.AlphabetItem;
import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.Section;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.ISearchPA;
import air.com.musclemotion.interfaces.view.ISearchVA;
import air.com.musclemotion.model.AnatomyEntryPoint;
import air.com.musclemotion.model.EntryPointType;
import air.com.musclemotion.presenter.SearchPresenter;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.AppModernDialogBuilder;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.adapters.SearchVideoAdapter;
import air.com.musclemotion.view.adapters.StickHeaderItemDecoration;
import air.com.musclemotion.view.custom.AppSearchView;
import air.com.musclemotion.view.custom.FilterSectionsTypeButton;
import air.com.musclemotion.view.custom.FilterTypeButton;
import air.com.musclemotion.view.custom.RecyclerViewFastScroller;
import air.com.musclemotion.view.custom.SectionsSelectorView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Each call to the presenter casts getPresenter() to ISearchPA.VA and is skipped when the
 * presenter is null, so taps and text changes are simply dropped without one.
 */
public class SearchActivity<PA extends ISearchPA.VA> extends PullToRefreshActivity implements ISearchVA, SectionsSelectorView.ISectionsSelectorStateListener {

    /**
     * Intent extra holding the initial tab index; readTabFromIntent falls back to 4 when it is
     * absent.
     */
    public static final String KEY_TAB = "key_tab";
    /**
     * Boolean intent extra read by handleCancelClick, defaulting to false; only the three-argument
     * prepareIntent sets it.
     */
    public static final String SEARCH_FOR_MAIN_SCREEN = "search_for_main_screen";
    /**
     * Milliseconds used both by the fade-outs in closeScreen and by the shared-element return
     * transition, so both animations end together.
     */
    private static final int RETURN_ANIMATION_DURATION = 300;
    /**
     * Holds the results; returnViewsToInitialState sets it to GONE and displayVideos makes it
     * visible again.
     */
    private View viewsGroup;
    private RecyclerView videosRecycler;
    private RecyclerViewFastScroller fastScroller;
    private AppSearchView searchView;
    public SearchVideoAdapter videoAdapter;
    public TextView cancelButton;
    public LinearLayout searchLayout;
    private LinearLayout filtersLayout;
    /**
     * The layout may not provide this view, so every use checks for null first.
     */
    @Nullable
    private SectionsSelectorView sectionsSelector;
    @Nullable
    public HorizontalScrollView filtersScrollView;
    public int initialTab;

    @Override
    public final int getLayoutId() {
        return R.layout.search_activity_layout;
    }

    @NonNull
    @Override
    public final IBasePA.VA createPresenter() {
        // Passes initialTab as it stands at this moment; if readTabFromIntent has not run yet, the
        // field still holds 0.
        return new SearchPresenter<>(this, initialTab);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewsGroup = findViewById(R.id.viewsGroup);
        videosRecycler = findViewById(R.id.videosRecycler);
        videoAdapter = new SearchVideoAdapter(this);
        // Taps, likes and taps on locked rows each go to their own handler, which decides whether
        // the presenter or only analytics sees the item.
        videoAdapter.setClickListener(item -> handleItemClick(item));
        videoAdapter.setLikeClickListener(item -> handleLikeClick(item));
        videoAdapter.setLockedItemClickListener(item -> handleLockedItemClick(item));
        videosRecycler.setLayoutManager(new LinearLayoutManager(this));
        videosRecycler.setAdapter(videoAdapter);
        videosRecycler.addItemDecoration(new StickHeaderItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_xs), videoAdapter));

        fastScroller = findViewById(R.id.fast_scroller);
        // The scroller only gets its alphabet later, when displayVideos hands it the sorted
        // indices.
        fastScroller.setRecyclerView(videosRecycler);
        searchLayout = findViewById(R.id.searchLayout);
        searchView = findViewById(R.id.searchView);
        searchView.setOnSearchTextChangeListener(new AppSearchView.OnSearchTextChangeListener() {
            @Override
            public void searchTextChanged(@Nullable String text) {
                // When the exercises underline is showing, each text change first re-selects
                // EXERCISES, so the presenter receives the section before the new text.
                if (getSectionsSelector(SearchActivity.this) != null && getSectionsSelector(SearchActivity.this).exercisesSectionUnderline.getVisibility() == View.VISIBLE) {
                    sectionSelected(Section.EXERCISES);
                }
                if (getPresenter() != null) {
                    ((ISearchPA.VA) getPresenter()).searchTextChanged(text);
                }
            }
        });

        searchView.setOnEditorActionListener(new AppSearchView.OnEditorActionListener() {
            @Override
            public void onEditorActionClicked() {
                // The search key logs a search with empty id and title and position -1, meaning no
                // result was picked.
                trackEmptySearch(SearchActivity.this);
            }
        });

        filtersLayout = findViewById(R.id.filtersLayout);
        sectionsSelector = findViewById(R.id.sectionsSelector);
        filtersScrollView = findViewById(R.id.horizontalScrollView);

        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(view -> handleCancelClick(view));
    }

    @Override
    public final void readTabFromIntent() {
        // A missing extra yields 4.
        initialTab = getIntent().getIntExtra(KEY_TAB, 4);
    }

    @Override
    public void showError(@Nullable AppError e) {
      //no error mode is set/handled
    }

    private void closeScreen() {
        // The fades run in parallel with the return transition that supportFinishAfterTransition
        // starts, and both last RETURN_ANIMATION_DURATION.
        viewsGroup.animate().alpha(0f).setDuration(RETURN_ANIMATION_DURATION);
        cancelButton.animate().alpha(0f).setDuration(RETURN_ANIMATION_DURATION);
        supportFinishAfterTransition();
    }

    private void handleItemClick(SearchVideoItem item) {
        // Coming-soon items only show a dialog and never reach the presenter or analytics.
        if (item.isComingsoon()) {
            AppModernDialogBuilder.showComingSoonDialog(this);
        } else if (getPresenter() != null) {
            ((ISearchPA.VA) getPresenter()).onItemClicked(item);
            // The position is looked up after onItemClicked has been forwarded, so it reflects the
            // presenter's list at that point.
            trackSearch(AppUtils.getItemIdFromSearch(item), item.getTitle(), ((ISearchPA.VA) getPresenter()).getPositionOfItem(item));
        }
    }

    private void handleLockedItemClick(SearchVideoItem item){
        // Locked items never reach onItemClicked: the type-specific event fires first, and then a
        // search event whenever a presenter exists.
        onLockedItemClick(item);
        if (getPresenter() != null) {
            trackSearch(AppUtils.getItemIdFromSearch(item), item.getTitle(), ((ISearchPA.VA) getPresenter()).getPositionOfItem(item));
        }
    }

    private void handleLikeClick(SearchVideoItem item) {
        if (getPresenter() != null) {
            ((ISearchPA.VA) getPresenter()).onLikeClicked(item);
        }
    }

    public static Intent prepareIntent(Context context, int tab) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_TAB, tab);
        return intent;
    }

    public static Intent prepareIntent(Context context, int tab, boolean isSearchForMainScreen) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_TAB, tab);
        intent.putExtra(SEARCH_FOR_MAIN_SCREEN, isSearchForMainScreen);
        return intent;
    }

    @Override
    public void orientationScreen() {
        setOrientationSensorForAndroid();
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void displayTabs(List<FilterSectionsTypeButton> buttons) {
        searchLayout.setVisibility(View.VISIBLE);
        filtersLayout.setVisibility(View.VISIBLE);
        // Old buttons are removed first, so repeated calls replace the tab strip rather than
        // adding to it.
        filtersLayout.removeAllViews();
        for (final FilterTypeButton button : buttons) {
            // Only a selected button gets the layout listener, and only when the scroll view
            // exists.
            if (filtersScrollView != null && button.isButtonSelected()) {
                // Listens until the button has been laid out, then detaches itself and scrolls the
                // strip so the selected filter starts at the left. Before layout, getLeft() is
                // still 0 and scrolling would have no effect.
                button.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (button.isLaidOut()) {
                            button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            filtersScrollView.scrollTo(button.getLeft(), 0);
                        }
                    }
                });
            }
            filtersLayout.addView(button);

        }
    }

    @Override
    public void enableSearchView() {
        if (searchView != null) {
            searchView.setEditable(true);
            searchView.showKeyboard();
        }
    }

    @Override
    public void returnViewsToInitialState() {
        searchView.hideKeyboard();
        searchView.setEditable(false);
        viewsGroup.setVisibility(View.GONE);
    }

    @Override
    public void displayVideos(List<SearchVideoItem> items, List<AlphabetItem> sortedIndices) {
        if (viewsGroup.getVisibility() != View.VISIBLE) {
            viewsGroup.setVisibility(View.VISIBLE);
        }
        // The alphabet is set before the items, and the list jumps to the top so a new result set
        // starts at its first row.
        fastScroller.setUpAlphabet(sortedIndices);
        videoAdapter.setItems(items);
        videosRecycler.scrollToPosition(0);
    }

    @Override
    public void unselectFilterButtons() {
        // Each child is cast to FilterTypeButton, matching the views that displayTabs adds.
        for (int i = 0; i < filtersLayout.getChildCount(); i++) {
            ((FilterTypeButton) filtersLayout.getChildAt(i)).setButtonSelected(false);
        }
    }

    @Override
    public String[] getEvents() {
        // Five fixed keys are returned in a fixed order on every call.
        return new String[]{
                "video_with_details/exercises",
                "muscular/submuscles",
                "skeletal/subjoints",
                "skeletal/bones",
                "just_video_index/items"
        };
    }

    private void trackTheoryVideoClick(VideoItem item, String videoId){
        // The two empty strings fill the event fields that a search tap cannot supply.
        AppAnalyticsEvents.BIEvents.theoryVideo_click(videoId, item.getTitle(), "", "", item.isPaid(), EntryPointType.SEARCH);
        MixpanelAnalyticsEvents.videoClick(EntryPointType.SEARCH, "", "", item.getGeneralId(), item.getTitle(), item.isPaid());
    }

    private void trackExerciseVideoClick(VideoItem item, String videoId) {
        MixpanelAnalyticsEvents.exerciseClick(EntryPointType.SEARCH, videoId, item.getTitle(), item.isPaid(), "", "");
    }

    private void trackMuscleClick(VideoItem item){
        MixpanelAnalyticsEvents.muscleClick(AnatomyEntryPoint.SEARCH, item.getTitle(), item.getId(), item.isPaid());
    }

    private void trackJointClick(VideoItem item){
        MixpanelAnalyticsEvents.jointClick(AnatomyEntryPoint.SEARCH, item.getTitle(), item.getId(), item.isPaid());
    }

    private void trackBoneClick(VideoItem item){
        MixpanelAnalyticsEvents.boneClick(AnatomyEntryPoint.SEARCH, item.getTitle(), item.getId(), item.isPaid());
    }

    private void onLockedItemClick(SearchVideoItem item) {
        // Dispatches on the item's numeric type. Types 1 and 2 map straight to an event, type 3
        // picks by subtype "bones" or "joints", and types 4 to 9 pick by "theory" or "exercise".
        // Any other type or subtype logs nothing; for example, type 5 with subtype "exercise"
        // calls trackExerciseVideoClick with the general id.
        switch (item.getSearchItemType()){
            case 1:
                trackExerciseVideoClick(item, item.getGeneralId());
                break;
            case 2:
                trackMuscleClick(item);
                break;
            case 3:
                    if(item.getSubType() != null){
                        if(item.getSubType().equals("bones")){
                            trackBoneClick(item);
                        }else if(item.getSubType().equals("joints")){
                            trackJointClick(item);
                        }
                    }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                    String type = item.getSubType();
                    // A null subtype is turned into "" because a switch on a null String throws
                    // NullPointerException; "" then matches no case.
                    switch (type == null ? "" : type){
                        case "theory":
                            trackTheoryVideoClick(item, item.getGeneralId());
                            break;
                        case "exercise":
                            trackExerciseVideoClick(item, item.getGeneralId());
                            break;
                    }
                break;
        }
    }

    private void trackSearch(String itemId, String itemTitle, int position) {
        // Without a presenter the event carries tab -1 and count 0, and the -1 still goes through
        // searchTabToText.
        int activeTabPosition = -1;
        int itemsCount = 0;
        if (getPresenter() != null) {
            activeTabPosition = ((ISearchPA.VA) getPresenter()).getCurrentTab();
            itemsCount = ((ISearchPA.VA) getPresenter()).getItemsCount();
        }
        MixpanelAnalyticsEvents.search(searchView.getText(), AppUtils.searchTabToText(activeTabPosition), itemId, itemTitle, position, itemsCount);
    }

    /**
     * Static so the anonymous editor listener can call it with the outer activity; it records no
     * id, no title and position -1.
     */
    public static void trackEmptySearch(SearchActivity activity) {
        activity.trackSearch("", "", -1);
    }

    @Override
    public void updateSubFiltersVisibility(boolean visible) {
        if (sectionsSelector != null) {
            // The selector is invalidated only when it is being shown; hiding it uses GONE so it
            // takes no space in the layout.
            if (visible) {
                sectionsSelector.invalidateViews();
            }
            sectionsSelector.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public Section getCurrentSection() {
        // Returns null when there is no presenter.
        return getPresenter() != null ? ((ISearchPA.VA) getPresenter()).getCurrentFavoriteSection() : null;
    }

    /**
     * Static accessor for the nullable selector, used by the text listener; callers must check it
     * for null.
     */
    public static SectionsSelectorView getSectionsSelector(SearchActivity activity) {
        return activity.sectionsSelector;
    }


    @Override
    public void sectionSelected(Section section) {
        if (getPresenter() != null) {
            ((ISearchPA.VA) getPresenter()).sectionSelected(section);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return transition is set before the presenter is started. A non-null
        // savedInstanceState means the activity was recreated, so restoreState runs instead of
        // onViewCreated.
        getWindow().setSharedElementReturnTransition(returnTransition());
        if (getPresenter() != null) {
            if (savedInstanceState != null) {
                ((ISearchPA.VA) getPresenter()).restoreState();
            } else {
                ((ISearchPA.VA) getPresenter()).onViewCreated();
            }
        }
    }

    private Transition returnTransition() {
        // ChangeBounds animates the shared view's position and size back, slowing down over 300
        // ms.
        Transition transition = new ChangeBounds();
        transition.setInterpolator(new DecelerateInterpolator());
        transition.setDuration(RETURN_ANIMATION_DURATION);
        return transition;
    }

    private void handleCancelClick(View cancelBtn) {
        // Either value of the extra leads to the same steps: hide the keyboard, then closeScreen.
        if(getIntent().getBooleanExtra(SEARCH_FOR_MAIN_SCREEN, false)){
            AppUtils.hideKeyBoard(this);
            closeScreen();
        }else {
            AppUtils.hideKeyBoard(this);
            closeScreen();
        }
    }

    public static Bundle makeSceneTransitionAnimation(@NonNull Activity activity,
                                                      @NonNull View sharedView){
        // Turns the options below into a Bundle for startActivity.
        return makeSceneTransitionAnimationOptions(activity, sharedView).toBundle();
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimationOptions(@NonNull Activity activity,
                                                                            @NonNull View sharedView) {
        // Pairs the caller's shared view with the transition name "search" so the entering and
        // returning animations match it.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "search");
    }

    @Override
    public void refreshCurrentVideos(@NonNull List<SearchVideoItem> items) {
        // Unlike displayVideos, this leaves the alphabet, the visibility and the scroll position
        // untouched, and it does nothing before initView has created the adapter.
        if (videoAdapter != null) {
            videoAdapter.refreshCurrentItems(items);
        }
    }

    @Override
    public String getTagName(){
        // The simple class name serves as the screen's tag.
        return SearchActivity.class.getSimpleName();
    }
}
