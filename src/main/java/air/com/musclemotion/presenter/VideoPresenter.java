/*
 * Passes the video screen's sound, subtitle and theory-video-view calls to a VideoModel made for
 * this presenter, which holds the values. Every method checks for a model first. Before a model
 * exists or after it is gone, the reads fall back to fixed answers and the writes do nothing.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.TheoryVideoView;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IVideoMA;
import air.com.musclemotion.interfaces.presenter.IVideoPA;
import air.com.musclemotion.interfaces.view.IVideoVA;
import air.com.musclemotion.model.VideoModel;

/**
 * A video page: keeps the sound and subtitle choices (shared by all videos) and the pending
 * theory video view event in its model.
 */
public class VideoPresenter extends BasePresenter<IVideoVA, IVideoMA> implements IVideoPA.VA {

    public VideoPresenter(IVideoVA view) {
        super(view);
    }

    @Override
    public IBaseMA createModelInstance() {
        return new VideoModel(this);
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public boolean isMuted() {
        // With no model this reads as not muted, which is the opposite default from the subtitle
        // check below.
        return getModel() != null && getModel().isMuted();
    }

    /**
     * Subtitles count as on without a model, as in BaseVideoFragment.
     */
    @Override
    public boolean isSubtitleTurnedOn() {
        return getModel() == null || getModel().isSubtitleTurnedOn();
    }

    @Override
    public void updateMute(boolean muted) {
        if (getModel() != null) {
            getModel().setMuted(muted);
        }
    }

    @Override
    public void updateSubtitleTurnedOn() {
        if (getModel() != null) {
            // This flips the stored choice rather than setting a given one, so two calls bring it
            // back to where it was; with no model the flip is lost.
            getModel().setSubtitleTurnedOn(!getModel().isSubtitleTurnedOn());
        }
    }

    @Override
    public void saveTheoryVideoViewEvent(TheoryVideoView theoryVideoView) {
        if (getModel() != null) {
            getModel().saveTheoryVideoViewEvent(theoryVideoView);
        }
    }

    @Override
    public void clearTheoryVideoViewEvent() {
        if (getModel() != null) {
            getModel().clearTheoryVideoViewEvent();
        }
    }
}
