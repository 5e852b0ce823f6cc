/*
 * The presenter drives the overview through the void callbacks and reads its state back through
 * the getters: the sub-muscle and part on show and the views of the info panel. Every getter is
 * Nullable, so the presenter has to check each result before using it.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.ActionVideo;
import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.view.custom.FilterTypeButton;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The muscle overview: tabs of one sub-muscle, the filters of its parts and the origin and
 * insertion panel, which its pages fill.
 */
public interface IMuscularOverviewVA extends IPullRefreshVA {
    void displayMuscleTitle(String title);

    void displayMuscleData();

    void filterButtonsCreated(List<FilterTypeButton> buttons);

    void unselectFilterButtons();

    /**
     * The sub-muscle or the part on show changed.
     */
    void muscleChanged();

    void refreshActions();

    void pullToRefreshDone();

    void showOrigin(String title, String url, String audioUrl, String imageUrl);

    /**
     * Only the audio URL may be null; the other strings carry no such marking.
     */
    void showVideos(List<ActionVideo> videos, boolean shouldStart, String title, @Nullable String audioUrl);

    @Nullable
    SubMuscleCJ getSubmuscle();

    @Nullable
    String getPartId();

    @Nullable
    ViewGroup getInfoLayout();

    @Nullable
    ImageView getCloseView();

    @Nullable
    TextView getOriginTextView();

    @Nullable
    TextView getInsertionTextView();
}
