/*
 * A list of muscles read by field name, together with the server time it was produced.
 */
package air.com.musclemotion.entities.response;

import air.com.musclemotion.entities.MuscleItemCJ;

import java.util.List;

/**
 * The server's list of sub-muscles with the server time it was made at.
 */
public class MuscleItemsEntity {
    /**
     * A long number, kept so a later request can compare against it.
     */
    private long currentTimestamp;
    private List<MuscleItemCJ> muscleItems;

    public long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public List<MuscleItemCJ> getMuscleItems() {
        return muscleItems;
    }
}
