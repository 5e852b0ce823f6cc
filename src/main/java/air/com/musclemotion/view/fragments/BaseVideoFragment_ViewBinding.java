/*
 * The constructor looks up three views in the given root by id and writes them into the target
 * fragment's fields. unbind clears those fields and can run only once per binding.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binds the views of BaseVideoFragment; its subclasses bind nothing more, so ButterKnife uses this
 * binding for them. The sound button is optional, the player view and subtitle button are not.
 */
public class BaseVideoFragment_ViewBinding implements Unbinder {
    private BaseVideoFragment target;

    @UiThread
    public BaseVideoFragment_ViewBinding(BaseVideoFragment target, View source) {
        this.target = target;

        // A required lookup throws when the layout lacks the id or the view has another type. The
        // optional lookup below leaves audioButton null instead.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerView, "field 'simpleExoPlayerView'", StyledPlayerView.class);
        target.audioButton = Utils.findOptionalViewAsType(source, R.id.play_audio, "field 'audioButton'", ImageView.class);
        target.subtitlesButton = Utils.findRequiredViewAsType(source, R.id.show_subtitles, "field 'subtitlesButton'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseVideoFragment target = this.target;
        if (target == null) {
            // A second unbind throws, which is why BaseFragment nulls its unbinder after the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so any later unbind hits the check
        // above.
        this.target = null;

        target.simpleExoPlayerView = null;
        target.audioButton = null;
        target.subtitlesButton = null;
    }
}
