package air.com.musclemotion.interfaces.model;

/**
 * Reads a body part and its sub-muscles from the local store.
 */
public interface IMuscularAnatomyFragmentMA extends IBaseMA {
    /**
     * Loads one body part by its id. The call returns nothing, so the result comes back later.
     */
    void loadMuscle(String muscleId);
}
