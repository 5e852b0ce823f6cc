/*
 * Each showMuscle call rebuilds the list from the activity's present sub-muscle and part id. The
 * page adds a header per plane and a clickable row per action, and shows the empty view when no
 * action was added. It remembers what it last showed, so isShowing can report whether the list
 * still matches a given part id and the activity's present sub-muscle. findPart is the one lookup
 * from part id to part.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.ActionPlaneCJ;
import air.com.musclemotion.entities.PartCJ;
import air.com.musclemotion.entities.PlaneCJ;
import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IMuscularOverviewVA;
import air.com.musclemotion.view.adapters.MuscularPagerAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The actions page of the muscle overview: the actions of the part on show by plane of motion.
 * An action plays its videos on the theory video screen.
 */
public class MuscleActionsFragment extends BaseFragment<IBasePA.VA> implements MuscularPagerAdapter.Page {
    /**
     * The part id of the last build; null before the first one.
     */
    @Nullable
    private String shownPartId;
    /**
     * The sub-muscle of the last build, compared by identity in isShowing.
     */
    @Nullable
    private SubMuscleCJ shownSubMuscle;

    @Override
    public int getLayoutResId() {
        return R.layout.muscle_actions_fragment;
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
        return "MuscleActionsFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first build. Later builds come from outside through showMuscle.
        showMuscle();
    }

    @Override
    public void showMuscle() {
        // Before a view exists, or under another host, nothing is rebuilt and the remembered part
        // and sub-muscle stay as they were.
        if (getView() == null || !(getActivity() instanceof IMuscularOverviewVA)) {
            return;
        }
        IMuscularOverviewVA overview = (IMuscularOverviewVA) getActivity();
        shownSubMuscle = overview.getSubmuscle();
        shownPartId = overview.getPartId();
        LinearLayout container = getView().findViewById(R.id.actionsContainer);
        // The old rows are cleared so a repeat call replaces the list instead of appending to it.
        container.removeAllViews();
        PartCJ part = findPart(shownSubMuscle, shownPartId);
        // Only action rows set this flag. For example, two planes with no actions add two headers
        // and still show the empty view.
        boolean hasActions = false;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        if (part != null && part.getPlanes() != null) {
            for (PlaneCJ plane : part.getPlanes()) {
                TextView header = (TextView) inflater.inflate(R.layout.exercise_muscles_header, container, false);
                header.setText(plane.getName());
                container.addView(header);
                for (ActionPlaneCJ action : plane.getActions()) {
                    TextView row = (TextView) inflater.inflate(R.layout.exercise_muscle_item, container, false);
                    row.setText(action.getName());
                    // The action's videos and name go to the activity with the fixed true and null
                    // arguments.
                    row.setOnClickListener(v -> overview.showVideos(action.getVideosCJ(), true, action.getName(), null));
                    container.addView(row);
                    hasActions = true;
                }
            }
        }
        getView().findViewById(R.id.emptyView).setVisibility(hasActions ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isShowing(@Nullable String partId) {
        // TextUtils.equals treats two nulls as equal. The sub-muscle is compared with ==, so a new
        // object holding the same data counts as a change and makes this false.
        return TextUtils.equals(shownPartId, partId) && getActivity() instanceof IMuscularOverviewVA
                && shownSubMuscle == ((IMuscularOverviewVA) getActivity()).getSubmuscle();
    }

    /**
     * The part of the sub-muscle with this id, or null.
     */
    @Nullable
    static PartCJ findPart(@Nullable SubMuscleCJ subMuscle, @Nullable String partId) {
        // A null sub-muscle or parts list gives null, which showMuscle turns into the empty view.
        if (subMuscle == null || subMuscle.getParts() == null) {
            return null;
        }
        for (PartCJ part : subMuscle.getParts()) {
            // Comparing from the part's id means a null partId never matches, so the result is
            // null.
            if (part.getId().equals(partId)) {
                return part;
            }
        }
        return null;
    }
}
