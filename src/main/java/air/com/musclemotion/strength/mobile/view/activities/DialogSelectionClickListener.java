/*
 * Dialog click listener that carries a target plus one extra argument and, by an integer type,
 * forwards both together with the dialog and the clicked index to a static handler. Target and
 * argument are stored as Object and cast only when the click arrives, so the pair passed to the
 * constructor must match what the chosen type expects, or the click throws ClassCastException.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.activities.ExerciseActivity;
import air.com.musclemotion.view.activities.MyDownloadsActivity;

import android.content.DialogInterface;

import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.List;

public final class DialogSelectionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public DialogSelectionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                ProfileSettingsActivity.handleListDialogClick((ProfileSettingsActivity) this.target, (List) this.argument, dialogInterface, which);
                return;
            case 1:
                ExerciseActivity.onConnectionRetry((ExerciseActivity) this.target, (String) this.argument, dialogInterface, which);
                return;
            case 2:
                MyDownloadsActivity.handleVideoDialogClick((MyDownloadsActivity) this.target, (VideoItem) this.argument, dialogInterface, which);
                return;
            // Any type other than 0 to 2 comes here; the target must be a
            // TrackSelectionDialogBuilder and the argument a TrackSelectionView.
            default:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) this.target, (TrackSelectionView) this.argument, dialogInterface, which);
                return;
        }
    }
}
