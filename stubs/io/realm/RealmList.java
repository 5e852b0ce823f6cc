// Stand-in for Realm (in-memory, for running under Robolectric): list field of a model.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A plain ArrayList. The public no-arg constructor lets Gson fill it from a JSON array. Stored
 * copies get their own RealmList with copied elements.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
