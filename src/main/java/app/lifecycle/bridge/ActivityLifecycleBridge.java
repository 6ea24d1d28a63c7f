package app.lifecycle.bridge;

import android.app.Activity;

import androidx.lifecycle.j_2;

import java.util.List;

/**
 * Forwards activity lifecycle events and exposes those not yet delivered.
 */
public interface ActivityLifecycleBridge {

    void dispatch(Activity activity, j_2.a_2 event);

    List<j_2.a_2> getPendingEvents();
}
