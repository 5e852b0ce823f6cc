/*
 * Fragments pass named events, with or without a Bundle of data, and back presses up to the host.
 */
package air.com.musclemotion.interfaces.workout;

import android.os.Bundle;

/**
 * Host activity of the workout fragments: events and back presses that the fragments pass up.
 */
public interface IEventActivityListener {
    void actionEvent(String eventName);

    void actionEvent(String eventName, Bundle data);

    void onFragmentBackPressed();
}
