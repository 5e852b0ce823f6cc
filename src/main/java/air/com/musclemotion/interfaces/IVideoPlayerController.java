/*
 * Video pages reach their PlayerManager through whatever owner implements this, so the owner
 * decides which instance they play in.
 */
package air.com.musclemotion.interfaces;

import air.com.musclemotion.utils.PlayerManager;

/**
 * Owner of the player that the video pages under it play in: the activity or a parent fragment.
 */
public interface IVideoPlayerController {
    PlayerManager getPlayerManager();
}
