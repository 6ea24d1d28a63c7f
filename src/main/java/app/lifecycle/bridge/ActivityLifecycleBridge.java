/*
 * Declares dispatching an activity's lifecycle events and listing the events still pending.
 */
package app.lifecycle.bridge;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import java.util.List;

public interface ActivityLifecycleBridge {

    void dispatch(Activity activity, Lifecycle.Event event);

    List<Lifecycle.Event> getPendingEvents();
}
