/*
 * A video page inside a BaseExercisesVideosFragment. onCreate turns on looping when the arguments
 * ask for it. onResume and onPlayerCreated both go through startIfOnFront, which plays and then
 * tells the parent, and onPause always pauses. Download callbacks and refreshIfCached move
 * playback to the cached file when one appears. The end of a video is reported to the parent.
 * Progress and unlock calls act only on the videoProgress view inside this fragment.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IVideoPA;
import air.com.musclemotion.presenter.VideoPresenter;
import air.com.musclemotion.utils.CacheFileUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The video in play on a page of exercise videos (BaseExercisesVideosFragment, its parent and
 * player owner). It plays whenever it is resumed or ready with its page on screen, and stops when
 * paused; in a workout it loops. Its buffering progress shows over the video only.
 */
public class ExerciseVideoFragment extends BaseVideoFragment<IVideoPA.VA> {
    /**
     * Stored in the same bundle as BaseVideoFragment's content keys, so it must not clash with
     * them.
     */
    private static final String KEY_REPEAT_MODE = "key_repeat_mode";

    /**
     * The arguments are those of BaseVideoFragment.getContentBundle.
     */
    public static ExerciseVideoFragment newInstance(@NonNull Bundle contentBundle, boolean isRepeatMode) {
        // Writes into the caller's bundle, which then becomes this fragment's arguments.
        contentBundle.putBoolean(KEY_REPEAT_MODE, isRepeatMode);
        ExerciseVideoFragment fragment = new ExerciseVideoFragment();
        fragment.setArguments(contentBundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.exercise_video_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or the flag false, the video plays once.
        if (getArguments() != null && getArguments().getBoolean(KEY_REPEAT_MODE)) {
            enableRepeatMode();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startIfOnFront();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on every onPause keeps a page that is off screen or in the background from
        // playing on.
        pauseVideo();
    }

    /**
     * Buffering shows a progress over this video only, so the rest of the screen stays usable.
     */
    @Override
    public void showProgressView() {
        setProgressVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        showProgressView();
    }

    @Override
    public void unlockUi() {
        // Unlike BaseFragment, the call is not passed to the activity; only this video's progress
        // is hidden.
        setProgressVisibility(View.GONE);
    }

    @Override
    public void initPlaybackViews() {
        bindCustomProgressView();
    }

    /**
     * Nothing besides the controller's time bar shows the progress.
     */
    @Override
    public void onProgressUpdated() {
    }

    /**
     * A batch of downloads ended: when it cached this video, the cached file is played from the
     * next end of playback on.
     */
    @Override
    public void onVideoDownloadFinished(String file) {
        Context context = getContext();
        // A non-null cached path means the video already plays from the cache, so nothing changes.
        // The file argument is not used; the check is done by videoUrl instead.
        if (context != null && getCachedVideoPath(this) == null && CacheFileUtils.isCachedFileExists(context, videoUrl)) {
            setCachedVideoPath(this, CacheFileUtils.getCachedFile(context, videoUrl));
            markNeedSwitchToCacheVideo(this);
        }
    }

    @Override
    public void videoFinished() {
        if (getParentFragment() instanceof BaseExercisesVideosFragment) {
            ((BaseExercisesVideosFragment) getParentFragment()).onVideoFinished();
        }
    }

    /**
     * Starts once the view is laid out, when the page is on screen by then.
     */
    @Override
    public void onPlayerCreated() {
        if (getView() != null) {
            // post runs the start after the current layout pass. If the view is gone by then,
            // startIfOnFront returns at its null check.
            getView().post(this::startIfOnFront);
        }
    }

    /**
     * Plays the video when its page is the one on screen.
     */
    public void startIfOnFront() {
        // Returns when there is no view, no player manager yet, or playback is blocked.
        // onPlayerCreated retries once the player exists.
        if (getView() == null || getPlayerManager(this) == null || isPlaybackBlocked()) {
            return;
        }
        preparePlayVideo(false);
        playVideo();
        // The parent is told only after playback has been asked to start.
        if (getParentFragment() instanceof BaseExercisesVideosFragment) {
            ((BaseExercisesVideosFragment) getParentFragment()).onVideoStarted();
        }
    }

    private void setProgressVisibility(int visibility) {
        // When there is no view, or the layout has no videoProgress, the call does nothing.
        View progress = getView() == null ? null : getView().findViewById(R.id.videoProgress);
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }

    /**
     * Switches to the cached file of the video when it was cached since the video started.
     */
    public void refreshIfCached() {
        Context context = getContext();
        // Uses the same test as onVideoDownloadFinished but swaps the source at once through
        // refreshPlayerIfSourceChanged, not at the next end of playback, and only while a view
        // exists.
        if (context != null && getView() != null && getCachedVideoPath(this) == null
                && CacheFileUtils.isCachedFileExists(context, videoUrl)) {
            refreshPlayerIfSourceChanged();
        }
    }
}
