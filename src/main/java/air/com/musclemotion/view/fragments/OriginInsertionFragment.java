/*
 * Shows the name of the part that is on show in the overview screen and loads that part through
 * the presenter. From the loaded part it fills the host's origin and insertion panel or starts the
 * host's origin video. showMuscle reads the host's sub-muscle and part id, records both and asks
 * the presenter to load the part; the presenter answers with showPart, which keeps the part for
 * the two buttons. isShowing compares the recorded pair with the host's current pair, so the pager
 * can tell whether this page needs showMuscle again. When a refresh is done, this is handed back
 * to the host.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.PartCJ;
import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IOriginInsertionPA;
import air.com.musclemotion.interfaces.view.IMuscularOverviewVA;
import air.com.musclemotion.interfaces.view.IOriginInsertionVA;
import air.com.musclemotion.presenter.OriginInsertionPresenter;
import air.com.musclemotion.view.adapters.MuscularPagerAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The origin and insertion page of the muscle overview: the part on show, a button that opens
 * the screen's origin and insertion panel with the part's texts, and one that plays the part's
 * origin video. Pulling it refreshes the screen's sub-muscle.
 */
public class OriginInsertionFragment extends PullToRefreshFragment<IOriginInsertionPA.VA>
        implements IOriginInsertionVA, MuscularPagerAdapter.Page {
    /**
     * The last part the presenter returned. Until then it is null, and both buttons do nothing.
     */
    @Nullable
    private PartCJ part;
    /**
     * This and shownSubMuscle are the host's values read at the last showMuscle. They are recorded
     * before the load finishes, so isShowing reflects what was requested, not what has loaded.
     */
    @Nullable
    private String shownPartId;
    @Nullable
    private SubMuscleCJ shownSubMuscle;

    @Override
    public int getLayoutResId() {
        return R.layout.origin_insertion_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new OriginInsertionPresenter(this);
    }

    @Override
    public String getTagName() {
        return "OriginInsertionFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.showInfoButton).setOnClickListener(v -> showInfoLayout());
        view.findViewById(R.id.playOriginButton).setOnClickListener(v -> playOrigin());
        showMuscle();
    }

    @Override
    public void showMuscle() {
        IMuscularOverviewVA overview = getOverview();
        // Without a presenter nothing is recorded, so isShowing keeps comparing against the old
        // pair.
        if (overview == null || getPresenter() == null) {
            return;
        }
        shownSubMuscle = overview.getSubmuscle();
        shownPartId = overview.getPartId();
        // A null part id is recorded but the load is skipped, so the previous part stays in the
        // field and on screen.
        if (shownPartId != null) {
            getPresenter().loadPart(shownPartId);
        }
    }

    @Override
    public boolean isShowing(@Nullable String partId) {
        IMuscularOverviewVA overview = getOverview();
        // TextUtils.equals treats two nulls as equal, and the sub-muscle is compared by identity.
        // Example: recorded id "a" against partId "a", with the host still holding the same
        // sub-muscle object, gives true.
        return TextUtils.equals(shownPartId, partId) && overview != null && shownSubMuscle == overview.getSubmuscle();
    }

    @Override
    public void showPart(PartCJ loaded) {
        // The part is kept even when there is no view, so the buttons work once the view exists.
        part = loaded;
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.partName)).setText(loaded.getName());
        }
        IMuscularOverviewVA overview = getOverview();
        // If the panel is already open, it is refilled at once so it does not keep showing the
        // previous part's texts.
        if (overview != null && overview.getInfoLayout() != null && overview.getInfoLayout().getVisibility() == View.VISIBLE) {
            showInfoLayout();
        }
    }

    @Override
    public void pullToRefreshDone() {
        if (getOverview() != null) {
            getOverview().pullToRefreshDone();
        }
    }

    /**
     * Fills the panel with the origin and insertion of the part; its close button hides it.
     */
    private void showInfoLayout() {
        IMuscularOverviewVA overview = getOverview();
        if (overview == null || part == null || overview.getInfoLayout() == null) {
            return;
        }
        if (overview.getOriginTextView() != null) {
            overview.getOriginTextView().setText(part.getOrigin());
        }
        if (overview.getInsertionTextView() != null) {
            overview.getInsertionTextView().setText(part.getInsertion());
        }
        if (overview.getCloseView() != null) {
            // The close listener is set again on each fill. It only hides the panel and leaves the
            // texts in place.
            overview.getCloseView().setOnClickListener(v -> overview.getInfoLayout().setVisibility(View.GONE));
        }
        overview.getInfoLayout().setVisibility(View.VISIBLE);
    }

    private void playOrigin() {
        IMuscularOverviewVA overview = getOverview();
        if (overview != null && part != null) {
            overview.showOrigin(part.getName(), part.getOriginVideoUrl(), part.getOriginAudioUrl(), part.getOriginImageUrl());
        }
    }

    @Nullable
    private IMuscularOverviewVA getOverview() {
        // Null when the fragment is detached or hosted by another kind of activity; every caller
        // then does nothing.
        return getActivity() instanceof IMuscularOverviewVA ? (IMuscularOverviewVA) getActivity() : null;
    }
}
