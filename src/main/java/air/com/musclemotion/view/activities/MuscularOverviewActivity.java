/*
 * Shows the details of one sub-muscle: a tabbed ViewPager2 of pages, a filter bar and origin and
 * insertion text, and it can launch video playback. The muscle id and an optional deep link sender
 * id are read from the intent before super.onCreate, and createPresenter passes both to the
 * presenter. The presenter calls back into the activity: displayMuscleData builds the pager and
 * tabs, and showOrigin and showVideos start playback. Viewing progress is kept in fields and in
 * the saved bundle: whether the more-info page was reached, and whether the origin video was
 * watched along with its times. It is sent to Mixpanel with the entry point and paid flag when the
 * user leaves through back or up.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.ActionVideo;
import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IMuscularOverviewPA;
import air.com.musclemotion.interfaces.view.IMuscularOverviewVA;
import air.com.musclemotion.model.AnatomyEntryPoint;
import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.presenter.MuscularOverviewPresenter;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.adapters.MuscularPagerAdapter;
import air.com.musclemotion.view.custom.FilterTypeButton;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MuscularOverviewActivity extends PullToRefreshActivity implements IMuscularOverviewVA {

    public static final String TAG = MuscularOverviewActivity.class.getSimpleName();

    /**
     * Keys for the intent extras (id and sender deep link id) and for the state written in
     * onSaveInstanceState and read back in checkSavedState.
     */
    private static final String KEY_ID = "key_id";
    public static final String KEY_SENDER_DEEPLINK_ID = "key_sender_deeplink_id";
    private static final String KEY_IS_MORE_INFO_CLICKED = "key_is_more_info_clicked";
    private static final String KEY_IS_ORIGIN_INSERTION_VIEWED = "key_is_origin_insertion_viewed";
    private static final String KEY_ORIGIN_INSERTION_VIEW = "key_origin_insertion_view";
    private static final String KEY_ORIGIN_INSERTION_LENGTH = "key_origin_insertion_length";
    private static final String KEY_ENTRY_POINT = "key_entry_point";
    private static final String KEY_IS_PAID = "key_is_paid";

    private ViewGroup infoLayout;
    private ViewGroup tabsContainer;
    private ImageView closeView;
    private String id;
    @Nullable
    private String senderDeeplinkId;
    private ViewPager2 viewPager;
    private MuscularPagerAdapter adapter;
    private TabLayout tabLayout;
    private TextView originText;
    private TextView insertionText;
    private View lineView;
    private LinearLayout filtersContainer;

    /**
     * Viewing progress reported by trackMuscleView. The first two are set by the pager callback
     * and the video result, and all four survive recreation through the saved bundle.
     */
    private boolean isMoreInfoClicked = false;
    private boolean isOriginInsertionViewed = false;
    private int originInsertionView = 0;
    private int originInsertionLength = 0;
    /**
     * Both are read from MixpanelAnalyticsEvents in onCreate, and the saved copies are used only
     * when the entry point comes back null.
     */
    private AnatomyEntryPoint entryPoint;
    private boolean isPaid = false;

    public static Intent prepareIntent(final Context context, String id) {
        Intent intent = new Intent(context, MuscularOverviewActivity.class);
        intent.putExtra(KEY_ID, id);
        return intent;
    }

    public static Intent prepareDefIntent(final Context context, String id, @Nullable String senderDeeplinkId) {
        Intent intent = prepareIntent(context, id);
        // The sender id is added only when non-null; otherwise getStringExtra yields null, the
        // same as with prepareIntent.
        if (senderDeeplinkId != null) {
            intent.putExtra(KEY_SENDER_DEEPLINK_ID, senderDeeplinkId);
        }
        return intent;
    }

    public String getSubMuscleId() {
        return id;
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new MuscularOverviewPresenter(this, id, senderDeeplinkId);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_muscular_overview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These fields are read before super.onCreate, so they are already set when
        // createPresenter builds the presenter from them.
        id = getIntent().getStringExtra(KEY_ID);
        senderDeeplinkId = getIntent().getStringExtra(KEY_SENDER_DEEPLINK_ID);
        super.onCreate(savedInstanceState);
        // This must run before checkSavedState. The saved entry point and paid flag are used only
        // when this returns null.
        entryPoint = MixpanelAnalyticsEvents.getEntryPointAnatomy();
        isPaid = MixpanelAnalyticsEvents.isMusclePaid();
        checkSavedState(savedInstanceState);
        App.logScreenLaunch(this, "muscular_details", null);
        infoLayout = findViewById(R.id.infoLayout);
        closeView = findViewById(R.id.closeView);
        originText = findViewById(R.id.origin_text);
        insertionText = findViewById(R.id.insertion_text);
        lineView = findViewById(R.id.line);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabsContainer = findViewById(R.id.tabsContainer);
        filtersContainer = findViewById(R.id.filtersLayout);
        if (getPresenter() != null) {
            // A first start calls onViewCreated. After recreation the presenter gets this new view
            // and restoreCache is called instead.
            if (savedInstanceState == null) {
                ((IMuscularOverviewPA.VA) getPresenter()).onViewCreated();
            } else {
                ((IMuscularOverviewPA.VA) getPresenter()).setView(this);
                ((IMuscularOverviewPA.VA) getPresenter()).restoreCache();
            }
        }
    }

    private void checkSavedState(@Nullable Bundle savedInstanceState) {
        // With no saved state, every field keeps its initial value or the one just read from
        // analytics.
        if (savedInstanceState != null) {
            isMoreInfoClicked = savedInstanceState.getBoolean(KEY_IS_MORE_INFO_CLICKED, false);
            isOriginInsertionViewed = savedInstanceState.getBoolean(KEY_IS_ORIGIN_INSERTION_VIEWED, false);
            originInsertionView = savedInstanceState.getInt(KEY_ORIGIN_INSERTION_VIEW, 0);
            originInsertionLength = savedInstanceState.getInt(KEY_ORIGIN_INSERTION_LENGTH, 0);
            if (entryPoint == null) {
                entryPoint = (AnatomyEntryPoint) savedInstanceState.getSerializable(KEY_ENTRY_POINT);
                isPaid = savedInstanceState.getBoolean(KEY_IS_PAID, false);
            }
        }
    }

    @Override
    public void showError(@Nullable AppError error) {
    }

    private void hideInfoLayout() {
        if (adapter != null) {
            adapter.hideInfoLayout();
        }
    }

    @Override
    public boolean onNavigateUp() {
        SubMuscleCJ subMuscleCJ = getSubmuscle();
        if (subMuscleCJ != null) {
            trackMuscleView(subMuscleCJ);
        }
        return super.onNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the muscle id field. Up is routed to onBackPressed, so it also
        // tracks the view and applies the task-root rule.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        SubMuscleCJ subMuscleCJ = getSubmuscle();
        if (subMuscleCJ != null) {
            trackMuscleView(subMuscleCJ);
        }
        // When nothing lies beneath this activity in its task, back opens the anatomy screen
        // instead of closing the task.
        if (isTaskRoot()) {
            launchActivity(MuscularAnatomyActivity.class, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void muscleChanged() {
        if (adapter != null) {
            adapter.changeShowingMuscle();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(KEY_IS_ORIGIN_INSERTION_VIEWED, isOriginInsertionViewed);
        outState.putBoolean(KEY_IS_MORE_INFO_CLICKED, isMoreInfoClicked);
        outState.putInt(KEY_ORIGIN_INSERTION_VIEW, originInsertionView);
        outState.putInt(KEY_ORIGIN_INSERTION_LENGTH, originInsertionLength);
        // The entry point and paid flag are saved so a restore can use them when the analytics
        // holder no longer has them.
        outState.putSerializable(KEY_ENTRY_POINT, entryPoint);
        outState.putBoolean(KEY_IS_PAID, isPaid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void pullToRefreshDone() {
        if (getPresenter() != null) {
            ((IMuscularOverviewPA.VA) getPresenter()).pullToRefreshDone();
        }
    }

    @Override
    public void orientationScreen() {
        setOrientationSensorForAndroid();
    }

    @Override
    public void showOrigin(String title, String url, String audioUrl, String imageUrl) {
        // An empty or null url does nothing. Launching through videoResultLauncher lets the watch
        // time come back to this activity.
        if (!TextUtils.isEmpty(url)) {
            App.logScreenLaunch(this, "muscular_details_origin_insertion", TAG);

            VideoData videoData = new VideoData(url, "", audioUrl, imageUrl);
            // The video is tagged with this muscle's id and the ORIGIN type before it is handed to
            // the player.
            videoData.setItemId(id);
            videoData.setVideoType(VideoData.getVideoTypeStringFromEnum(VideoData.VideoType.ORIGIN));
            Intent intent = TheoryVideoActivity.prepareIntent(this, videoData, "muscular", title);
            videoResultLauncher.launch(intent);
        }
    }

    /**
     * The launcher is registered in a field initialiser, so registration happens while the
     * activity is constructed, before it is started, which the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> videoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result that carries data updates the stats, and each value falls
                    // back to 0 when its key is missing. For example, view_time 12 and
                    // video_length 30 store 12 and 30 and mark the origin video as viewed.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            originInsertionView = intent.getExtras().getInt("view_time", 0);
                            originInsertionLength = intent.getExtras().getInt("video_length", 0);
                            isOriginInsertionViewed = true;
                        }
                    }
                }
            });

    @Override
    public void showVideos(List<ActionVideo> videos, boolean shouldStart, String title, String audioUrl) {
        ArrayList<VideoData> videosData = new ArrayList<>();

        // Entries whose url is empty or ends in anything other than .mp4 or .mpg are dropped; from
        // a .mp4 url and a .m3u8 url only the first is kept.
        for (ActionVideo item : videos) {
            String url = item.getVideoUrl();
            String audio = item.getAudioUrl();
            if (!TextUtils.isEmpty(url) && (url.endsWith(".mp4") || url.endsWith(".mpg"))) { // Only MP4 or MPG files are supported
                VideoData videoData = new VideoData(url, item.getId(), audio, title, item.getSubtitlesUrl());
                videosData.add(videoData);
            }
        }

        // Playback starts at index 0 only when at least one video is left, the caller asked to
        // start and a muscle id exists. A null audio url is sent as an empty string.
        if (videosData.size() > 0 && shouldStart && id != null) {
            Intent intent = TheoryVideoActivity.prepareIntent(this, videosData, 0, "muscular", audioUrl == null ? "" : audioUrl);
            launchIntent(intent, false);
        }
    }

    private void trackMuscleView(SubMuscleCJ subMuscleCJ) {
        // Sends the entry point and paid flag fixed in onCreate together with the progress
        // gathered on this screen.
        MixpanelAnalyticsEvents.muscleView(
                entryPoint,
                subMuscleCJ.getName(),
                subMuscleCJ.getId(),
                isPaid,
                isOriginInsertionViewed,
                originInsertionView,
                originInsertionLength,
                isMoreInfoClicked);
    }

    @Nullable
    @Override
    public ViewGroup getInfoLayout() {
        return infoLayout;
    }

    @Nullable
    @Override
    public ImageView getCloseView() {
        return closeView;
    }

    @Nullable
    @Override
    public TextView getOriginTextView() {
        return originText;
    }

    @Nullable
    @Override
    public TextView getInsertionTextView() {
        return insertionText;
    }

    @Override
    public void filterButtonsCreated(List<FilterTypeButton> buttons) {
        // Earlier buttons are removed first, so repeated calls replace the set rather than append
        // to it.
        filtersContainer.removeAllViews();
        for (FilterTypeButton filterButton : buttons) {
            filtersContainer.addView(filterButton);
        }
    }

    public void updateFilterContainerVisibility(int visibility) {
        if (filtersContainer != null) {
            filtersContainer.setVisibility(visibility);
        }
    }

    @Override
    public void unselectFilterButtons() {
        // filterButtonsCreated adds only FilterTypeButton views, and the cast relies on that.
        for (int i = 0; i < filtersContainer.getChildCount(); i++) {
            FilterTypeButton button = (FilterTypeButton) filtersContainer.getChildAt(i);
            button.setButtonSelected(false);
        }
    }

    @Nullable
    @Override
    public SubMuscleCJ getSubmuscle() {
        // Null when there is no presenter; otherwise it is whatever the presenter has cached,
        // which may itself be null.
        return getPresenter() != null ? ((IMuscularOverviewPA.VA) getPresenter()).getCachedSubMuscle() : null;
    }

    @Override
    public void refreshActions() {
        if (adapter != null) {
            adapter.refreshActions();
        }
    }

    @Override
    public String getPartId() {
        return getPresenter() != null ? ((IMuscularOverviewPA.VA) getPresenter()).getCurrentPartId() : null;
    }

    @Override
    public void displayMuscleTitle(String title) {
        setTitle(title);
    }

    @Override
    public void displayMuscleData() {
        // Reveals the data views, then builds a new adapter on each call. The offscreen limit is
        // set to the page count so every page stays alive, and the mediator takes each tab title
        // from the adapter.
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        if (lineView != null) {
            lineView.setVisibility(View.VISIBLE);
        }
        if (tabsContainer != null) {
            tabsContainer.setVisibility(View.VISIBLE);
        }
        adapter = new MuscularPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
    }

    @Override
    public final void setupActionBar(Bundle savedInstanceState) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            // Posted so the current item is read after the pager has updated for this scroll. Page
            // 2 hides the filter bar and sets isMoreInfoClicked, and any page but 0 hides the info
            // layout. For example, landing on page 2 makes filters GONE, hides the info and marks
            // more info as seen.
            viewPager.post(() -> {
                int current = viewPager.getCurrentItem();
                int visibility = current != 2 ? View.VISIBLE : View.GONE;
                updateFilterContainerVisibility(visibility);
                if (current != 0) {
                    hideInfoLayout();
                }
                if (current == 2) {
                    isMoreInfoClicked = true;
                }
                // position is the page reported by the scroll, not necessarily the current item.
                // adapter is set here because the callback is only registered in displayMuscleData
                // after the adapter is created.
                if (!adapter.isDataLoaded(position)) {
                    adapter.changeShowingMuscle();
                }
            });
        }
    };
}
