/*
 * onCreate reads the page arguments and any saved selection and creates a PlayerManager, which
 * lives until onDestroy. onViewCreated gets the exercise from the hosting activity, builds the
 * rows, picks the index and adds the child player if one isn't already there. A row tap or the end
 * of a video in a playlist runs selectVideo: it records the index, recolours the rows, replaces
 * the child, then tells the activity. The activity drives the rest from outside through
 * onPageSelected, pausePlaying and refreshDownloadedVideo, each of which finds the child by its
 * tag.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.Video;
import air.com.musclemotion.interfaces.IVideoPlayerController;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IBaseExercisesVideosVA;
import air.com.musclemotion.interfaces.view.IExerciseVA;
import air.com.musclemotion.utils.PlayerManager;
import air.com.musclemotion.view.activities.ExerciseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of exercise videos: the chosen video plays above the list of the page's videos, in the
 * page's own player. The video in play is a child ExerciseVideoFragment, made again for each video
 * chosen. The page opens at the exercise's specific video when it has it, else at its first video.
 * Only the page on screen plays (IExerciseVA.canPlayVideo); the numbers of the videos and of those
 * viewed (from 1) go to ExerciseActivity under this page's tag name. The page gets the exercise
 * from its activity and shows nothing without one.
 */
public abstract class BaseExercisesVideosFragment extends BaseFragment<IBasePA.VA>
        implements IBaseExercisesVideosVA, IVideoPlayerController {
    private static final String ARG_POSITION = "arg_position";
    private static final String ARG_PLAYLIST = "arg_playlist";
    private static final String ARG_REPEAT_MODE = "arg_repeat_mode";
    /**
     * Saving the index means a recreated page shows the same video that was chosen before.
     */
    private static final String STATE_SELECTED_INDEX = "state_selected_index";
    /**
     * Every lookup, replace and remove of the child player uses this one tag.
     */
    private static final String VIDEO_TAG = "exercise_video";

    /**
     * The list is filled again on each onViewCreated. Its indices match the order of the rows in
     * videosList.
     */
    private final List<Video> videos = new ArrayList<>();
    /**
     * This is the page's position in the pager. It is passed to canPlayVideo to decide whether
     * this page is the one in front.
     */
    private int position;
    private boolean isPlaylist;
    private boolean isRepeatMode;
    /**
     * -1 means no video has been chosen yet. onViewCreated turns it into a real index.
     */
    private int selectedIndex = -1;
    @Nullable
    private AssetExtendedEJ exercise;
    @Nullable
    private PlayerManager playerManager;
    @Nullable
    private LinearLayout videosList;

    /**
     * The videos of this page.
     */
    @Nullable
    protected abstract List<Video> getVideos(AssetExtendedEJ exercise);

    /**
     * Tells the activity which video of this page was chosen.
     */
    protected abstract void notifyVideoSelected(IExerciseVA exerciseView, String videoUrl);

    /**
     * The section the videos of this page belong to.
     */
    protected abstract String getSection();

    /**
     * The keys written here are the ones onCreate reads back. The page's own factories should
     * build their arguments with this method.
     */
    protected static Bundle createArguments(int position, boolean isPlaylist, boolean isRepeatMode) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_PLAYLIST, isPlaylist);
        args.putBoolean(ARG_REPEAT_MODE, isRepeatMode);
        return args;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.exercise_videos_page_fragment;
    }

    /**
     * The page has no presenter: the activity's presenter holds the exercise.
     */
    @Override
    public IBasePA.VA createPresenter() {
        // BaseFragment has to accept a null presenter for this page to work.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt(ARG_POSITION);
            isPlaylist = args.getBoolean(ARG_PLAYLIST);
            isRepeatMode = args.getBoolean(ARG_REPEAT_MODE);
        }
        if (savedInstanceState != null) {
            // A restored index can be out of range if the list has changed. onViewCreated checks
            // it before using it.
            selectedIndex = savedInstanceState.getInt(STATE_SELECTED_INDEX, -1);
        }
        // The manager is created once per fragment, not per view, so it is kept across view
        // recreation.
        playerManager = new PlayerManager(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videosList = view.findViewById(R.id.videosList);
        IExerciseVA exerciseView = getExerciseView();
        exercise = exerciseView == null ? null : exerciseView.getCachedExercise();
        // Clearing first stops a second view creation from adding the same videos twice.
        videos.clear();
        List<Video> pageVideos = exercise == null ? null : getVideos(exercise);
        if (pageVideos != null) {
            videos.addAll(pageVideos);
        }
        if (videos.isEmpty()) {
            showEmptyView(view);
            return;
        }
        if (getExerciseActivity() != null) {
            getExerciseActivity().setVideosNumberForEvent(videos.size(), getTagName());
        }
        fillVideosList();
        // exerciseView can't be null here, because a null view leaves exercise null and the method
        // would already have returned. If no specific video matches, the first one is used.
        if (selectedIndex < 0 || selectedIndex >= videos.size()) {
            selectedIndex = indexOfVideo(exerciseView.getSpecificVideoId());
        }
        highlightSelectedVideo();
        // After recreation the fragment manager restores the old child. A new one is only added
        // when none exists, so playback isn't started again from the beginning.
        if (getChildFragmentManager().findFragmentByTag(VIDEO_TAG) == null) {
            showVideo(selectedIndex);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_INDEX, selectedIndex);
    }

    @Override
    public void onDestroyView() {
        // The reference is dropped so the destroyed view hierarchy isn't kept. fillVideosList and
        // highlightSelectedVideo then do nothing until the view is created again.
        videosList = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    @Override
    public boolean isPageOnFront(String videoUrl) {
        IExerciseVA exerciseView = getExerciseView();
        // All three checks must pass. For example, page 2 with canPlayVideo(2) false answers
        // false, even for the URL of its own selected video.
        return exerciseView != null && exerciseView.canPlayVideo(position)
                && selectedIndex >= 0 && selectedIndex < videos.size()
                && TextUtils.equals(videoUrl, videos.get(selectedIndex).getVideoUrl());
    }

    /**
     * Stops the video of this page and its audio.
     */
    public void pausePlaying() {
        ExerciseVideoFragment videoFragment = getVideoFragment();
        if (videoFragment != null) {
            videoFragment.pauseVideo();
            videoFragment.pauseAudio();
        }
    }

    /**
     * This page came on screen: its video plays and counts as viewed.
     */
    public void onPageSelected() {
        ExerciseVideoFragment videoFragment = getVideoFragment();
        if (videoFragment != null) {
            videoFragment.startIfOnFront();
        }
        // The viewed count starts at 1, so an index of 0 reports 1. Nothing is reported before a
        // video has been chosen.
        if (getExerciseActivity() != null && selectedIndex >= 0) {
            getExerciseActivity().setViewedVideosForEvent(selectedIndex + 1, getTagName());
        }
    }

    public void refreshDownloadedVideo() {
        ExerciseVideoFragment videoFragment = getVideoFragment();
        if (videoFragment != null) {
            videoFragment.refreshIfCached();
        }
    }

    /**
     * The video of this page started playing.
     */
    void onVideoStarted() {
        if (getExerciseActivity() != null) {
            getExerciseActivity().setVideoStarted(true);
        }
    }

    /**
     * In playlist mode the next video of the page follows; the last one stays.
     */
    void onVideoFinished() {
        // With 3 videos, an index of 2 gives 3, which isn't less than 3, so the last video stays
        // selected.
        if (selectedIndex + 1 < videos.size()) {
            selectVideo(selectedIndex + 1);
        }
    }

    private void selectVideo(int index) {
        // Tapping the current row does nothing, so its video isn't restarted.
        if (index == selectedIndex || exercise == null) {
            return;
        }
        // The index is set before the child is replaced. That way, when the new child asks
        // isPageOnFront with its URL, the page already answers true.
        selectedIndex = index;
        highlightSelectedVideo();
        showVideo(index);
        IExerciseVA exerciseView = getExerciseView();
        if (exerciseView != null) {
            notifyVideoSelected(exerciseView, videos.get(index).getVideoUrl());
        }
        if (getExerciseActivity() != null) {
            getExerciseActivity().setViewedVideosForEvent(index + 1, getTagName());
        }
    }

    private void showVideo(int index) {
        IExerciseVA exerciseView = getExerciseView();
        if (exercise == null || exerciseView == null) {
            return;
        }
        Video video = videos.get(index);
        // The last argument is the general exercise id, or the exercise's own id when that is
        // empty.
        Bundle args = BaseVideoFragment.getContentBundle(
                exercise.getId(),
                null,
                video.getVideoUrl(),
                video.getAudioUrl(),
                video.getSubtitlesUrl(),
                video.getId(),
                exerciseView.getChapter(),
                getSection(),
                video.getName(),
                null,
                isPlaylist,
                true,
                false,
                exercise.isPaid(),
                TextUtils.isEmpty(exercise.getGeneralExerciseId()) ? exercise.getId() : exercise.getGeneralExerciseId());
        // replace keeps only one video child at a time. commitNow adds it at once, so
        // getVideoFragment finds it straight away.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.videoContainer, ExerciseVideoFragment.newInstance(args, isRepeatMode), VIDEO_TAG)
                .commitNow();
    }

    private void fillVideosList() {
        if (videosList == null) {
            return;
        }
        videosList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(videosList.getContext());
        for (int i = 0; i < videos.size(); i++) {
            TextView row = (TextView) inflater.inflate(R.layout.exercise_video_item, videosList, false);
            // Rows are numbered from 1 and show the video's name.
            row.setText(getString(R.string.exercise_video_title, i + 1, videos.get(i).getName()));
            final int index = i;
            row.setOnClickListener(v -> selectVideo(index));
            videosList.addView(row);
        }
    }

    private void highlightSelectedVideo() {
        if (videosList == null) {
            return;
        }
        // Child i is assumed to be the TextView row that fillVideosList made for videos.get(i).
        for (int i = 0; i < videosList.getChildCount(); i++) {
            TextView row = (TextView) videosList.getChildAt(i);
            row.setTextColor(ContextCompat.getColor(row.getContext(), i == selectedIndex ? R.color.plan_yellow : R.color.text_primary));
        }
    }

    /**
     * The page has no exercise or no videos: only the empty text shows, and a video restored with
     * the page goes.
     */
    private void showEmptyView(View view) {
        view.findViewById(R.id.videoContainer).setVisibility(View.GONE);
        view.findViewById(R.id.videosScroll).setVisibility(View.GONE);
        view.findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        // A player restored from a state in which the page still had videos is removed, so it
        // can't play on an empty page.
        Fragment restored = getChildFragmentManager().findFragmentByTag(VIDEO_TAG);
        if (restored != null) {
            getChildFragmentManager().beginTransaction().remove(restored).commitNow();
        }
    }

    /**
     * The index of the video with this id, else 0.
     */
    private int indexOfVideo(@Nullable String videoId) {
        // This returns the first video with that id. A null id, or one that isn't found, gives 0.
        for (int i = 0; i < videos.size(); i++) {
            if (videoId != null && videoId.equals(videos.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    @Nullable
    private ExerciseVideoFragment getVideoFragment() {
        // getChildFragmentManager throws when the fragment isn't attached. Callers from the
        // activity therefore get null instead of an exception.
        if (!isAdded()) {
            return null;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(VIDEO_TAG);
        return fragment instanceof ExerciseVideoFragment ? (ExerciseVideoFragment) fragment : null;
    }

    @Nullable
    private IExerciseVA getExerciseView() {
        return getActivity() instanceof IExerciseVA ? (IExerciseVA) getActivity() : null;
    }

    @Nullable
    private ExerciseActivity<?> getExerciseActivity() {
        return getActivity() instanceof ExerciseActivity ? (ExerciseActivity<?>) getActivity() : null;
    }
}
