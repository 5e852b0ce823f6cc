/*
 * Reads and writes the video settings and the pending view event in the injected
 * SharedPreferences. Each setter uses apply(), so the disk write happens in the background while
 * later reads already see the new value. The preferences field is filled inside the constructor,
 * so it is ready before any other method runs.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.TheoryVideoView;
import air.com.musclemotion.interfaces.model.IVideoMA;
import air.com.musclemotion.interfaces.presenter.IBasePA;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The sound and subtitle settings of the video pages, kept for all videos: muted off and
 * subtitles on at first. The theory video view event waits in "sp_theory_video_view" until it is
 * sent (App sends a stored one at the next start).
 */
public class VideoModel extends BaseModel<IBasePA.MA> implements IVideoMA {
    private static final String SP_VIDEO_MUTED = "sp_video_muted";
    private static final String SP_VIDEO_SUBTITLES = "sp_video_subtitles";
    private static final String SP_THEORY_VIDEO_VIEW = "sp_theory_video_view";

    @Inject
    public SharedPreferences preferences;

    public VideoModel(IBasePA.MA presenter) {
        super(presenter);
        // Must run before any accessor, because until then preferences is null and every method
        // would throw.
        injector().inject(this);
    }

    @Override
    public boolean isMuted() {
        return preferences.getBoolean(SP_VIDEO_MUTED, false);
    }

    @Override
    public void setMuted(boolean muted) {
        preferences.edit().putBoolean(SP_VIDEO_MUTED, muted).apply();
    }

    @Override
    public boolean isSubtitleTurnedOn() {
        return preferences.getBoolean(SP_VIDEO_SUBTITLES, true);
    }

    @Override
    public void setSubtitleTurnedOn(boolean turnedOn) {
        preferences.edit().putBoolean(SP_VIDEO_SUBTITLES, turnedOn).apply();
    }

    @Override
    public void saveTheoryVideoViewEvent(TheoryVideoView theoryVideoView) {
        // A new Gson with default settings serializes the event, so the stored JSON uses the
        // entity's Java field names. Saving again overwrites the previous event under the same
        // key, so only the latest one is kept.
        preferences.edit().putString(SP_THEORY_VIDEO_VIEW, new Gson().toJson(theoryVideoView)).apply();
    }

    @Override
    public void clearTheoryVideoViewEvent() {
        // Removing a key that is absent is harmless, so this can be called even when nothing was
        // saved.
        preferences.edit().remove(SP_THEORY_VIDEO_VIEW).apply();
    }
}
