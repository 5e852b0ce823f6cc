/*
 * The presenter pushes one body part and its sub-muscles to the view in a single showMuscle call.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.MuscleItemCJ;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A body part with the list of its sub-muscles.
 */
public interface IMuscularAnatomyFragmentVA extends IBaseVA {
    void showMuscle(@Nullable AssetCJ muscle, List<MuscleItemCJ> subMuscles);
}
