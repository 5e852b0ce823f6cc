/*
 * Two stored boolean settings, each with a getter and setter, read and written synchronously. Save
 * and clear manage one pending theory video view event.
 */
package air.com.musclemotion.interfaces.model;

import air.com.musclemotion.entities.TheoryVideoView;

/**
 * The stored sound and subtitle settings of the video pages, and the theory video view event not
 * yet sent.
 */
public interface IVideoMA extends IBaseMA {
    boolean isMuted();

    void setMuted(boolean muted);

    boolean isSubtitleTurnedOn();

    void setSubtitleTurnedOn(boolean turnedOn);

    void saveTheoryVideoViewEvent(TheoryVideoView theoryVideoView);

    void clearTheoryVideoViewEvent();
}
