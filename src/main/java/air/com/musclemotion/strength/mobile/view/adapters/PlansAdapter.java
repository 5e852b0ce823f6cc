/*
 * Shows a list of plans, one row each, with the name, description and coach line, plus a weeks
 * label for plans of type mm_plans. setItems swaps the list and redraws all rows, and
 * onBindViewHolder fills a row from its PlanEntity. Tapping a row passes its entity to the
 * listener set through setOnPlanClickListener. The constructor's context supplies the strings.
 */
package air.com.musclemotion.strength.mobile.view.adapters;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.utils.WorkoutUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlansViewHolder> {

    /**
     * The coach label is read from resources on the first bind and reused for every later row.
     */
    private String coach;
    private Context mContext;
    private OnPlanClickListener onPlanClickListener;
    @Nullable
    private List<PlanEntity> mItems;

    public PlansAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(@Nullable List<PlanEntity> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setOnPlanClickListener(OnPlanClickListener onPlanClickListener) {
        this.onPlanClickListener = onPlanClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final PlansViewHolder holder, int position) {
        final PlanEntity entity = mItems.get(position);

        // Calling equals on the constant keeps a null type from throwing; plans with a null type
        // get no weeks label.
        if ("mm_plans".equals(entity.getType())) {
            holder.dayAndWeek.setText(
                    WorkoutUtils.getWeeksNumberName(mContext, entity.getNumberOfWeeks())
            );
            holder.dayAndWeek.setVisibility(View.VISIBLE);
        } else {
            // Resetting the visibility here matters because a recycled row may still show a weeks
            // label from an earlier mm_plans entity.
            holder.dayAndWeek.setVisibility(View.GONE);
        }

        holder.planName.setText(entity.getName());

        holder.descriptionView.setText(entity.getDescription());
        if (coach == null){
            coach = mContext.getString(R.string.coach);
        }
        // With label L and coach name N, the text is "L N"; a null or empty coach name still gives
        // the label followed by a trailing space.
        String text = coach + " " + (!TextUtils.isEmpty(entity.getCoachName()) ? entity.getCoachName() : "");
        holder.coachName.setText(text);

        // The listener field is read at tap time, so a listener set after binding still gets the
        // taps; with a null listener, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onPlanClickListener != null) {
                onPlanClickListener.onClick(entity);
            }
        });
    }

    @NonNull
    @Override
    public PlansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlansViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, parent, false));
    }

    public static class PlansViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dayAndWeek)
        public TextView dayAndWeek;
        @BindView(R.id.planName)
        public TextView planName;
        @BindView(R.id.descriptionView)
        public TextView descriptionView;
        @BindView(R.id.coachName)
        public TextView coachName;

        public PlansViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnPlanClickListener {
        void onClick(PlanEntity entity);
    }
}
