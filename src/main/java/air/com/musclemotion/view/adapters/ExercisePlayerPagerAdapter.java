/*
 * Builds the page list of an exercise from two flags, always starting with the correct videos
 * page, and creates each page's fragment by the id at its position rather than by the position
 * itself. The hosting activity drives playback through the notify methods and pausePlaying, which
 * reach only the video pages the pager has already made; the muscles page and pages not yet
 * created are skipped. Video fragments receive their pager position, which differs from the page
 * id once the mistakes page is left out.
 */
package air.com.musclemotion.view.adapters;

import air.com.musclemotion.R;
import air.com.musclemotion.view.fragments.BaseExercisesVideosFragment;
import air.com.musclemotion.view.fragments.ExerciseMusclesFragment;
import air.com.musclemotion.view.fragments.ExercisesCorrectVideosFragment;
import air.com.musclemotion.view.fragments.ExercisesMistakesVideosFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an exercise: its correct videos, then its mistakes and its muscles when it has
 * them. In playlist mode each video page plays its videos one after the other. Only the page on
 * screen plays; the activity tells the pages when that changes.
 */
public class ExercisePlayerPagerAdapter extends BaseViewPagerAdapter {
    /**
     * Page ids, not positions: with mistakes off and muscles on, PAGE_MUSCLES sits at position 1.
     */
    public static final int PAGE_CORRECT_VIDEOS = 0;
    public static final int PAGE_MISTAKES = 1;
    public static final int PAGE_MUSCLES = 2;

    private final FragmentActivity activity;
    /**
     * Ids of the pages in display order; its length is the page count.
     */
    private final int[] pageIds;
    private final boolean isPlaylist;

    public ExercisePlayerPagerAdapter(@NonNull FragmentActivity activity, boolean hasMistakes, boolean showMuscles, boolean isPlaylist) {
        super(activity);
        this.activity = activity;
        this.isPlaylist = isPlaylist;
        // Example: hasMistakes false and showMuscles true gives pageIds {0, 2}, so two pages.
        List<Integer> pages = new ArrayList<>();
        pages.add(PAGE_CORRECT_VIDEOS);
        if (hasMistakes) {
            pages.add(PAGE_MISTAKES);
        }
        if (showMuscles) {
            pages.add(PAGE_MUSCLES);
        }
        pageIds = new int[pages.size()];
        for (int i = 0; i < pageIds.length; i++) {
            pageIds[i] = pages.get(i);
        }
    }

    /**
     * Whether the video pages loop the video on screen; not in playlist mode.
     */
    public boolean isRepeatMode() {
        return false;
    }

    @Override
    public int[] getPageIds() {
        return pageIds;
    }

    @Override
    public int getItemCount() {
        return pageIds.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Switching on the page id keeps a skipped page from shifting which fragment is made; any
        // other id falls back to the correct videos page.
        switch (pageIds[position]) {
            case PAGE_MISTAKES:
                return ExercisesMistakesVideosFragment.newInstance(position, isPlaylist, isRepeatMode());
            case PAGE_MUSCLES:
                return new ExerciseMusclesFragment();
            default:
                return ExercisesCorrectVideosFragment.newInstance(position, isPlaylist, isRepeatMode());
        }
    }

    /**
     * The muscles page is titled R.string.muscles; ExerciseActivity finds it by that title.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same id switch as createFragment, so a title always matches its fragment.
        switch (pageIds[position]) {
            case PAGE_MISTAKES:
                return activity.getString(R.string.exercise_mistakes);
            case PAGE_MUSCLES:
                return activity.getString(R.string.muscles);
            default:
                return activity.getString(R.string.exercise_videos);
        }
    }

    /**
     * The page at this position is no longer on screen.
     */
    public void notifyUnselectedPage(int position) {
        // Only the page leaving the screen is paused; other pages keep their state.
        BaseExercisesVideosFragment page = getVideosPage(position);
        if (page != null) {
            page.pausePlaying();
        }
    }

    /**
     * Pauses every video page.
     */
    public void pausePlaying() {
        for (int position = 0; position < getItemCount(); position++) {
            BaseExercisesVideosFragment page = getVideosPage(position);
            if (page != null) {
                page.pausePlaying();
            }
        }
    }

    /**
     * The page at this position is now on screen and may play.
     */
    public void notifyPageChanged(int position) {
        // A page not made yet, or the muscles page, is passed over.
        BaseExercisesVideosFragment page = getVideosPage(position);
        if (page != null) {
            page.onPageSelected();
        }
    }

    /**
     * Video pages switch to the files cached while they played.
     */
    public void notifyDownloadedViews() {
        // Reaches every video page already made, including those off screen.
        for (int position = 0; position < getItemCount(); position++) {
            BaseExercisesVideosFragment page = getVideosPage(position);
            if (page != null) {
                page.refreshDownloadedVideo();
            }
        }
    }

    @Nullable
    private BaseExercisesVideosFragment getVideosPage(int position) {
        // Positions outside the page list give null without any fragment lookup.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        Fragment fragment = getFragment(position);
        // The instanceof check filters out the muscles page and a missing fragment alike.
        return fragment instanceof BaseExercisesVideosFragment ? (BaseExercisesVideosFragment) fragment : null;
    }
}
