/*
 * Reads the host activity's cached exercise once, when the view is created, and writes one header
 * and one clickable row per muscle into a vertical container. Groups appear in a fixed order:
 * targets, synergists, stabilizers, lengthenings. A click hands the muscle's name back to the
 * activity. Nothing rebuilds the list later, so the page shows the exercise cached at view
 * creation.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IExerciseVA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;

/**
 * The muscles page of the exercise player: the exercise's muscles by role, each opening its
 * overview through the activity. Roles without muscles are left out.
 */
public class ExerciseMusclesFragment extends BaseFragment<IBasePA.VA> {

    @Override
    public int getLayoutResId() {
        return R.layout.exercise_muscles_fragment;
    }

    /**
     * The page has no presenter: the activity's presenter holds the exercise.
     */
    @Override
    public IBasePA.VA createPresenter() {
        // BaseFragment.onDestroy skips the null presenter, and getPresenter returns null here.
        return null;
    }

    @Override
    public String getTagName() {
        return "ExerciseMusclesFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Under a host that is not an IExerciseVA, or with no cached exercise, the page stays as
        // the bare inflated layout.
        if (!(getActivity() instanceof IExerciseVA)) {
            return;
        }
        IExerciseVA exerciseView = (IExerciseVA) getActivity();
        AssetExtendedEJ exercise = exerciseView.getCachedExercise();
        if (exercise == null) {
            return;
        }
        LinearLayout container = view.findViewById(R.id.musclesContainer);
        // The order of these calls is the display order. For example, with two targets and no
        // synergists, the page shows the targets header, two rows, and then goes straight on to
        // the stabilizers.
        addGroup(container, exerciseView, R.string.muscles_targets, exercise.getTargets());
        addGroup(container, exerciseView, R.string.muscles_synergists, exercise.getSynergists());
        addGroup(container, exerciseView, R.string.muscles_stabilizers, exercise.getStabilizers());
        addGroup(container, exerciseView, R.string.muscles_lengthenings, exercise.getLengthenings());
    }

    private void addGroup(LinearLayout container, IExerciseVA exerciseView, @StringRes int title, @Nullable List<MuscleItemCJ> muscles) {
        // A null or empty list adds no header either, so an empty role leaves no trace on the
        // page.
        if (muscles == null || muscles.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with attachToRoot false because with true the call returns the container itself
        // and the TextView cast would fail. The view is added explicitly next.
        TextView header = (TextView) inflater.inflate(R.layout.exercise_muscles_header, container, false);
        header.setText(title);
        container.addView(header);
        for (MuscleItemCJ muscle : muscles) {
            TextView row = (TextView) inflater.inflate(R.layout.exercise_muscle_item, container, false);
            row.setText(muscle.getName());
            // Each lambda captures that iteration's muscle and passes its name, not an id, to the
            // activity.
            row.setOnClickListener(v -> exerciseView.processMuscleClick(muscle.getName()));
            container.addView(row);
        }
    }
}
