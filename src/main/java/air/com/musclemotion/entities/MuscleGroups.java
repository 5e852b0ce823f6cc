/*
 * A Realm-stored set of four muscle-id lists read by Gson from the matching keys. Each list holds
 * RealmString wrappers, because Realm lists here hold objects rather than plain strings.
 */
package air.com.musclemotion.entities;

import air.com.musclemotion.realm.RealmString;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The muscle ids of an exercise by role: target muscles, synergists, stabilizers and the muscles
 * it lengthens.
 */
public class MuscleGroups extends RealmObject {

    @SerializedName("targets")
    private RealmList<RealmString> targets;

    @SerializedName("synergists")
    private RealmList<RealmString> synergists;

    @SerializedName("stabilizers")
    private RealmList<RealmString> stabilizers;

    @SerializedName("lengthenings")
    private RealmList<RealmString> lengthenings;

    /**
     * Returns the stored list itself; on a managed object, changes to it must happen inside a
     * Realm write.
     */
    public RealmList<RealmString> getTargets() {
        return targets;
    }

    public RealmList<RealmString> getSynergists() {
        return synergists;
    }

    public RealmList<RealmString> getStabilizers() {
        return stabilizers;
    }

    public RealmList<RealmString> getLengthenings() {
        return lengthenings;
    }
}
