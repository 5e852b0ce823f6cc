/*
 * Reads the video list, start position, chapter, optional title and fallback audio url from the
 * intent, and keeps the position across restores. showVideo replaces the player fragment with a
 * TheoryVideoFragment built from the current VideoData, and onVideoFinished moves on to the next
 * entry. A single PlayerManager serves every video: onCreate makes it, getPlayerManager hands it
 * out, and onDestroy releases it.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.IVideoPlayerController;
import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.utils.PlayerManager;
import air.com.musclemotion.view.fragments.BaseVideoFragment;
import air.com.musclemotion.view.fragments.TheoryVideoFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Plays a video, or a list of videos one after another from a given one, in one player. A video
 * without its own audio track file plays with the list's. An origin video hands its view time back
 * as the result (see BaseVideoFragment).
 */
public class TheoryVideoActivity extends BaseActivity implements IVideoPlayerController {
    private static final String KEY_VIDEOS = "key_videos";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_CHAPTER = "key_chapter";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_AUDIO_URL = "key_audio_url";

    private ArrayList<VideoData> videos;
    private int position;
    private String chapter;
    @Nullable
    private String title;
    @Nullable
    private String audioUrl;
    private PlayerManager playerManager;

    public static Intent prepareIntent(Context context, VideoData videoData, String chapter, String title) {
        ArrayList<VideoData> videos = new ArrayList<>();
        videos.add(videoData);
        // A single video goes through the list builder at position 0 with no fallback audio. Its
        // title extra then replaces the video's own title.
        return prepareIntent(context, videos, 0, chapter, null).putExtra(KEY_TITLE, title);
    }

    public static Intent prepareIntent(Context context, ArrayList<VideoData> videos, int position, String chapter, @Nullable String audioUrl) {
        return new Intent(context, TheoryVideoActivity.class)
                .putExtra(KEY_VIDEOS, videos)
                .putExtra(KEY_POSITION, position)
                .putExtra(KEY_CHAPTER, chapter)
                .putExtra(KEY_AUDIO_URL, audioUrl);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theory_video_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This is null when the extra is missing, and the checks below then show nothing.
        videos = (ArrayList<VideoData>) getIntent().getSerializableExtra(KEY_VIDEOS);
        chapter = getIntent().getStringExtra(KEY_CHAPTER);
        title = getIntent().getStringExtra(KEY_TITLE);
        audioUrl = getIntent().getStringExtra(KEY_AUDIO_URL);
        // A restore uses the saved position, which may be past the intent's position if videos
        // have finished since.
        position = savedInstanceState != null ? savedInstanceState.getInt(KEY_POSITION)
                : getIntent().getIntExtra(KEY_POSITION, 0);
        playerManager = new PlayerManager(this);
        // A position beyond the list, such as 3 for two videos, leaves the screen empty instead of
        // failing.
        if (videos != null && position < videos.size()) {
            // After a restore the fragment manager brings the player fragment back, so only the
            // title needs setting.
            if (savedInstanceState == null) {
                showVideo();
            } else {
                setTitle(titleOf(videos.get(position)));
            }
        }
    }

    @Override
    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    /**
     * The video on show ended: the next one of the list plays; after the last the screen stays.
     */
    public void onVideoFinished() {
        // Example: with two videos, position 0 moves to 1. At position 1, 1 + 1 is not below 2, so
        // nothing changes.
        if (videos != null && position + 1 < videos.size()) {
            position++;
            showVideo();
        }
    }

    /**
     * Up goes through the back handling, so an origin video returns its result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the position lets a restore resume the video reached, not the one first asked
        // for.
        outState.putInt(KEY_POSITION, position);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the next onCreate makes a new manager.
        playerManager.release();
        super.onDestroy();
    }

    private void showVideo() {
        VideoData video = videos.get(position);
        setTitle(titleOf(video));
        // An empty or null audio url of the video's own falls back to the list's url, which can
        // itself be null.
        String audio = TextUtils.isEmpty(video.getAudioUrl()) ? audioUrl : video.getAudioUrl();
        // Apart from the video's data, the only varying argument is whether the list holds more
        // than one video; the other flags are fixed for this screen.
        Bundle args = BaseVideoFragment.getContentBundle(video.getItemId(), video.getVideoType(), video.getVideoUrl(),
                audio, video.getSubtitlesUrl(), video.getVideoId(), chapter, null, video.getTitle(), null,
                videos.size() > 1, true, false, false);
        // commitNow performs the replace at once, so the previous player fragment is gone before
        // this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.videoContainer, TheoryVideoFragment.newInstance(args))
                .commitNow();
    }

    private String titleOf(VideoData video) {
        // A title from the intent applies to every video; without one, each video shows its own
        // title.
        return title != null ? title : video.getTitle();
    }
}
