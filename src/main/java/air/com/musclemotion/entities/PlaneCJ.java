/*
 * Realm-stored, Gson-filled plane holding an id, a name and its list of ActionPlaneCJ actions.
 * Equality and hashing use only id and name, so two planes with the same id and name are equal
 * whatever their actions.
 */
package air.com.musclemotion.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PlaneCJ extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String planeId;

    @SerializedName("name")
    private String name;

    @SerializedName("actions")
    private RealmList<ActionPlaneCJ> actions;

    public RealmList<ActionPlaneCJ> getActions() {
        return actions;
    }

    public String getName() {
        return name;
    }

    public String getPlaneId() {
        return planeId;
    }

    public void setActions(RealmList<ActionPlaneCJ> actions) {
        this.actions = actions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaneId(String planeId) {
        this.planeId = planeId;
    }

    @Override
    public String toString() {
        return "PlaneCJ{" +
                "planeId='" + planeId + '\'' +
                ", name='" + name + '\'' +
                ", actions=" + actions +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Compares runtime classes rather than using instanceof, so a subclass instance never
        // equals a plain PlaneCJ.
        if (o == null || getClass() != o.getClass()) return false;

        final PlaneCJ planeCJ = (PlaneCJ) o;

        // Null-safe: two null ids count as equal, but a null id against a non-null id does not.
        if (planeId != null ? !planeId.equals(planeCJ.planeId) : planeCJ.planeId != null) return false;
        return name != null ? name.equals(planeCJ.name) : planeCJ.name == null;
    }

    @Override
    public int hashCode() {
        int result = planeId != null ? planeId.hashCode() : 0;
        // Standard 31-multiplier combine over the same two fields as equals; for id "a" (hash 97)
        // and a null name the result is 31 * 97 + 0 = 3007.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

}
