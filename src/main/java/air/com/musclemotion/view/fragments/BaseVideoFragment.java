/*
 * Plays a video through a PlayerManager taken from the hosting activity or parent fragment, with
 * an optional separate ExoPlayer for an audio track and an optional SubRip subtitle source.
 * onCreate reads the arguments built by getContentBundle. onViewCreated starts caching the video,
 * gets the player manager, builds the media sources, calls initPlayer when asked to, and then
 * installs back-press and view-history listeners. Broadcast receivers record cached file paths as
 * downloads finish, and flags make the players switch to the local files once the current playback
 * ends. A self-rescheduling handler task moves the time bar and reports once when 35% has been
 * watched, while position points gathered from player events become a seconds-viewed figure for
 * analytics and for the activity result.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.TheoryVideoView;
import air.com.musclemotion.interfaces.IVideoPlayerController;
import air.com.musclemotion.interfaces.VideoActivityChangeListener;
import air.com.musclemotion.interfaces.VideoWatchListener;
import air.com.musclemotion.interfaces.presenter.IVideoPA;
import air.com.musclemotion.interfaces.view.IBaseExercisesVideosVA;
import air.com.musclemotion.interfaces.view.IVideoVA;
import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.model.VideoPoint;
import air.com.musclemotion.service.CacheAudioService;
import air.com.musclemotion.service.CacheSubtitleService;
import air.com.musclemotion.service.CacheVideoService;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.utils.Broadcaster;
import air.com.musclemotion.utils.CacheFileUtils;
import air.com.musclemotion.utils.ContentHelper;
import air.com.musclemotion.utils.DebugLogger;
import air.com.musclemotion.utils.DownloadsMode;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.utils.PlayerManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class BaseVideoFragment<I extends IVideoPA.VA> extends BaseFragment<I> implements IVideoVA {

    /**
     * Durations below this many milliseconds, in chapters other than "exercise", set needFreeze so
     * the last frame is held before playFinished runs.
     */
    private static final long MIN_VIDEO_LENGTH = 6 * 1000; // 6s
    /**
     * Delay in milliseconds before playFinished runs when needFreeze is set.
     */
    private static final long VIDEO_FREEZE = 2 * 1000; // 2s
    /**
     * Period in milliseconds between runs of customVideoProgressUpdateRunnable.
     */
    private static final long PROGRESS_UPDATE_TIME_DELAY = 45;
    /**
     * Smallest change of played position, in milliseconds, that updates lastPlayedPosition in the
     * progress runnable.
     */
    private static final long PROGRESS_UPDATE_DURATION_DELAY = 30;
    /**
     * Percent of videoDuration that must be reached before videoConsumed is reported to the
     * activity.
     */
    private static final long PERCENT_FOR_CONSUME = 35; // 35%
    /**
     * These three keys are written in onSaveInstanceState and read back in onViewCreated.
     */
    private static final String AUDIO_PLAYER_PLAYBACK = "audio_playback_state";
    private static final String RESTORE_VIDEO_STATE = "restore_state";
    private static final String RESTORE_SAVED_CURRENT_POSITION = "restore_position";
    /**
     * Argument keys shared by getContentBundle and onCreate; KEY_GENERAL_ID is written only by the
     * overload that takes a generalId.
     */
    private static final String KEY_AUDIO_URL = "key_audio_url";
    private static final String KEY_CHAPTER = "key_chapter";
    private static final String KEY_GENERAL_ID = "key_general_id";
    private static final String KEY_IS_PAID = "key_is_paid";
    private static final String KEY_IS_THEORY_EXERCISE = "key_is_theory_exercise";
    private static final String KEY_ITEM_ID = "key_item_id";
    private static final String KEY_NEED_INIT = "key_need_init";
    private static final String KEY_OFFLINE_MODE = "key_offline_mode";
    private static final String KEY_PLAYLIST = "key_playlist";
    private static final String KEY_SECTION = "key_section";
    private static final String KEY_SUBTITLES_URL = "key_subtitles_url";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_VIDEO_ID = "key_video_id";
    private static final String KEY_VIDEO_TYPE = "key_video_type";
    private static final String KEY_VIDEO_URL = "key_video_url";
    /**
     * One of the three checks in isPlaybackBlocked; while false, a ready player is paused instead
     * of played.
     */
    public boolean isActive = true;
    @BindView(R.id.simpleExoPlayerView)
    @SuppressLint("NonConstantResourceId")
    public StyledPlayerView simpleExoPlayerView;
    @BindView(R.id.play_audio)
    @Nullable
    @SuppressLint("NonConstantResourceId")
    public ImageView audioButton;
    @BindView(R.id.show_subtitles)
    @NonNull
    @SuppressLint("NonConstantResourceId")
    public ImageView subtitlesButton;
    @Nullable
    public String videoUrl;
    @Nullable
    public String audioUrl;
    @Nullable
    public String subtitlesUrl;
    @Nullable
    public String videoType;
    public String videoId;
    public String itemId;
    public String chapter;
    public String section;
    public boolean isTheoryExercise;
    public String title;
    /**
     * Read from arguments; when false, onViewCreated skips initPlayer and leaves that call to
     * other code.
     */
    private boolean isNeedInit = true;
    /**
     * Recomputed on every player state change and read when the video ends.
     */
    private boolean needFreeze = false;
    /**
     * Filled from KEY_IS_PAID and passed into the TheoryVideoView built in onStop.
     */
    private boolean isVideoLocked = false;
    /**
     * Holds the delayed show-progress runnable; it is cleared on READY, in unlock, in
     * showDelayProgressView before reposting, and in releasePlayers.
     */
    private final Handler mainHandler = new Handler();
    /**
     * -1 means nothing saved; preparePlayVideo resumes from it only when it is above 0.
     */
    private long savedCurrentPosition = -1;
    /**
     * STATE_ENDED here means the separate audio track finished, and the audio button then shows
     * the replay icon; saveCurrentPlaybackState never overwrites STATE_ENDED.
     */
    private int savedAudioPlayerState = Player.STATE_IDLE;
    /**
     * Set when a cached copy of videoUrl appears; playFinished consumes it and reloads the source
     * from the file.
     */
    private boolean isNeedSwitchToCacheVideo = false;
    /**
     * Set when a cached copy of audioUrl appears; consumed when the audio player reaches
     * STATE_ENDED.
     */
    private boolean isNeedSwitchToCacheAudio = false;
    private boolean isPlaylist = false;
    /**
     * Set only through enableRepeatMode, and never in playlist mode; it makes playFinished seek
     * back to 0.
     */
    private boolean isRepeatMode = false;
    /**
     * Video source, merged with the subtitle source only when there is no separate audio track.
     */
    @Nullable
    private MediaSource currentMediaSource;
    /**
     * The network factories serve URL sources; the local factories serve cached files.
     */
    @NonNull
    private final DataSource.Factory dataSourceFactory = AppUtils.createDefaultDataSourceFactory();
    @NonNull
    private final DataSource.Factory localDataSourceFactory = AppUtils.createLocalDataSourceFactory();
    @NonNull
    private final ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    /**
     * These cached paths stay null until the matching file exists on disk; the create*Source
     * methods prefer them over URLs when set.
     */
    @Nullable
    private File cachedSubtitlePath;
    @Nullable
    private File cachedVideoPath;
    /**
     * Set true in onStop or from saved state; preparePlayVideo consumes it to resume rather than
     * restart.
     */
    public boolean isRestoredState = false;
    @Nullable
    private PlayerManager playerManager;
    @Nullable
    private MediaSource audioSource;
    @Nullable
    private File cachedAudioPath;
    /**
     * Created in initPlayer only when audioUrl is non-empty; the video player is then muted so the
     * sound comes from this player.
     */
    @Nullable
    private ExoPlayer audioPlayer;
    // The listeners last added to the audio player, removed before another one is added.
    private Player.Listener audioSubtitleListener;
    private Player.Listener audioButtonListener;
    @NonNull
    private final DataSource.Factory audioSourceFactory = AppUtils.createDefaultDataSourceFactory();
    @NonNull
    private final DataSource.Factory localAudioSourceFactory = AppUtils.createLocalDataSourceFactory();
    @NonNull
    private final ExtractorsFactory audioExtractorsFactory = new DefaultExtractorsFactory();
    /**
     * Runs customVideoProgressUpdateRunnable every PROGRESS_UPDATE_TIME_DELAY milliseconds.
     */
    private final Handler customProgressHandler = new Handler();
    /**
     * Stays null until bindCustomProgressView is called; while null the progress runnable only
     * reschedules itself.
     */
    private StyledPlayerView customProgressVideoExoplayerView;
    /**
     * Looked up once from the view's exo_progress child and reused until releasePlayers clears it.
     */
    private DefaultTimeBar cachedDefaultTimeBar;
    /**
     * Holds the delayed playFinished call; stopCustomProgressUpdate clears it.
     */
    private final Handler freezeHandler = new Handler();
    /**
     * Written both by the progress runnable and by onPlayerStateChanged, which sets it to the
     * duration.
     */
    public long lastPlayedPosition = 0;
    /**
     * True until videoConsumed has been sent, so the report is made at most once unless other code
     * resets it.
     */
    private boolean checkForConsume = true;
    /**
     * Duration in milliseconds, refreshed on each state change; it may be C.TIME_UNSET, which
     * view-time code checks before use.
     */
    private long videoDuration = 0;
    /**
     * Ordered playback positions; a point flagged as a discontinuity marks where a seek landed,
     * and calculateViewTime reads consecutive pairs.
     */
    private final List<VideoPoint> videoTimeHistory = new ArrayList<>();
    /**
     * Cleared by trackTheoryVideoView so the theory view event is sent once.
     */
    private boolean needSendViewTime = true;
    public DownloadsMode downloadsMode;
    public String generalId;
    /**
     * Ticks while the fragment plays: moves the time bar, calls onProgressUpdated and checks the
     * consume threshold, then always reschedules itself, so the loop continues until a handler
     * clear stops it.
     */
    private final Runnable customVideoProgressUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Work is done only while the player is set to play and is ready; otherwise the tick
            // only reschedules.
            if (playerManager != null && customProgressVideoExoplayerView != null &&
                playerManager.getPlayWhenReady() && playerManager.getPlaybackState() == Player.STATE_READY) {
                if (cachedDefaultTimeBar == null) {
                    View view = customProgressVideoExoplayerView.findViewById(R.id.exo_progress);
                    if (view instanceof DefaultTimeBar) cachedDefaultTimeBar = (DefaultTimeBar) view;
                }
                if (cachedDefaultTimeBar != null) {
                    final long currentPlayedPosition = playerManager.getCurrentPosition();
                    if (currentPlayedPosition > 0) {
                        // For example, with lastPlayedPosition 1000, a position of 1020 leaves it
                        // unchanged, while 1045 replaces it.
                        if (Math.abs(currentPlayedPosition - lastPlayedPosition) >= PROGRESS_UPDATE_DURATION_DELAY) {
                            lastPlayedPosition = currentPlayedPosition;
                        }
                        cachedDefaultTimeBar.setPosition(currentPlayedPosition);
                        onProgressUpdated();
                        if (checkForConsume && getActivity() != null && getActivity() instanceof VideoWatchListener) {
                            if (videoDuration > 0) {
                                // Example: 3500 ms of a 10000 ms video gives (3500 / 10000) * 100
                                // = 35, which reaches PERCENT_FOR_CONSUME, so the consume report
                                // is sent.
                                long currentPercent = (long) (((double) currentPlayedPosition / videoDuration) * 100);
                                if (currentPercent >= PERCENT_FOR_CONSUME) {
                                    ((VideoWatchListener) getActivity()).videoConsumed(videoId);
                                    checkForConsume = false;
                                }
                            }
                        }
                    }
                }
            }
            // Rescheduling runs even when nothing was updated, so polling continues through pauses
            // and buffering.
            startCustomProgressUpdate();
        }
    };
    /**
     * An action of "downloading_files_finished" goes to onVideoDownloadFinished; any other action
     * is treated as a single-file result and matters only when its URL equals videoUrl. The source
     * swap happens later in playFinished, not here.
     */
    private final BroadcastReceiver serviceVideoBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("downloading_files_finished")) {
                onVideoDownloadFinished(CacheVideoService.getDownloadName(intent));
            } else {
                String url = CacheVideoService.getDownloadedVideoUrl(intent);
                Logger.e("BaseVideoFragment", "Comes cached video url:\n" + url);

                if (!TextUtils.isEmpty(url) && url.equals(videoUrl)) {
                    if (CacheFileUtils.isCachedFileExists(context, url)) {
                        cachedVideoPath = CacheFileUtils.getCachedFile(context, url);
                        if (cachedVideoPath != null) isNeedSwitchToCacheVideo = true;
                    }
                }
            }
        }
    };
    /**
     * cachedAudioPath is updated whenever the file exists, but the switch flag is set only when an
     * audio player exists to reload.
     */
    private final BroadcastReceiver serviceAudioBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedUrl = CacheAudioService.getDownloadedAudioUrl(intent);
            Logger.e("BaseVideoFragment", "Comes cached audio url:\n" + receivedUrl);

            if (!TextUtils.isEmpty(receivedUrl) && receivedUrl.equals(audioUrl)) {
                if (CacheFileUtils.isCachedFileExists(context, receivedUrl)) {
                    cachedAudioPath = CacheFileUtils.getCachedFile(context, receivedUrl);
                    if (audioPlayer != null) isNeedSwitchToCacheAudio = true;
                }
            }
        }
    };
    /**
     * Only records the path; createSubtitleSource picks it up the next time a subtitle source is
     * built.
     */
    private final BroadcastReceiver serviceSubtitleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedUrl = CacheSubtitleService.getDownloadedSubtitleUrl(intent);
            Logger.e("BaseVideoFragment", "Comes cached subtitle url:\n" + receivedUrl);

            if (!TextUtils.isEmpty(receivedUrl) && receivedUrl.equals(subtitlesUrl)) {
                if (CacheFileUtils.isCachedFileExists(context, receivedUrl)) {
                    cachedSubtitlePath = CacheFileUtils.getCachedFile(context, receivedUrl);
                }
            }
        }
    };
    /**
     * Passed to playerManager.selectItem in initPlayer; it keeps the audio player and the UI in
     * step with the video state.
     */
    private final PlayerManager.EventListener playerEventListener = new PlayerManager.EventListener() {
        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
            PlayerManager.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            Logger.e("BaseVideoFragment", "onPositionDiscontinuity(int reason)  reason = " + reason);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // On every state change the duration is refreshed and needFreeze recomputed; for
            // example, a 4000 ms video in chapter "theory" freezes, while one in "exercise" or
            // with an empty chapter does not. An unknown duration, C.TIME_UNSET, is a large
            // negative value and also compares as short.
            videoDuration = playerManager.getDuration();
            lastPlayedPosition = videoDuration;
            setNeedFreeze(BaseVideoFragment.this, lastPlayedPosition < MIN_VIDEO_LENGTH
                && !TextUtils.isEmpty(chapter) && !chapter.equals("exercise"));
            switch (playbackState) {
                case Player.STATE_READY -> {
                    // Cancels the pending show-progress runnable posted while buffering.
                    mainHandler.removeCallbacksAndMessages(null);
                    Logger.d("BaseVideoFragment", "onPlayerStateChanged() -> STATE_READY");
                    // Runs on every READY; earlier audio listeners are replaced, and the audio
                    // source is built only if none is attached yet.
                    configAudioButtonView();
                    // Returns before unlock(), so a hidden or inactive page stays paused with its
                    // UI still locked.
                    if (isPlaybackBlocked()) {
                        playerManager.pause();
                        pauseAudio();
                        return;
                    }
                    if (playWhenReady) {
                        // The audio follows the video's play state, but it is not restarted once
                        // the audio track has ended.
                        if (isAudioAvailable() && savedAudioPlayerState != Player.STATE_ENDED) {
                            playAudio();
                        }
                    } else {
                        pauseAudio();
                    }
                    unlock();
                }
                case Player.STATE_BUFFERING -> {
                    // The progress view appears after 300 ms unless READY cancels it first; audio
                    // pauses while the video buffers.
                    showDelayProgressView();
                    pauseAudio();
                }
                case Player.STATE_ENDED -> {
                    updatePlayerControllerVisibility();
                    if (isPlaybackBlocked()) {
                        return;
                    }
                    // With needFreeze the last frame stays on screen for VIDEO_FREEZE before the
                    // end handling.
                    if (needFreeze) {
                        freezeHandler.postDelayed(() -> playFinished(playWhenReady), VIDEO_FREEZE);
                    } else {
                        playFinished(playWhenReady);
                    }
                }
                // Other states, such as STATE_IDLE, only clear the pending progress view and
                // unlock the UI.
                default -> unlock();
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Errors are logged; the message is also shown as a toast when it is not null.
            logPlayerError(error, "onPlayerError(ExoPlaybackException error)\n");
            if (error.getMessage() != null) {
                showSimpleToast(error.getMessage());
            }
        }

        // Track changes are ignored.
        @Override
        public void onTracksChanged(@NonNull Tracks tracks) {
        }

    };

    /**
     * These static accessors expose private fields and methods to code holding a fragment
     * reference, and they add no logic of their own.
     */
    public static int getSavedAudioPlayerState(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.savedAudioPlayerState;
    }

    public static void markAudioEnded(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.savedAudioPlayerState = Player.STATE_ENDED;
    }

    public static void unlockView(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.unlock();
    }

    public static void reportPlayerError(BaseVideoFragment baseVideoFragment, PlaybackException error, String source) {
        baseVideoFragment.logPlayerError(error, source);
    }

    public static void disableAudioButtonFor(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.disableAudioButton();
    }

    public static void detectAudioChannelFor(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.detectAudioChannelInVideo();
    }

    public static void clearAudioSource(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.audioSource = null;
    }

    public static void applyAudioMediaSource(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.setAudioMediaSource();
    }

    public static boolean isCheckForConsume(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.checkForConsume;
    }

    public static void updateViewsFor(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.updateViews();
    }

    public static void clearCheckForConsume(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.checkForConsume = false;
    }

    public static boolean isPlaylistMode(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.isPlaylist;
    }

    public static void onAudioPlayFinished(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.audioPlayFinished();
    }

    public static void hideSubtitleButton(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.changeSubtitleButtonVisibility(false);
    }

    public static long getVideoDuration(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.videoDuration;
    }

    public static void setVideoDuration(BaseVideoFragment baseVideoFragment, long duration) {
        baseVideoFragment.videoDuration = duration;
    }

    public static void startProgressUpdate(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.startCustomProgressUpdate();
    }

    public static boolean isTheoryVideoViewAvailable(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.isTrackTheoryVideoViewAvailable();
    }

    public static List getVideoTimeHistory(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.videoTimeHistory;
    }

    public static int getViewTime(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.calculateViewTime();
    }

    public static void trackTheoryVideoViewFor(BaseVideoFragment baseVideoFragment, int timeView, int lengthVideo) {
        baseVideoFragment.trackTheoryVideoView(timeView, lengthVideo);
    }

    /**
     * Must be called for the progress runnable to drive the time bar; releasePlayers clears it
     * again.
     */
    public final void bindCustomProgressView() {
        customProgressVideoExoplayerView = simpleExoPlayerView;
    }

    /**
     * When subtitles exist, they are merged with the audio rather than the video, and onCues
     * forwards the cues to the video view's SubtitleView. On error the listener removes itself,
     * hides the subtitle button and re-prepares the plain audio source, so the fallback runs once.
     * audioSource always keeps the source without subtitles, which stops prepareAudioMediaSource
     * from rebuilding it.
     */
    private void attachAudioSource(@NonNull MediaSource mediaSource) {
        if (audioPlayer == null) {
            return;
        }
        if (isSubtitleAvailable()) {
            MediaSource mergingMediaSource = new MergingMediaSource(mediaSource, createSubtitleSource());
            // Removing the previous listener keeps repeated calls from stacking listeners on the
            // same player.
            if (audioSubtitleListener != null) audioPlayer.removeListener(audioSubtitleListener);
            audioPlayer.addListener(audioSubtitleListener = new Player.Listener() {
                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    logPlayerError(error, "attachAudioSource(@NonNull MediaSource audioSource)\n");
                    hideSubtitleButton(BaseVideoFragment.this);
                    audioPlayer.removeListener(this);
                    audioPlayer.setMediaSource(mediaSource);
                    audioPlayer.prepare();
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // Keeps the audio from starting while the page is hidden or inactive.
                    if (playbackState == Player.STATE_READY && isPlaybackBlocked()) {
                        audioPlayer.setPlayWhenReady(false);
                    }
                }

                @Override
                public void onCues(@NonNull CueGroup cueGroup) {
                    Player.Listener.super.onCues(cueGroup);
                    if (simpleExoPlayerView != null) {
                        // requireNonNull throws if the player view has no subtitle view.
                        SubtitleView currentSubtitleView = Objects.requireNonNull(simpleExoPlayerView.getSubtitleView());
                        currentSubtitleView.setCues(cueGroup.cues);
                    }
                }
            });
            audioPlayer.setMediaSource(mergingMediaSource);
            audioPlayer.prepare();
        } else {
            audioPlayer.setMediaSource(mediaSource);
            audioPlayer.prepare();
        }
        this.audioSource = mediaSource;
    }

    /**
     * Called when the audio ends in playlist mode; the item counts as finished only if the video
     * is no longer set to play, or no player manager exists.
     */
    private void audioPlayFinished() {
        if (playerManager != null) {
            if (!playerManager.getPlayWhenReady()) {
                videoFinished();
            }
        } else {
            videoFinished();
        }
    }

    /**
     * Builds one slot per second of duration, marks each second between consecutive history
     * points, and counts the marked slots via filterIntegersBy. A pair whose second point is a
     * seek target marks nothing, because the end equals the start. Example: points converting to
     * seconds 0, 5, 20 (seek target) and 30 mark seconds 0–4 and 20–29, which gives 15. Seconds
     * seen twice are set, not added, so they count once, and backward pairs mark nothing.
     */
    private int calculateViewTime() {
        // With an unknown duration no slots can be sized, so the view time is 0.
        if (videoDuration == C.TIME_UNSET) {
            return 0;
        }
        int videoDurationSeconds = AppUtils.msToS(videoDuration);
        List<Integer> viewTimeHistory = new ArrayList<>(Collections.nCopies(videoDurationSeconds, 0));

        for (int i = 0; i < videoTimeHistory.size(); i++) {
            if (i + 1 < videoTimeHistory.size()) {
                VideoPoint currentPoint = videoTimeHistory.get(i);
                VideoPoint nextPoint = videoTimeHistory.get(i + 1);

                long maxSecondsTo = AppUtils.msToS(nextPoint.isPositionDiscontinuity()
                    ? currentPoint.getPositionMs() : nextPoint.getPositionMs());

                for (int j = AppUtils.msToS(currentPoint.getPositionMs()); j < maxSecondsTo; j++) {
                    viewTimeHistory.set(j, 1);
                }
            }
        }

        return AppUtils.filterIntegersBy(viewTimeHistory, 1).size();
    }

    private void changeSubtitleButtonVisibility(boolean isVisible) {
        if (isVisible) {
            enableSubtitlesButton();
        } else {
            disableSubtitlesButton();
        }
    }

    /**
     * Shows or hides the subtitle overlay from the presenter's setting; requireNonNull throws if
     * the view has no subtitle view.
     */
    private void changeSubtitlesViewVisibility() {
        if (isSubtitleTurnedOn()) {
            SubtitleView subtitleView = Objects.requireNonNull(simpleExoPlayerView.getSubtitleView());
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            SubtitleView subtitleView = Objects.requireNonNull(simpleExoPlayerView.getSubtitleView());
            subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * With a separate audio track this enables the button, reuses or starts the cached audio file,
     * attaches a source once and installs the ended/error listener. Without one, it checks whether
     * the video itself carries sound.
     */
    private void configAudioButtonView() {
        if (isAudioAvailable()) {
            if (audioButton != null) {
                enableAudioButton();
                audioButton.setOnClickListener(v -> handleAudioButtonClick(v));
            }
            // Falls back to the application context when the fragment is detached.
            cachedAudioPath = cacheAudioFile(getContext() == null ? App.getApp() : getContext(), audioUrl);
            prepareAudioMediaSource();
            configureAudioButtonFunctional();
            updateViews();
        } else {
            detectAudioChannelInVideo();
        }
    }

    /**
     * Installed only for the theory chapter or origin videos, and tied to the view lifecycle. On
     * back it appends the current position so the last watched stretch is counted, then either
     * sends the theory analytics or sets the activity result with view time and length.
     */
    private void configBackPressed() {
        if (getActivity() != null) {
            if (chapter.equals("theory") || isVideoTypeOrigin()) {
                getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (isTheoryVideoViewAvailable(BaseVideoFragment.this)) {
                            if (playerManager != null) {
                                getVideoTimeHistory(BaseVideoFragment.this).add(new VideoPoint(playerManager.getCurrentPosition(), false));
                            }
                            if (videoDuration != C.TIME_UNSET) {
                                trackTheoryVideoViewFor(BaseVideoFragment.this, getViewTime(BaseVideoFragment.this), AppUtils.msToS(getVideoDuration(BaseVideoFragment.this)));
                            }
                        } else if (isOriginVideo(BaseVideoFragment.this)) {
                            if (playerManager != null) {
                                getVideoTimeHistory(BaseVideoFragment.this).add(new VideoPoint(playerManager.getCurrentPosition(), false));
                            }
                            if (videoDuration != C.TIME_UNSET && getActivity() != null) {
                                getActivity().setResult(Activity.RESULT_OK, getResultIntent(BaseVideoFragment.this));
                            }
                        }
                        if (getActivity() != null) {
                            // The callback disables itself before re-sending the press; otherwise
                            // the dispatcher would route it straight back here instead of to the
                            // default back handling.
                            this.setEnabled(false);
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    /**
     * On STATE_ENDED the audio player stops and its source is dropped, so the next play rebuilds
     * it. It switches to the cached file if flagged, marks the audio ended so the button shows
     * replay, and in playlist mode checks whether the whole item is finished.
     */
    private void configureAudioButtonFunctional() {
        if (audioButton != null && audioPlayer != null) {
            if (audioButtonListener != null) audioPlayer.removeListener(audioButtonListener);
            audioPlayer.addListener(audioButtonListener = new Player.Listener() {

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    switch (playbackState) {
                        case Player.STATE_READY -> {
                            if (isPlaybackBlocked()) {
                                audioPlayer.setPlayWhenReady(false);
                            }
                        }
                        case Player.STATE_ENDED -> {
                            audioPlayer.setPlayWhenReady(false);
                            clearAudioSource(BaseVideoFragment.this);
                            audioPlayer.stop();
                            if (isNeedSwitchToCacheAudio) {
                                isNeedSwitchToCacheAudio = false;
                                // The cached source is attached now, while the audio is stopped.
                                applyAudioMediaSource(BaseVideoFragment.this);
                            }
                            markAudioEnded(BaseVideoFragment.this);
                            if (isAudioAvailable()) {
                                updateViews();
                            }
                            if (isPlaylistMode(BaseVideoFragment.this)) {
                                onAudioPlayFinished(BaseVideoFragment.this);
                            }
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    logPlayerError(error, "configureAudioButtonFunctional()\n");
                    DebugLogger.e("BaseVideoFragment", "onPlayerError!!!!!");
                    audioUrl = null;
                    if (audioButton != null && audioButton.getVisibility() == View.VISIBLE) {
                        disableAudioButton();
                    }
                    detectAudioChannelInVideo();
                }
            });
        }
    }

    /**
     * Prefers the cached file with the local factory; returns null when there is no audio URL.
     */
    @Nullable
    private MediaSource createAudioSource() {
        if (isAudioAvailable()) {
            if (cachedAudioPath != null) {
                Logger.e("BaseVideoFragment", "set cached audio file as source");
                MediaItem audioItem = MediaItem.fromUri(Uri.fromFile(cachedAudioPath));
                return new ProgressiveMediaSource.Factory(localAudioSourceFactory, audioExtractorsFactory).createMediaSource(audioItem);
            } else {
                MediaItem audioItem = MediaItem.fromUri(Uri.parse(audioUrl));
                return new ProgressiveMediaSource.Factory(audioSourceFactory, audioExtractorsFactory).createMediaSource(audioItem);
            }
        }
        return null;
    }

    /**
     * Builds a progressive source from the cached file when one is known, otherwise from videoUrl
     * over the network.
     */
    private MediaSource createMediaSource() {
        if (cachedVideoPath != null) {
            Logger.e("BaseVideoFragment", "set cached file as source");
            MediaItem videoItem = MediaItem.fromUri(Uri.fromFile(cachedVideoPath));
            return new ProgressiveMediaSource.Factory(localDataSourceFactory, extractorsFactory).createMediaSource(videoItem);
        } else {
            Logger.e("BaseVideoFragment", "set url as source");
            MediaItem videoItem = MediaItem.fromUri(Uri.parse(videoUrl));
            return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoItem);
        }
    }

    /**
     * Builds a SubRip source tagged English and default-selected, from the cached file when
     * present; C.TIME_UNSET is passed as its duration.
     */
    private MediaSource createSubtitleSource() {
        Uri subtitleUri = cachedSubtitlePath != null ? Uri.fromFile(cachedSubtitlePath) : Uri.parse(subtitlesUrl);
        DataSource.Factory factory;
        if (cachedSubtitlePath != null) {
            factory = localDataSourceFactory;
        } else {
            factory = dataSourceFactory;
        }
        MediaItem.SubtitleConfiguration subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(subtitleUri)
            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
            .setLanguage("en")
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
        return new SingleSampleMediaSource.Factory(factory).createMediaSource(subtitleConfiguration, C.TIME_UNSET);
    }

    /**
     * The video counts as having its own sound only when the player reports both an audio format
     * and audio decoder counters; volume is then set from the mute setting and the button enabled.
     * Otherwise the button is left as it is.
     */
    private void detectAudioChannelInVideo() {
        if (playerManager != null) {
            Format audioFormat = playerManager.getAudioFormat();
            DecoderCounters audioDecoderCounters = playerManager.getAudioDecoderCounters();
            if (audioFormat == null || audioDecoderCounters == null) {
                Logger.d("BaseVideoFragment", "Audio channel in video not detected");
            } else {
                Logger.d("BaseVideoFragment", "Audio channel in video DETECTED!!!");
                if (playerManager != null) {
                    if (isMuted()) {
                        playerManager.setVolume(0.0f);
                    } else {
                        playerManager.setVolume(1.0f);
                    }
                }
                if (audioButton != null) {
                    enableAudioButton();
                    audioButton.setOnClickListener(v -> handleAudioButtonClick(v));
                }
            }
        }
    }

    /**
     * Grays and disables the button and resets its icon to volume-on.
     */
    private void disableAudioButton() {
        disableView(audioButton);
        if (audioButton != null) {
            audioButton.setImageResource(R.drawable.ic_volume_on_audio);
        }
    }

    private void disableSubtitlesButton() {
        disableView(subtitlesButton);
    }

    /**
     * requireNonNull throws when the fragment has no context.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void disableView(@Nullable ImageView button) {
        if (button != null) {
            button.setEnabled(false);
            Context context = Objects.requireNonNull(getContext());
            int color = ContextCompat.getColor(context, R.color.gray);
            button.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Mutes both the separate audio player and the video player.
     */
    private void disableVolume() {
        if (audioPlayer != null) {
            audioPlayer.setVolume(0f);
        }
        if (playerManager != null) {
            playerManager.setVolume(0f);
        }
    }

    private void enableAudioButton() {
        enableView(audioButton);
        setSpeakerImage();
    }

    private void enableSubtitlesButton() {
        enableView(subtitlesButton);
    }

    /**
     * Clearing the color filter removes the gray tint applied by disableView or
     * makeDefaultInitForPlayerViews.
     */
    private void enableView(@Nullable ImageView button) {
        if (button != null) {
            button.setEnabled(true);
            button.setColorFilter(null);
        }
    }

    /**
     * The video's volume is raised only when there is no separate audio track, so the video stays
     * silent while that track plays. Layouts without an audio button never unmute here.
     */
    private void enableVolume() {
        if (audioButton == null) {
            return;
        }
        if (playerManager == null) return;
        if (audioPlayer != null) {
            audioPlayer.setVolume(1f);
        }
        if (!isAudioAvailable()) {
            playerManager.setVolume(1f);
        }
    }

    /**
     * Reports the finish, then rewinds the video to the start.
     */
    private void finishVideo() {
        videoFinished();
        if (playerManager != null) {
            playerManager.seekTo(0);
        }
    }

    public static PlayerManager getPlayerManager(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.playerManager;
    }

    /**
     * Builds the arguments that onCreate reads back. Null strings are stored as null, and
     * downloadsMode is left out when null, so onCreate leaves that field unset.
     */
    @NonNull
    public static Bundle getContentBundle(
        @NonNull final String itemId,
        @Nullable final String videoType,
        @NonNull final String videoUrl,
        @Nullable final String audioUrl,
        @Nullable final String subtitlesUrl,
        @NonNull final String videoId,
        @NonNull final String chapter,
        @Nullable final String section,
        @Nullable final String title,
        @Nullable final DownloadsMode downloadsMode,
        final boolean isPlaylist,
        final boolean isNeedInit,
        final boolean isTheoryExercise,
        final boolean isPaid
    ) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_URL, videoUrl);
        bundle.putString(KEY_AUDIO_URL, audioUrl);
        bundle.putString(KEY_SUBTITLES_URL, subtitlesUrl);
        bundle.putBoolean(KEY_NEED_INIT, isNeedInit);
        bundle.putString(KEY_CHAPTER, chapter);
        bundle.putString(KEY_SECTION, section);
        bundle.putBoolean(KEY_IS_THEORY_EXERCISE, isTheoryExercise);
        bundle.putString(KEY_VIDEO_ID, videoId);
        bundle.putString(KEY_ITEM_ID, itemId);
        bundle.putString(KEY_VIDEO_TYPE, videoType);
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_PLAYLIST, isPlaylist);
        bundle.putBoolean(KEY_IS_PAID, isPaid);
        if (downloadsMode != null) {
            bundle.putSerializable(KEY_OFFLINE_MODE, downloadsMode);
        }
        return bundle;
    }

    /**
     * Called from initPlayer once the player is set up.
     */
    public abstract void initPlaybackViews();

    /**
     * Called on each progress tick, after the time bar has moved.
     */
    public abstract void onProgressUpdated();

    /**
     * Reads "sp_language" from the app preferences, falling back to AppUtils.getDefaultLanguage;
     * the result is passed to the video cache service.
     */
    private String getCurrentLanguage() {
        return App.getApp().getPreferences().getString("sp_language", AppUtils.getDefaultLanguage());
    }

    /**
     * The activity is checked before the parent fragment; a null result means no player manager,
     * and onViewCreated stops early.
     */
    @Nullable
    private IVideoPlayerController getVideoPlayerController() {
        if (getActivity() != null && getActivity() instanceof IVideoPlayerController) {
            return (IVideoPlayerController) getActivity();
        }
        if (getParentFragment() != null && getParentFragment() instanceof IVideoPlayerController) {
            return (IVideoPlayerController) getParentFragment();
        }
        return null;
    }

    public static StyledPlayerView getCustomProgressView(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.customProgressVideoExoplayerView;
    }

    public static boolean isOriginVideo(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.isVideoTypeOrigin();
    }

    public static Intent getResultIntent(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.prepareResultOriginInsertionIntent();
    }

    public static File getCachedVideoPath(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.cachedVideoPath;
    }

    public static void setCachedVideoPath(BaseVideoFragment baseVideoFragment, File file) {
        baseVideoFragment.cachedVideoPath = file;
    }

    /**
     * Starts or reuses the subtitle cache, then rebuilds the video source, which picks up a cached
     * video file when one is known. Subtitles go with the video only when there is no separate
     * audio; otherwise attachAudioSource merges them with the audio. refreshPlayerIfSourceChanged
     * calls this again.
     */
    private void initMediaSources() {
        if (isSubtitleAvailable()) {
            cachedSubtitlePath = cacheSubtitleFile(getContext() == null ? App.getApp() : getContext(), subtitlesUrl);
        }
        currentMediaSource = createMediaSource();
        if (!isAudioAvailable() && isSubtitleAvailable()) {
            currentMediaSource = new MergingMediaSource(currentMediaSource, createSubtitleSource());
        }
    }

    /**
     * Without a subtitle URL the button keeps the gray look from makeDefaultInitForPlayerViews and
     * gets no click listener.
     */
    private void initSubtitleButton() {
        if (isSubtitleAvailable()) {
            subtitlesButton.setOnClickListener(v -> handleSubtitleButtonClick(v));
            updateSubtitleButtonIcon();
            changeSubtitleButtonVisibility(true);
        }
    }

    /**
     * Without a presenter, sound counts as not muted.
     */
    private boolean isMuted() {
        if (getPresenter() != null) {
            return getPresenter().isMuted();
        }
        return false;
    }

    /**
     * Without a presenter, subtitles count as on.
     */
    private boolean isSubtitleTurnedOn() {
        if (getPresenter() != null) {
            return getPresenter().isSubtitleTurnedOn();
        }
        return true;
    }

    /**
     * With no parent fragment the page counts as on front; otherwise the parent decides by
     * videoUrl.
     */
    private boolean isThisPageOnFront() {
        IBaseExercisesVideosVA view = (IBaseExercisesVideosVA) getParentFragment();
        return view == null || view.isPageOnFront(videoUrl);
    }

    /**
     * True only in the theory chapter and before the view event has been sent.
     */
    private boolean isTrackTheoryVideoViewAvailable() {
        return needSendViewTime && chapter.equals("theory");
    }

    /**
     * Compares against the string that VideoData gives for ORIGIN; a null type is not origin.
     */
    private boolean isVideoTypeOrigin() {
        if (videoType != null) {
            return videoType.equals(VideoData.getVideoTypeStringFromEnum(VideoData.VideoType.ORIGIN));
        }
        return false;
    }

    private void handleSubtitleButtonClick(View view) {
        onSubtitlesButtonClicked();
    }

    /**
     * Clicks do nothing while the video is not set to play.
     */
    private void handleAudioButtonClick(View view) {
        if (playerManager != null && playerManager.getPlayWhenReady()) {
            updateAudioButton();
        }
    }

    private void logPlayerError(PlaybackException error, String source) {
        Logger.e("BaseVideoFragment", source + " " + error.getErrorCodeName() + ": " + error.getMessage());
    }

    public static void markNeedSwitchToCacheVideo(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.isNeedSwitchToCacheVideo = true;
    }

    /**
     * Tints both buttons gray before their state is known; it does not change their enabled flag.
     */
    private void makeDefaultInitForPlayerViews() {
        if (getContext() == null) {
            return;
        }
        int grayColor = ContextCompat.getColor(getContext(), R.color.gray);
        subtitlesButton.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
        updateSubtitleButtonIcon();
        if (audioButton != null) {
            audioButton.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
            audioButton.setImageResource(R.drawable.ic_volume_on_audio);
        }
    }

    public static void setCachedAudioPath(BaseVideoFragment baseVideoFragment, File file) {
        baseVideoFragment.cachedAudioPath = file;
    }

    public static ExoPlayer getAudioPlayer(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.audioPlayer;
    }

    private void onSubtitlesButtonClicked() {
        if (getPresenter() != null) {
            getPresenter().updateSubtitleTurnedOn();
        }
        updateSubtitleButtonIcon();
        changeSubtitlesViewVisibility();
    }

    public static boolean needsSwitchToCacheAudio(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.isNeedSwitchToCacheAudio;
    }

    /**
     * First swaps in a cached source if one arrived, then acts by mode. Repeat mode rewinds. In
     * playlist mode, if the separate audio is still playing, the video restarts under it;
     * otherwise the item finishes. Outside both modes the player stays at the end.
     */
    private void playFinished(boolean playWhenReady) {
        if (playerManager == null) return;

        if (isNeedSwitchToCacheVideo) {
            isNeedSwitchToCacheVideo = false;
            refreshPlayerIfSourceChanged();
        }

        if (isRepeatMode) {
            playerManager.seekTo(0);
        } else if (isPlaylist) {
            if (audioPlayer != null) {
                if (audioPlayer.getPlayWhenReady()) {
                    playerManager.play();
                    playerManager.seekTo(0);
                } else if (playWhenReady) {
                    videoPlayFinished();
                    playerManager.pause();
                }
            } else {
                if (playWhenReady) {
                    playerManager.pause();
                    videoPlayFinished();
                }
            }
        }
    }

    /**
     * Builds and attaches an audio source only when none is attached.
     */
    private void prepareAudioMediaSource() {
        if (audioPlayer == null) return;
        if (audioSource == null) {
            setAudioMediaSource();
        }
    }

    /**
     * Extras carry the seconds viewed from calculateViewTime and the length converted by msToS.
     */
    private Intent prepareResultOriginInsertionIntent() {
        Intent intent = new Intent();
        intent.putExtra("view_time", calculateViewTime());
        intent.putExtra("video_length", AppUtils.msToS(videoDuration));

        return intent;
    }

    public static void setNeedSwitchToCacheAudio(BaseVideoFragment baseVideoFragment, boolean needSwitch) {
        baseVideoFragment.isNeedSwitchToCacheAudio = needSwitch;
    }

    public static void setCachedSubtitlePath(BaseVideoFragment baseVideoFragment, File file) {
        baseVideoFragment.cachedSubtitlePath = file;
    }

    /**
     * Only the separate audio player is released here; the video player comes from the controller.
     * The progress and freeze handler tasks and the pending progress view are also cancelled.
     */
    private void releasePlayers() {
        if (audioPlayer != null) {
            audioPlayer.setPlayWhenReady(false);
            audioPlayer.release();
            audioPlayer = null;
        }

        if (audioSource != null) {
            audioSource.releaseSource(null);
            audioSource = null;
        }

        if (currentMediaSource != null) {
            currentMediaSource.releaseSource(null);
            currentMediaSource = null;
        }

        customProgressVideoExoplayerView = null;
        cachedDefaultTimeBar = null;
        stopCustomProgressUpdate();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static boolean isNeedFreeze(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.needFreeze;
    }

    /**
     * Does nothing when createAudioSource returns null, that is, when there is no audio URL.
     */
    private void setAudioMediaSource() {
        MediaSource audioSource = createAudioSource();
        if (audioSource == null) return;
        attachAudioSource(audioSource);
    }

    /**
     * Chooses the icon from the mute setting, not from the current volume.
     */
    private void setSpeakerImage() {
        if (audioButton == null) {
            return;
        }
        if (isMuted()) {
            audioButton.setImageResource(R.drawable.ic_volume_off_audio);
        } else {
            audioButton.setImageResource(R.drawable.ic_volume_on_audio);
        }
    }

    /**
     * Clearing before posting keeps at most one pending tick, so repeated calls don't start
     * parallel loops.
     */
    private void startCustomProgressUpdate() {
        customProgressHandler.removeCallbacksAndMessages(null);
        customProgressHandler.postDelayed(customVideoProgressUpdateRunnable, PROGRESS_UPDATE_TIME_DELAY);
    }

    /**
     * Also cancels a pending frozen playFinished call.
     */
    private void stopCustomProgressUpdate() {
        freezeHandler.removeCallbacksAndMessages(null);
        customProgressHandler.removeCallbacksAndMessages(null);
    }

    public static void setNeedFreeze(BaseVideoFragment baseVideoFragment, boolean needFreeze) {
        baseVideoFragment.needFreeze = needFreeze;
    }

    /**
     * Sends the BI and Mixpanel view events, blocks further sends through needSendViewTime, and
     * clears the event the presenter saved in onStop.
     */
    private void trackTheoryVideoView(final int timeView, final int lengthVideo) {
        AppAnalyticsEvents.BIEvents.theoryVideo_view(videoId, title, timeView, lengthVideo);
        MixpanelAnalyticsEvents.videoView(generalId, title, timeView, lengthVideo);
        needSendViewTime = false;
        if (getPresenter() != null) {
            getPresenter().clearTheoryVideoViewEvent();
        }
    }

    public static Handler getFreezeHandler(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.freezeHandler;
    }

    /**
     * Cancels the pending progress view before unlocking the UI.
     */
    private void unlock() {
        mainHandler.removeCallbacksAndMessages(null);
        unlockUi();
    }

    /**
     * Handles three cases: after the audio ended it replays from a fresh source; at volume 0 it
     * unmutes; otherwise it mutes. The new mute state is stored in the presenter. The volume is
     * read from the audio player when one exists, else from the video player.
     */
    private void updateAudioButton() {
        if (audioButton == null) return;
        if (playerManager == null) return;

        float volume = audioPlayer != null ? audioPlayer.getVolume() : playerManager.getVolume();

        if (savedAudioPlayerState == Player.STATE_ENDED) {
            prepareAudioMediaSource();
            audioPlayer.setPlayWhenReady(true);
            savedAudioPlayerState = Player.STATE_READY;
        } else if (volume == 0) {
            enableVolume();

            if (getPresenter() != null) {
                getPresenter().updateMute(false);
            }
        } else {
            disableVolume();

            if (getPresenter() != null) {
                getPresenter().updateMute(true);
            }
        }
        updateViews();
    }

    private void updateSubtitleButtonIcon() {
        if (isSubtitleTurnedOn()) {
            subtitlesButton.setImageResource(R.drawable.ic_subtitles_on);
        } else {
            subtitlesButton.setImageResource(R.drawable.ic_subtitles_off);
        }
    }

    /**
     * The icon is replay after the audio ended, volume-on only at exactly 1f, and volume-off for
     * any other volume.
     */
    private void updateViews() {
        if (audioButton == null) return;
        if (playerManager == null) return;

        float volume = audioPlayer != null ? audioPlayer.getVolume() : playerManager.getVolume();

        if (savedAudioPlayerState == Player.STATE_ENDED) {
            audioButton.setImageResource(R.drawable.ic_replay_audio);
        } else if (volume == 1f) {
            audioButton.setImageResource(R.drawable.ic_volume_on_audio);
        } else {
            audioButton.setImageResource(R.drawable.ic_volume_off_audio);
        }
    }

    public static DefaultTimeBar getCachedDefaultTimeBar(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.cachedDefaultTimeBar;
    }

    /**
     * While a separate audio track is still set to play, the video end is ignored, and the audio
     * end path through audioPlayFinished decides instead.
     */
    private void videoPlayFinished() {
        if (isAudioAvailable()) {
            if (audioPlayer != null) {
                if (!audioPlayer.getPlayWhenReady()) {
                    finishVideo();
                }
            } else {
                finishVideo();
            }
        } else {
            finishVideo();
        }
    }

    public static void handlePlayFinished(BaseVideoFragment baseVideoFragment, boolean playWhenReady) {
        baseVideoFragment.playFinished(playWhenReady);
    }

    public static void setCachedDefaultTimeBar(BaseVideoFragment baseVideoFragment, DefaultTimeBar defaultTimeBar) {
        baseVideoFragment.cachedDefaultTimeBar = defaultTimeBar;
    }

    public static Handler getMainHandler(BaseVideoFragment baseVideoFragment) {
        return baseVideoFragment.mainHandler;
    }

    public static void configAudioButtonFor(BaseVideoFragment baseVideoFragment) {
        baseVideoFragment.configAudioButtonView();
    }

    /**
     * The receiver is registered on every call, before the URL check. If the file is already
     * cached it is returned; otherwise a download service is started and null is returned, and the
     * receiver fills cachedVideoPath later.
     */
    public final File cacheVideoFile(String url) {
        Context context = getContext();
        if (context == null) {
            return null;
        }

        Broadcaster.registerReceiver(context, serviceVideoBroadcastReceiver, CacheVideoService.getIntentFilterForReceiver());

        if (!TextUtils.isEmpty(url)) {
            if (CacheFileUtils.isCachedFileExists(context, url)) {
                return CacheFileUtils.getCachedFile(context, url);
            }
            context = getContext();
            if (context != null && !TextUtils.isEmpty(url)) {
                Intent service = CacheVideoService.getServiceIntentForDownloadFile(context, videoUrl, getCurrentLanguage());
                try {
                    // startService can throw, for example when background service starts are not
                    // allowed; the error is logged and playback stays on the URL.
                    context.startService(service);
                } catch (Exception e) {
                    context.stopService(service);
                    Logger.e("BaseVideoFragment", e.getMessage());
                }
            }
        } else {
            DebugLogger.e("BaseVideoFragment", "Missing video url");
        }
        return null;
    }

    /**
     * Returns the cached file if present; otherwise it registers the audio receiver, starts the
     * download and returns null.
     */
    public final File cacheAudioFile(@NonNull Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (CacheFileUtils.isCachedFileExists(context, url)) {
                return CacheFileUtils.getCachedFile(context, url);
            }
            // The passed context is used only for the cache check; the download needs the
            // fragment's own context and is skipped when detached.
            context = getContext();
            if (context != null && !TextUtils.isEmpty(url)) {
                Broadcaster.registerReceiver(context, serviceAudioBroadcastReceiver, CacheAudioService.getIntentFilterForReceiver());

                DebugLogger.e("BaseVideoFragment", "startCacheAudioContent");
                Intent service = CacheAudioService.getServiceIntentForDownloadFile(context, url);
                try {
                    context.startService(service);
                } catch (Exception e) {
                    context.stopService(service);
                    Logger.e("BaseVideoFragment", e.getMessage());
                }
            }
        } else {
            DebugLogger.e("BaseVideoFragment", "Missing audio url");
        }
        return null;
    }

    /**
     * Same flow as cacheAudioFile, using the subtitle receiver and service.
     */
    public final File cacheSubtitleFile(@NonNull Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (CacheFileUtils.isCachedFileExists(context, url)) {
                return CacheFileUtils.getCachedFile(context, url);
            }
            context = getContext();
            if (context != null && !TextUtils.isEmpty(url)) {
                Broadcaster.registerReceiver(context, serviceSubtitleBroadcastReceiver, CacheSubtitleService.getIntentFilterForReceiver());

                DebugLogger.e("BaseVideoFragment", "startCacheSubtitleContent");
                Intent service = CacheSubtitleService.getServiceIntentForDownloadFile(context, url);
                context.startService(service);
            }
        } else {
            DebugLogger.e("BaseVideoFragment", "Missing subtitle url");
        }
        return null;
    }

    /**
     * Ignored in playlist mode, where playFinished uses its own end handling.
     */
    public final void enableRepeatMode() {
        if (!isPlaylist) {
            isRepeatMode = true;
        }
    }

    /**
     * Asks the video cache service to check the given files, using the current language; nothing
     * happens when the fragment is detached.
     */
    public final void checkDownloadingFiles(String filePath, List<String> filesToDownload) {
        Context context = getContext();
        if (context != null) {
            Intent service = CacheVideoService.getServiceIntentForCheckDownloading(context, filePath, filesToDownload, getCurrentLanguage());
            context.startService(service);
        }
    }

    /**
     * Blocked if any check fails; for example, an active, visible fragment whose parent reports
     * another page on front is still blocked.
     */
    public final boolean isPlaybackBlocked() {
        return !isActive || !isVisible() || !isThisPageOnFront();
    }

    /**
     * Each seek adds the old position and the new position flagged as a discontinuity; play/pause
     * changes and the first rendered frame add the current position. At the end the duration is
     * added. For theory videos the event is sent only when the integer quotient viewTime / length
     * is 1: 60 of 60 seconds sends it, 59 of 60 does not.
     */
    public void configPlayerEventListener() {
        if (playerManager == null) return;
        playerManager.addPlayerListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                getVideoTimeHistory(BaseVideoFragment.this).add(new VideoPoint(oldPosition.contentPositionMs, false));
                getVideoTimeHistory(BaseVideoFragment.this).add(new VideoPoint(newPosition.contentPositionMs, true));
            }

            @Override
            public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
                Player.Listener.super.onEvents(player, events);
                if (events.containsAny(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_RENDERED_FIRST_FRAME)) {
                    getVideoTimeHistory(BaseVideoFragment.this).add(new VideoPoint(player.getCurrentPosition(), false));
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                if (playbackState == Player.STATE_ENDED) {
                    getVideoTimeHistory(BaseVideoFragment.this).add(new VideoPoint(getVideoDuration(BaseVideoFragment.this), false));

                    if (isTheoryVideoViewAvailable(BaseVideoFragment.this)) {
                        int viewTime = getViewTime(BaseVideoFragment.this);
                        int videoDuration = AppUtils.msToS(getVideoDuration(BaseVideoFragment.this));

                        if (viewTime / videoDuration == 1) {
                            trackTheoryVideoViewFor(BaseVideoFragment.this, viewTime, videoDuration);
                        }
                    }
                }
            }
        });
    }

    /**
     * Audio state is saved only while the audio is playing and has not ended, so an earlier
     * STATE_ENDED survives.
     */
    public final void saveCurrentPlaybackState() {
        if (playerManager != null) {
            savedCurrentPosition = playerManager.getCurrentPosition();
        }
        if (audioPlayer != null && savedAudioPlayerState != Player.STATE_ENDED && audioPlayer.getPlayWhenReady()) {
            savedAudioPlayerState = audioPlayer.getPlaybackState();
        }
    }

    /**
     * The controller is enabled only while the activity reports its views visible, and then it is
     * shown at once.
     */
    public final void updatePlayerControllerVisibility() {
        if (simpleExoPlayerView == null) {
            return;
        }
        simpleExoPlayerView.setUseController(getViewsVisibility() == View.VISIBLE);
        final boolean isControllerVisible = getViewsVisibility() == View.VISIBLE;
        if (isControllerVisible) {
            simpleExoPlayerView.showController();
        }
    }

    @Override
    public String getTagName() {
        return getClass().getSimpleName();
    }

    @Nullable
    public String getVideoId() {
        return videoId;
    }

    /**
     * Hosts that don't implement VideoActivityChangeListener always count as visible.
     */
    public final int getViewsVisibility() {
        if (getActivity() != null && getActivity() instanceof VideoActivityChangeListener) {
            return ((VideoActivityChangeListener) getActivity()).getViewsVisibility();
        }
        return View.VISIBLE;
    }

    /**
     * Needs a player manager and a currentMediaSource already built by initMediaSources. With a
     * separate audio track the video is muted and the audio player is created once, paused, and
     * muted if required. The source and listener are then handed to the player manager.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public void initPlayer() {
        if (playerManager != null) {
            if (getVideoPlayerController() != null) {
                simpleExoPlayerView.setKeepScreenOn(true);
                boolean isMuted = isMuted();
                if (isAudioAvailable()) {
                    playerManager.setVolume(0f);
                    // Resets the saved audio state so the new track can play even if a previous
                    // one ended.
                    savedAudioPlayerState = Player.STATE_IDLE;
                    if (audioPlayer == null) {
                        Context context = Objects.requireNonNull(getContext());
                        audioPlayer = AppUtils.initSimpleExoPlayer(context, true);
                        audioPlayer.setPlayWhenReady(false);
                        if (isMuted) {
                            audioPlayer.setVolume(0.0f);
                        }
                    }
                } else if (isMuted) {
                    playerManager.setVolume(0f);
                }
                playerManager.selectItem(currentMediaSource, playerEventListener);
                playerManager.setPlayerView(simpleExoPlayerView);
            }
            initPlaybackViews();
            updatePlayerControllerVisibility();
            startCustomProgressUpdate();
            initSubtitleButton();
            onPlayerCreated();
        }
    }

    public boolean isAudioAvailable() {
        return !TextUtils.isEmpty(audioUrl);
    }

    public abstract void onVideoDownloadFinished(String file);

    public boolean isSubtitleAvailable() {
        return !TextUtils.isEmpty(subtitlesUrl);
    }

    /**
     * Fills the fields from the arguments; a missing generalId becomes "", and a missing playlist
     * or theory flag becomes false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        videoUrl = args.getString(KEY_VIDEO_URL);
        isNeedInit = args.getBoolean(KEY_NEED_INIT);
        audioUrl = args.getString(KEY_AUDIO_URL);
        subtitlesUrl = args.getString(KEY_SUBTITLES_URL);
        videoId = args.getString(KEY_VIDEO_ID);
        videoType = args.getString(KEY_VIDEO_TYPE);
        itemId = args.getString(KEY_ITEM_ID);
        chapter = args.getString(KEY_CHAPTER);
        section = args.getString(KEY_SECTION);
        isTheoryExercise = args.getBoolean(KEY_IS_THEORY_EXERCISE, false);
        title = args.getString(KEY_TITLE);
        isPlaylist = args.getBoolean(KEY_PLAYLIST, false);
        isVideoLocked = args.getBoolean(KEY_IS_PAID);
        generalId = args.getString(KEY_GENERAL_ID, "");

        if (args.containsKey(KEY_OFFLINE_MODE)) {
            downloadsMode = (DownloadsMode) args.getSerializable(KEY_OFFLINE_MODE);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Players and handlers are released first, then all three receivers are unregistered;
     * requireNonNull throws if the context is already gone.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onDestroyView() {
        releasePlayers();
        Broadcaster.unregisterReceiver(Objects.requireNonNull(getContext()), serviceVideoBroadcastReceiver);
        Broadcaster.unregisterReceiver(getContext(), serviceAudioBroadcastReceiver);
        Broadcaster.unregisterReceiver(getContext(), serviceSubtitleBroadcastReceiver);

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAudio();
    }

    /**
     * The restore flag makes a recreated fragment resume from savedCurrentPosition rather than
     * restart.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveCurrentPlaybackState();
        outState.putBoolean(RESTORE_VIDEO_STATE, true);
        outState.putLong(RESTORE_SAVED_CURRENT_POSITION, savedCurrentPosition);
        outState.putInt(AUDIO_PLAYER_PLAYBACK, savedAudioPlayerState);
    }

    @Override
    public void onStart() {
        super.onStart();
        startCustomProgressUpdate();
    }

    /**
     * Marks the state as restored so the next preparePlayVideo resumes. For theory videos with a
     * known duration, it saves a view event to the presenter with the seconds viewed so far.
     */
    @Override
    public void onStop() {
        super.onStop();
        isRestoredState = true;
        stopCustomProgressUpdate();
        saveCurrentPlaybackState();
        if (isTrackTheoryVideoViewAvailable() && getPresenter() != null && videoDuration != C.TIME_UNSET) {
            TheoryVideoView theoryVideoView = new TheoryVideoView(
                AppAnalyticsEvents.BIEvents.getEntryPoint(),
                MixpanelAnalyticsEvents.getVideoEntryPoint(),
                AppAnalyticsEvents.BIEvents.getTheorySubChapter(),
                AppAnalyticsEvents.BIEvents.getTheorySubSubChapter(),
                generalId,
                title,
                calculateViewTime(),
                AppUtils.msToS(videoDuration),
                isVideoLocked
            );
            getPresenter().saveTheoryVideoViewEvent(theoryVideoView);
        }
    }

    /**
     * Restores saved state, starts caching before building sources so a cached file is used when
     * present, and stops early without a controller. Sources must be built before initPlayer,
     * which hands currentMediaSource to the player. The presenter's onViewCreated runs only on a
     * fresh creation.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            isRestoredState = savedInstanceState.getBoolean(RESTORE_VIDEO_STATE, isRestoredState);
            savedCurrentPosition = savedInstanceState.getLong(RESTORE_SAVED_CURRENT_POSITION, -1);
            savedAudioPlayerState = savedInstanceState.getInt(AUDIO_PLAYER_PLAYBACK, Player.STATE_IDLE);
        }
        cachedVideoPath = cacheVideoFile(videoUrl);
        IVideoPlayerController controller = getVideoPlayerController();
        if (controller == null) {
            return;
        }
        playerManager = controller.getPlayerManager();
        if (getPresenter() != null && savedInstanceState == null) {
            getPresenter().onViewCreated();
        }
        makeDefaultInitForPlayerViews();
        initMediaSources();
        if (isNeedInit) {
            initPlayer();
        }
        configBackPressed();
        configPlayerEventListener();
    }

    /**
     * The volume is zeroed around the pause and then restored, so the user's volume setting is
     * kept.
     */
    @Override
    public void pauseAudio() {
        if (audioPlayer == null) return;
        float currentVolume = audioPlayer.getVolume();
        audioPlayer.setVolume(0f);
        if (audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
        audioPlayer.setVolume(currentVolume);
    }

    /**
     * Stops the progress loop as well; the volume is zeroed and restored around the controller
     * update.
     */
    @Override
    public void pauseVideo() {
        if (playerManager != null) {
            playerManager.pause();
            stopCustomProgressUpdate();
            float currentVolume = playerManager.getVolume();
            playerManager.setVolume(0f);
            updatePlayerControllerVisibility();
            playerManager.setVolume(currentVolume);
        }
    }

    /**
     * Clears the ended state and attaches a source if the last one was dropped at the end of the
     * track.
     */
    @Override
    public void playAudio() {
        if (audioPlayer == null) return;

        savedAudioPlayerState = Player.STATE_IDLE;

        prepareAudioMediaSource();

        if (!audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(true);
        }
        DebugLogger.e("BaseVideoFragment", "playAudio hash: " + hashCode());
    }

    @Override
    public void playVideo() {
        if (playerManager == null) return;
        playerManager.play();
        updatePlayerControllerVisibility();
        startCustomProgressUpdate();
    }

    /**
     * Applies the mute setting to both players and refreshes the icons and the subtitle overlay.
     * It then either restarts from 0 or, once after a restore, pauses and resumes at the saved
     * position passed through getExoplayerFixedSeek.
     */
    @Override
    public void preparePlayVideo(boolean isIgnoredRestoredState) {
        DebugLogger.i(getClass().getSimpleName(),
            "playVideo" + " isIgnoredRestoredState:" + isIgnoredRestoredState + ", isRestoredState:" + isRestoredState + ", hash:" + hashCode());

        if (playerManager == null) return;

        if (isMuted()) {
            disableVolume();
        } else {
            enableVolume();
        }
        updateViews();
        updateSubtitleButtonIcon();
        changeSubtitlesViewVisibility();

        if (isIgnoredRestoredState || !isRestoredState) {
            if (playerManager.getCurrentPosition() > 0) {
                playerManager.seekTo(0);
                if (audioPlayer != null) {
                    audioPlayer.seekTo(0);
                }
            }
        } else {
            isRestoredState = false;
            playerManager.pause();
            // The saved position is used only if the player is still at 0 and a position above 0
            // was saved.
            if (playerManager.getCurrentPosition() == 0 && savedCurrentPosition > 0) {
                playerManager.seekTo(ContentHelper.getExoplayerFixedSeek(savedCurrentPosition));
            }
        }
        updatePlayerControllerVisibility();
    }

    /**
     * Rebuilds the sources, which now pick up any cached files, and replaces the video source in
     * the player.
     */
    @Override
    public void refreshPlayerIfSourceChanged() {
        if (playerManager == null) return;

        Logger.d("BaseVideoFragment", "refreshPlayerIfSourceChanged(). Replace source");
        initMediaSources();
        playerManager.replaceSource(currentMediaSource);
    }

    /**
     * Shows the progress view only if buffering lasts 300 ms; READY or unlock cancels it first.
     */
    public void showDelayProgressView() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new UiUpdateRunnable(this, UiUpdateRunnable.SHOW_PROGRESS_VIEW), 300);
    }

    /**
     * Same bundle as the shorter overload, plus KEY_GENERAL_ID, which onCreate reads into
     * generalId.
     */
    @NonNull
    public static Bundle getContentBundle(
        @NonNull final String itemId,
        @Nullable final String videoType,
        @NonNull final String videoUrl,
        @Nullable final String audioUrl,
        @Nullable final String subtitlesUrl,
        @NonNull final String videoId,
        @NonNull final String chapter,
        @Nullable final String section,
        @Nullable final String title,
        @Nullable final DownloadsMode downloadsMode,
        final boolean isPlaylist,
        final boolean isNeedInit,
        final boolean isTheoryExercise,
        final boolean isPaid,
        final String generalId
    ) {
        final Bundle bundle = getContentBundle(itemId, videoType, videoUrl, audioUrl, subtitlesUrl,
            videoId, chapter, section, title, downloadsMode, isPlaylist, isNeedInit, isTheoryExercise, isPaid);
        bundle.putString(KEY_GENERAL_ID, generalId);
        return bundle;
    }

    /**
     * Let other code trigger the same handling as a click on the subtitle or audio button.
     */
    public static void invokeSubtitleClick(BaseVideoFragment baseVideoFragment, View view) {
        baseVideoFragment.handleSubtitleButtonClick(view);
    }

    public static void invokeAudioClick(BaseVideoFragment baseVideoFragment, View view) {
        baseVideoFragment.handleAudioButtonClick(view);
    }

}
