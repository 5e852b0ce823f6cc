package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.interfaces.IBottomSheetVA;
import air.com.musclemotion.interfaces.view.IBaseVA;

import java.util.ArrayList;

/**
 * Container view whose bottom sheets show a day's workouts.
 */
public interface IPlansAndWorkoutsVA extends IBaseVA, IBottomSheetVA {
    void showWorkouts(String day, ArrayList<String> workouts);
    void clearAllSelections();
    void hideBottomSheets();
}
