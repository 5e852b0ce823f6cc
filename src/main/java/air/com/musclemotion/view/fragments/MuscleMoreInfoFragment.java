/*
 * Shows the more-info text of the sub-muscle that the host screen holds, as one page of the muscle
 * overview pager. The text is read from the host when the view is created and again each time
 * showMuscle is called. The sub-muscle last drawn is kept so that the pager can ask, through
 * isShowing, whether the page is still current.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IMuscularOverviewVA;
import air.com.musclemotion.view.adapters.MuscularPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The last page of the muscle overview: more about the whole muscle, whatever part is on show.
 */
public class MuscleMoreInfoFragment extends BaseFragment<IBasePA.VA> implements MuscularPagerAdapter.Page {
    /**
     * The host's sub-muscle as of the last draw; isShowing compares it by identity, not by
     * equality.
     */
    @Nullable
    private SubMuscleCJ shownSubMuscle;

    @Override
    public int getLayoutResId() {
        return R.layout.muscle_more_info_fragment;
    }

    /**
     * The page has no presenter: the screen's presenter holds the sub-muscle.
     */
    @Override
    public IBasePA.VA createPresenter() {
        return null;
    }

    @Override
    public String getTagName() {
        return "MuscleMoreInfoFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showMuscle();
    }

    @Override
    public void showMuscle() {
        // Before the view exists, or when the host is not an overview screen, nothing is drawn and
        // shownSubMuscle keeps its old value, so isShowing can still report the page as out of
        // date.
        if (getView() == null || !(getActivity() instanceof IMuscularOverviewVA)) {
            return;
        }
        shownSubMuscle = ((IMuscularOverviewVA) getActivity()).getSubmuscle();
        TextView text = getView().findViewById(R.id.moreInfoText);
        text.setText(shownSubMuscle == null ? null : shownSubMuscle.getMoreInfo());
    }

    @Override
    public boolean isShowing(@Nullable String partId) {
        // The part id plays no role, because the page covers the whole muscle: it is current
        // exactly when the host still holds the same sub-muscle object.
        return getActivity() instanceof IMuscularOverviewVA && shownSubMuscle == ((IMuscularOverviewVA) getActivity()).getSubmuscle();
    }
}
