/*
 * Shows one exercise as tabbed video pages in a ViewPager2 and gathers viewing statistics for an
 * analytics event. The presenter calls displayExercise, which builds the pager adapter, chooses
 * the opening page and registers the page-change callback. Each time scrolling settles, that
 * callback tells the adapter which page was left, and it posts a runnable that pauses playback and
 * reports the new page. Video fragments report their counts and viewed indices through
 * setVideosNumberForEvent and setViewedVideosForEvent. A back press sends the event once through
 * sendExerciseViewEvent and clears needToTrackExerciseView, so a later onStop no longer saves it
 * through the presenter.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.ExerciseView;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IExercisePA;
import air.com.musclemotion.interfaces.view.IExerciseVA;
import air.com.musclemotion.presenter.ExercisePresenter;
import air.com.musclemotion.utils.AppModernDialogBuilder;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.adapters.ExercisePlayerPagerAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class ExerciseActivity<VA extends IExercisePA.VA>
        extends BaseExerciseActivity
        implements IExerciseVA {
    public static final String TAG = ExerciseActivity.class.getSimpleName();

    /**
     * Video counts as last reported by the correct-videos and mistakes-videos fragments. A new
     * report overwrites the old value; it is not added to it.
     */
    private int videos = 0;
    private int mistakeVideos = 0;
    /**
     * No event is sent or saved until this is true, so an exercise whose video never started is
     * not tracked.
     */
    private boolean isVideoStarted = false;
    /**
     * Once set, this stays true for the life of the activity; it records that the Muscles tab was
     * ever reached.
     */
    private boolean isActiveMusclesClicked = false;
    /**
     * Cleared by sendExerciseViewEvent, so the event goes out at most once and onStop stops saving
     * it afterwards.
     */
    private boolean needToTrackExerciseView = true;
    /**
     * Sets, so a video watched several times is counted once. They are copied into lists when the
     * event is built.
     */
    private Set<Integer> videosViewed = new HashSet<>();
    private Set<Integer> mistakesVideosViewed = new HashSet<>();
    /**
     * Defaults to page 0 unless displayExercise opens on another page.
     */
    private int previousSelectedPosition;

    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Work runs only when a scroll comes to rest, so a fling across several pages produces
            // one notification.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (viewPager != null) {
                    // Drops any runnable still pending, so at most one page-changed runnable is
                    // queued per settle.
                    viewPager.removeCallbacks(pageChangedRunnable);
                }
                // Only the page being left is told it was unselected. previousSelectedPosition
                // starts at the page that displayExercise opens.
                if (previousSelectedPosition != viewPager.getCurrentItem()) {
                    pagerAdapter.notifyUnselectedPage(previousSelectedPosition);
                    previousSelectedPosition = viewPager.getCurrentItem();
                }

                final TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(viewPager.getCurrentItem()) : null;
                final String musclesTitle = getString(R.string.muscles);

                // The Muscles page is found by comparing the tab title with the string resource,
                // so the check holds whatever index that page has.
                if (tab != null && tab.getText() != null && tab.getText().toString().equals(musclesTitle)) {
                    isActiveMusclesClicked = true;
                }
                // Posting runs the adapter updates after the current message on the view's queue
                // has been handled.
                viewPager.post(pageChangedRunnable);
            }
        }
    };

    /**
     * Pauses whatever is playing before the adapter is told about the newly current page.
     */
    private final Runnable pageChangedRunnable = () -> {
        notifyDownloadedViews();
        if (pagerAdapter != null) {
            pagerAdapter.pausePlaying();
            if (viewPager != null) {
                pagerAdapter.notifyPageChanged(viewPager.getCurrentItem());
            }
        }
    };

    @Override
    public boolean canPlayVideo(int pos) {
        // Only the page now shown may play. The result is false when there is no pager.
        return viewPager != null && viewPager.getCurrentItem() == pos;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return createExercisePresenter();
    }

    public VA createExercisePresenter() {
        // Subclasses override this to supply a different presenter. The default builds one from
        // the exercise id, the specific video id and the source held by the base activity.
        return (VA) new ExercisePresenter<>(this, exerciseId, specificVideoId, exerciseSource);
    }

    @Override
    public void displayExercise(boolean hasMistakes, boolean showMuscles, int playCorrectIndex, int playMistakesIndex) {
        if (viewPager != null) {
            viewPager.setVisibility(View.VISIBLE);
        }

        this.pagerAdapter = createPagerAdapter(hasMistakes, showMuscles);
        this.viewPager.setAdapter(this.pagerAdapter);

        if (tabLayout != null) {
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))).attach();
        }

        // Example: playCorrectIndex -1 and playMistakesIndex 2 give showMistakeVideo true, so the
        // pager opens on page 1 when the adapter has at least two pages. Any other pair opens on
        // page 0.
        boolean showMistakeVideo = playCorrectIndex == -1 && playMistakesIndex != -1;
        int selectedItemPosition = showMistakeVideo ? 1 : 0;
        if (selectedItemPosition < pagerAdapter.getItemCount() && selectedItemPosition != 0) {
            viewPager.setCurrentItem(selectedItemPosition);
            previousSelectedPosition = selectedItemPosition;
        }

        // Three pages are kept off screen when there is a mistakes tab, and two when there is not.
        int offScreenLimit = hasMistakes ? 3 : 2;
        this.viewPager.setOffscreenPageLimit(offScreenLimit);
        this.viewPager.registerOnPageChangeCallback(pageChangeListener);

        // The first video of the opening page counts as viewed, recorded as index 1 in the set
        // that matches that page.
        if (selectedItemPosition == 0) {
            videosViewed.add(1);
        } else {
            mistakesVideosViewed.add(1);
        }
    }

    @Override
    public void exerciseVideoSelected(String photoUri) {
        // Forwards to the presenter when one is attached. With no presenter it does nothing.
        if (getPresenter() != null) {
            ((IExercisePA.VA) getPresenter()).exerciseVideoSelected(photoUri);
        }
    }

    @Override
    public void finishActivity() {
        // Skips finish when the activity is already finishing, so a repeated call has no effect.
        if (!isFinishing()) {
            finish();
        }
    }

    @Nullable
    @Override
    public AssetExtendedEJ getCachedExercise() {
        // Returns null when no presenter is attached.
        if (getPresenter() != null) {
            return ((IExercisePA.VA) getPresenter()).getCachedExercise();
        }
        return null;
    }

    @Override
    public String getSpecificVideoId() {
        if (getPresenter() != null) {
            return ((IExercisePA.VA) getPresenter()).getSpecificVideoId();
        }
        return null;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_exercise;
    }

    @Override
    public String getChapter() {
        return "exercise";
    }

    @Override
    public void mistakeVideoSelected(String photoUri) {
        if (getPresenter() != null) {
            ((IExercisePA.VA) getPresenter()).mistakeVideoSelected(photoUri);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configNavigationViews();
        initExerciseViews();
        configOnBackPressed();
    }

    /**
     * Function for realizing handle of back pressed action in more clean way
     */
    private void configOnBackPressed() {
        // The callback starts enabled, so the first back press always reaches it.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                sendExerciseViewEvent();
                // Disabling the callback first means the following onBackPressed goes past it to
                // the next handler or the default back behaviour, instead of re-entering it.
                setEnabled(false);
                onBackPressed();
            }
        });
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs at every stop until sendExerciseViewEvent has cleared the flag. The event is handed
        // to the presenter to keep, not sent.
        if (canTrackExerciseViewEvent()) {
            ((IExercisePA.VA) getPresenter()).saveExerciseViewEvent(new ExerciseView(
                    MixpanelAnalyticsEvents.getVideoEntryPoint(),
                    MixpanelAnalyticsEvents.getTheorySubChapter(),
                    MixpanelAnalyticsEvents.getTheorySubSubChapter(),
                    ((IExercisePA.VA) getPresenter()).getGeneralExerciseId(),
                    getToolbarTitle(),
                    videos,
                    mistakeVideos,
                    new ArrayList<>(videosViewed),
                    new ArrayList<>(mistakesVideosViewed),
                    isActiveMusclesClicked,
                    MixpanelAnalyticsEvents.getIsItemLocked()
            ));
        }
    }

    @Override
    public void processMuscleClick(String muscleName) {
        if (getPresenter() != null) {
            ((IExercisePA.VA) getPresenter()).processMuscleClick(muscleName);
        }
    }

    public void setVideoStarted(boolean videoStarted) {
        isVideoStarted = videoStarted;
    }

    public void setVideosNumberForEvent(int videosNumber, String tagName) {
        // The fragment's tag name picks the counter. Any other tag is ignored.
        if (tagName.equals("ExercisesCorrectVideosFragment")) {
            videos = videosNumber;
        } else if (tagName.equals("ExercisesMistakesVideosFragment")) {
            mistakeVideos = videosNumber;
        }
    }

    public void setViewedVideosForEvent(int videoNumber, String tagName) {
        if (tagName.equals("ExercisesCorrectVideosFragment")) {
            // Same tag rule as setVideosNumberForEvent. A repeated index leaves the set unchanged.
            videosViewed.add(videoNumber);
        } else if (tagName.equals("ExercisesMistakesVideosFragment")) {
            mistakesVideosViewed.add(videoNumber);
        }
    }

    @Override
    public void showConnectionError(boolean connected, String selectedMuscleName) {
        // When connected, the dialog's button opens the muscular overview for the selected muscle,
        // but only if a muscle name is given. When not connected, a plain error dialog is shown.
        if (connected) {
            AppModernDialogBuilder.showConnectionAvailableDialog(this, (dialog, which) -> {
                if (!TextUtils.isEmpty(selectedMuscleName) && getPresenter() != null) {
                    ((IExercisePA.VA) getPresenter()).launchMuscularOverview(selectedMuscleName);
                }
            });
        } else {
            AppModernDialogBuilder.showConnectionErrorDialog(this);
        }
    }

    public ExercisePlayerPagerAdapter createPagerAdapter(boolean hasMistakes, boolean showMuscles) {
        // The last flag is false only when this activity is a WorkoutProgramPlayerActivity.
        return new ExercisePlayerPagerAdapter(this, hasMistakes, showMuscles, !(this instanceof WorkoutProgramPlayerActivity));
    }

    private boolean canTrackExerciseViewEvent() {
        // All four conditions must hold: tracking is still allowed, a video has started, a
        // presenter exists and it has a cached exercise.
        return needToTrackExerciseView && isVideoStarted && getPresenter() != null
                && ((IExercisePA.VA) getPresenter()).getCachedExercise() != null;
    }

    public final void sendExerciseViewEvent() {
        if (canTrackExerciseViewEvent()) {
            // The flag is cleared before sending, so a repeated call and any later onStop do
            // nothing more.
            needToTrackExerciseView = false;
            MixpanelAnalyticsEvents.exerciseView(
                    ((IExercisePA.VA) getPresenter()).getGeneralExerciseId(),
                    getToolbarTitle(),
                    videos,
                    new ArrayList<>(videosViewed),
                    mistakeVideos,
                    new ArrayList<>(mistakesVideosViewed),
                    isActiveMusclesClicked
            );
            ((IExercisePA.VA) getPresenter()).clearExerciseViewEvent();
        }
    }
}
