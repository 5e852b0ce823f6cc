/*
 * Lists the sub-muscles of one body part, which the presenter loads from the id in the fragment's
 * arguments, and passes a tapped sub-muscle to the host activity. The arguments hold the current
 * part id: newInstance stores it, muscleChanged overwrites it and asks the presenter to load, and
 * onViewCreated reloads from it, so a recreated view shows the last part chosen. The presenter
 * answers through showMuscle, which rebuilds the rows. A global layout listener is added with the
 * view and removed before the view goes. It keeps the content's top padding equal to the height of
 * the host views that lie over the fragment.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.MuscularFragmentEventListener;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IMuscularAnatomyFragmentPA;
import air.com.musclemotion.interfaces.view.IMuscularAnatomyFragmentVA;
import air.com.musclemotion.presenter.MuscularAnatomyFragmentPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A body part of the muscular anatomy screen with its sub-muscles; a sub-muscle goes to the host
 * (MuscularFragmentEventListener). The fragment fills the screen below the toolbar and its
 * content starts below the search field and the filters, which lie over it.
 */
public class MuscularAnatomyFragment extends BaseFragment<IMuscularAnatomyFragmentPA.VA> implements IMuscularAnatomyFragmentVA {
    private static final String KEY_MUSCLE_ID = "key_muscle_id";

    /**
     * Held in a field so that onDestroyView can remove this same listener object; a new method
     * reference there would be a different object and would not match.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener topViewsListener = this::placeBelowTopViews;

    public static MuscularAnatomyFragment newInstance(String muscleId) {
        Bundle args = new Bundle();
        args.putString(KEY_MUSCLE_ID, muscleId);
        MuscularAnatomyFragment fragment = new MuscularAnatomyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.muscular_anatomy_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new MuscularAnatomyFragmentPresenter(this);
    }

    @Override
    public String getTagName() {
        return "MuscularAnatomyFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(topViewsListener);
        if (getArguments() != null) {
            // Runs on every new view, including after a configuration change, using whichever id
            // muscleChanged stored last.
            muscleChanged(getArguments().getString(KEY_MUSCLE_ID));
        }
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            // Removed before super.onDestroyView, while the view tree is still reachable, so the
            // listener does not outlive the view it pads.
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(topViewsListener);
        }
        super.onDestroyView();
    }

    /**
     * Shows another body part in this fragment.
     */
    public void muscleChanged(String muscleId) {
        // Stored even when there is no presenter, so the next onViewCreated loads this part.
        if (getArguments() != null) {
            getArguments().putString(KEY_MUSCLE_ID, muscleId);
        }
        if (getPresenter() != null) {
            getPresenter().loadMuscle(muscleId);
        }
    }

    @Override
    public void showMuscle(@Nullable AssetCJ muscle, List<MuscleItemCJ> subMuscles) {
        if (getView() == null) {
            return;
        }
        TextView title = getView().findViewById(R.id.muscleTitle);
        title.setText(muscle == null ? null : muscle.getTitle());
        LinearLayout container = getView().findViewById(R.id.subMusclesContainer);
        // The rows are rebuilt from scratch on each call, so repeated loads do not stack duplicate
        // rows.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (MuscleItemCJ subMuscle : subMuscles) {
            TextView row = (TextView) inflater.inflate(R.layout.exercise_muscle_item, container, false);
            row.setText(subMuscle.getName());
            // The host is checked when the row is tapped, not when it is built, because the
            // fragment can be detached by then.
            row.setOnClickListener(v -> {
                if (getActivity() instanceof MuscularFragmentEventListener) {
                    ((MuscularFragmentEventListener) getActivity()).showSubMuscle(subMuscle.getId());
                }
            });
            container.addView(row);
        }
        // An empty list shows the empty view. A null list would already have failed in the loop
        // above.
        getView().findViewById(R.id.emptyView).setVisibility(subMuscles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The views over the fragment are those above the content less the toolbar, which is above the
     * fragment itself.
     */
    private void placeBelowTopViews() {
        View content = getView() == null ? null : getView().findViewById(R.id.muscleContent);
        if (content == null || !(getActivity() instanceof MuscularFragmentEventListener)) {
            return;
        }
        MuscularFragmentEventListener listener = (MuscularFragmentEventListener) getActivity();
        // Example: top views 300 px tall and a 120 px toolbar give a top padding of 180 px,
        // because the fragment already starts below the toolbar.
        int top = listener.getTopViewsHeight() - listener.getToolbarHeight();
        // The padding is set only when it differs, which avoids a needless relayout on every
        // global layout pass.
        if (content.getPaddingTop() != top) {
            content.setPadding(content.getPaddingLeft(), top, content.getPaddingRight(), content.getPaddingBottom());
        }
    }
}
