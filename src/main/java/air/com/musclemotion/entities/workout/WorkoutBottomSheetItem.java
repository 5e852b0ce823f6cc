/*
 * Rows are built only through the static factories, since the constructor is private. Each factory
 * fills just the fields its kind shows and leaves the rest null. The type is fixed at creation, so
 * a caller can switch on getType to pick how to draw a row. Title rows are the only kind that can
 * come back null, so callers that add them to a list must check first.
 */
package air.com.musclemotion.entities.workout;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * One row of a day's workout list: the day's title, a workout's header, a divider between
 * workouts, or one item of a workout.
 */
public class WorkoutBottomSheetItem {
    /**
     * Four distinct ints, 0 to 3, compared against getType.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_YELLOW_LINE = 2;
    public static final int TYPE_ITEM = 3;

    private final int type;
    private String title;
    private String subtitle;
    private String description;
    private WorkoutItemEntity item;

    /**
     * Private, so the factories are the only way in, which keeps the type and the filled fields in
     * step.
     */
    private WorkoutBottomSheetItem(int type) {
        this.type = type;
    }

    /**
     * No row for an empty title.
     */
    @Nullable
    public static WorkoutBottomSheetItem createTitleItem(@Nullable String title) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either input yields
        // null instead of a row.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        WorkoutBottomSheetItem row = new WorkoutBottomSheetItem(TYPE_TITLE);
        row.title = title;
        return row;
    }

    public static WorkoutBottomSheetItem createYellowLineItem() {
        return new WorkoutBottomSheetItem(TYPE_YELLOW_LINE);
    }

    public static WorkoutBottomSheetItem createHeaderItem(String name, String exercisesCount, String description) {
        WorkoutBottomSheetItem row = new WorkoutBottomSheetItem(TYPE_HEADER);
        row.title = name;
        // The exercise count arrives already as text; this row does no counting or formatting of
        // its own.
        row.subtitle = exercisesCount;
        row.description = description;
        return row;
    }

    public static WorkoutBottomSheetItem createWorkoutItem(WorkoutItemEntity item) {
        WorkoutBottomSheetItem row = new WorkoutBottomSheetItem(TYPE_ITEM);
        // The title takes the item's name at creation. A later getTitle returns that same
        // reference, not a fresh read of the item. A null item throws here.
        row.title = item.getName();
        row.item = item;
        return row;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public WorkoutItemEntity getItem() {
        return item;
    }
}
