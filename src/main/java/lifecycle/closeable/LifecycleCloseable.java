/*
 * Joins Closeable with a lifecycle observer so that close() runs when the observed lifecycle
 * reaches ON_DESTROY.
 */
package lifecycle.closeable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
    /**
     * Redeclared without throws IOException, so callers need not catch a checked exception, and
     * annotated so that lifecycle destruction calls it.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
