/*
 * Reading mute and subtitles is synchronous. updateMute takes the new value, while
 * updateSubtitleTurnedOn takes none and flips the current one. The view event calls match
 * IVideoMA's save and clear pair by name.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.TheoryVideoView;

/**
 * A video page: its sound and subtitle settings and its pending theory video view event.
 */
public interface IVideoPA extends IBasePA {
    interface VA extends IBasePA.VA {
        boolean isMuted();

        boolean isSubtitleTurnedOn();

        void updateMute(boolean muted);

        /**
         * Switches the subtitles on or off.
         */
        void updateSubtitleTurnedOn();

        void saveTheoryVideoViewEvent(TheoryVideoView theoryVideoView);

        void clearTheoryVideoViewEvent();
    }
}
