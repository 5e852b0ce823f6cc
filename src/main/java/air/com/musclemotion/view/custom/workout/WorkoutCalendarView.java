/*
 * Builds a whole month view in code: a header with arrows and the month name, a row of weekday
 * names, and six rows of seven day cells. Each cell is keyed by its date string in WorkoutUtils'
 * start format. That one format is used for the workouts map, for selectedDay and for selectDay's
 * input. Every change of month, workouts or selection rebuilds the grid through showMonth.
 */
package air.com.musclemotion.view.custom.workout;

import air.com.musclemotion.R;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.utils.WorkoutUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * A month of days, Monday first. Days with workouts are marked; a tapped day is selected and
 * reported with its workout ids (null for a day without workouts).
 */
public class WorkoutCalendarView extends LinearLayout {

    public interface WorkoutCalendarListener {
        void onDayClicked(String day, List workouts);
    }

    /**
     * Six weeks give 42 cells. The longest possible span is 6 days before the 1st plus 31 days,
     * which is 37, so every month fits.
     */
    private static final int WEEKS = 6;

    /**
     * Keys in the map passed to setWorkouts, and strings passed to selectDay, must use this
     * format, or they won't match any cell.
     */
    private final DateFormat dateFormat = WorkoutUtils.getStartDateFormat();
    /**
     * This always holds the first day of the month on screen. The arrows, selectDay and showMonth
     * all change or read this one instance.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView monthTitle;
    private final LinearLayout daysGrid;
    /**
     * Workout ids are stored by date string. A day is marked only if its key is present, even when
     * its list is empty.
     */
    private HashMap<String, List<RealmString>> workouts = new HashMap<>();
    private WorkoutCalendarListener listener;
    @Nullable
    private String selectedDay;

    public WorkoutCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageButton previous = createArrow(R.drawable.ic_arrow_left, R.string.previous_month, -1);
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        monthTitle.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text));
        ImageButton next = createArrow(R.drawable.ic_arrow_right, R.string.next_month, 1);
        header.addView(previous);
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        // This array is indexed from 1, where 1 is Sunday and 7 is Saturday.
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // This maps columns to weekdays with Monday first. For i = 0 the index is 2 (Monday),
            // for i = 5 it is 7 (Saturday), and for i = 6 it is 0 + 1 = 1 (Sunday).
            weekDays.addView(createCell(names[(i + 1) % 7 + 1]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDays);

        daysGrid = new LinearLayout(context);
        daysGrid.setOrientation(VERTICAL);
        addView(daysGrid);
        showMonth();
    }

    public void setWorkoutCalendarListener(WorkoutCalendarListener listener) {
        this.listener = listener;
    }

    public void setWorkouts(@Nullable HashMap<String, List<RealmString>> workouts) {
        // A null map becomes an empty one, so createDayCell can look up any date without a null
        // check.
        this.workouts = workouts == null ? new HashMap<>() : workouts;
        showMonth();
    }

    public void clearSelection() {
        selectedDay = null;
        showMonth();
    }

    /**
     * Shows the month of the day and selects it.
     */
    public void selectDay(String day) {
        try {
            // A string that doesn't parse throws and is ignored. The month and the selection then
            // stay as they were.
            month.setTime(dateFormat.parse(day));
            // The month goes back to day 1, which keeps the first-day rule that showMonth relies
            // on.
            month.set(Calendar.DAY_OF_MONTH, 1);
            selectedDay = day;
            showMonth();
        } catch (java.text.ParseException ignored) {
        }
    }

    private ImageButton createArrow(int icon, int description, int monthStep) {
        ImageButton arrow = new ImageButton(getContext());
        arrow.setImageResource(icon);
        arrow.setBackground(null);
        arrow.setContentDescription(getContext().getString(description));
        arrow.setOnClickListener(v -> {
            // Calendar.add carries into the year, so going back from January shows December of the
            // year before.
            month.add(Calendar.MONTH, monthStep);
            showMonth();
        });
        return arrow;
    }

    private TextView createCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setText(text);
        cell.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_day_text));
        return cell;
    }

    private void showMonth() {
        // "LLLL" is the month name as it is written when it stands alone, which some locales need
        // for a title.
        monthTitle.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(month.getTime()));
        daysGrid.removeAllViews();
        // The walk uses a copy, so the month field still points at the 1st after the grid is
        // built.
        Calendar day = (Calendar) month.clone();
        // This counts how many days the 1st is after Monday. A month starting on Monday
        // (DAY_OF_WEEK 2) gives 0, Sunday (1) gives 6, and Saturday (7) gives 5. The grid then
        // starts on that Monday.
        int offset = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DATE, -offset);
        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(createDayCell(day), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DATE, 1);
            }
            daysGrid.addView(row);
        }
    }

    private View createDayCell(Calendar day) {
        String date = dateFormat.format(day.getTime());
        TextView cell = createCell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        cell.setTag(date);
        // Only the month field is compared. That is enough because the 42 days shown cover at most
        // the month before, this month and the month after.
        boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        List<RealmString> dayWorkouts = workouts.get(date);
        // Selection wins over the workout mark, and the workout mark wins over the plain colours.
        // Days outside the month are only grey when they have neither.
        if (date.equals(selectedDay)) {
            cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_selected));
            cell.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (dayWorkouts != null) {
            cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_day_workout));
            cell.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_workout_text));
        } else {
            cell.setTextColor(ContextCompat.getColor(getContext(), inMonth ? R.color.calendar_day_text : R.color.gray));
        }
        // The date and its list are captured when the cell is built. The report sends the list as
        // it was then, or null for a day without workouts. Tapping a day outside the month selects
        // it without changing the month shown.
        cell.setOnClickListener(v -> {
            selectedDay = date;
            showMonth();
            if (listener != null) {
                listener.onDayClicked(date, dayWorkouts);
            }
        });
        return cell;
    }
}
