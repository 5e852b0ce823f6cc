/*
 * Wraps one ExoPlayer that a screen's video pages take turns using. A page calls selectItem with
 * its source and listener. Every listener registered from then on, through addPlayerListener, is
 * kept in itemListeners and dropped on the next selectItem, so events from a later video never
 * reach an earlier page. setPlayerView moves the picture between page views, replaceSource swaps
 * in another source for the same video without a jump, and release detaches everything and frees
 * the player.
 */
package air.com.musclemotion.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One ExoPlayer shared by the video pages of a screen, one item at a time. Selecting an item
 * replaces the media and drops the listeners of the item before, so each page hears only about its
 * own video. The owner releases it when its pages are gone.
 */
public class PlayerManager {

    /**
     * The listener of the item in play.
     */
    public interface EventListener extends Player.Listener {
    }

    /**
     * Created once in the constructor and used until release; the getters and controls below pass
     * straight through to it.
     */
    private final ExoPlayer player;
    /**
     * Every listener attached for the current item, kept so they can be removed together; each is
     * also registered on the player.
     */
    private final List<Player.Listener> itemListeners = new ArrayList<>();
    /**
     * The view now showing the player; null before the first setPlayerView and after release.
     */
    @Nullable
    private StyledPlayerView playerView;

    public PlayerManager(@NonNull Context context) {
        player = AppUtils.initSimpleExoPlayer(context, true);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * C.TIME_UNSET while the duration is not known.
     */
    public long getDuration() {
        return player.getDuration();
    }

    public void play() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /**
     * The format of the audio being played, or null when the media has no audio track in use.
     */
    @Nullable
    public Format getAudioFormat() {
        return player.getAudioFormat();
    }

    @Nullable
    public DecoderCounters getAudioDecoderCounters() {
        return player.getAudioDecoderCounters();
    }

    /**
     * Plays this source from its start, reporting to this listener. The listeners of the item
     * before, including those it added through addPlayerListener, are removed.
     */
    public void selectItem(@NonNull MediaSource mediaSource, @NonNull EventListener eventListener) {
        // Removal happens before the new media is set, so the old page's listener hears none of
        // the new item's state changes.
        for (Player.Listener listener : itemListeners) {
            player.removeListener(listener);
        }
        itemListeners.clear();
        addPlayerListener(eventListener);
        // This overload starts from the source's default position, which is why the item plays
        // from its start.
        player.setMediaSource(mediaSource);
        // prepare starts loading; playback then begins once ready only if playWhenReady is set.
        player.prepare();
    }

    /**
     * Shows the player in this view; the view that showed it before lets it go.
     */
    public void setPlayerView(@NonNull StyledPlayerView view) {
        // Sets the player on the new view and clears it from the old one; the old view is null on
        // the first call.
        StyledPlayerView.switchTargetView(player, playerView, view);
        playerView = view;
    }

    /**
     * Swaps the source of the item in play and keeps the position, e.g. for its cached file.
     */
    public void replaceSource(@NonNull MediaSource mediaSource) {
        // false keeps the current position instead of resetting it, so a switch to a cached file
        // at 12 s resumes at 12 s.
        player.setMediaSource(mediaSource, false);
        player.prepare();
    }

    /**
     * A listener of the item in play; it is removed when the next item is selected.
     */
    public void addPlayerListener(@NonNull Player.Listener listener) {
        // Tracked here so that the next selectItem or release removes it.
        itemListeners.add(listener);
        player.addListener(listener);
    }

    /**
     * Listeners are removed and the view unhooked before the player is freed, so no view keeps
     * pointing at a released player.
     */
    public void release() {
        for (Player.Listener listener : itemListeners) {
            player.removeListener(listener);
        }
        itemListeners.clear();
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;
        }
        player.release();
    }
}
