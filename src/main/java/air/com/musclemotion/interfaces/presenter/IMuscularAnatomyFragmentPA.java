/*
 * The view asks for one body part by id. The model answers in a single call with the part, which
 * may be null, and its sub-muscle list.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.MuscleItemCJ;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * One body part of the muscular anatomy screen and its sub-muscles.
 */
public interface IMuscularAnatomyFragmentPA extends IBasePA {
    interface VA extends IBasePA.VA {
        void loadMuscle(String muscleId);
    }

    interface MA extends IBasePA.MA {
        void muscleLoaded(@Nullable AssetCJ muscle, List<MuscleItemCJ> subMuscles);
    }
}
