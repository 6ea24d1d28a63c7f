// Stand-in for CameraX's extension capture session (CameraX is not served; Robolectric has no camera): a session
// whose state callback closes it once, on the session's executor (app.adapters.DeferredTask kind 3).
package app.camera

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class CameraExtensionSession(@JvmField val executor: Executor) {
    var closed = false
        private set

    class StateCallback(@JvmField val owner: CameraExtensionSession) {
        /** Marks the session closed. */
        fun onClosed() {
            owner.closed = true
        }

        /** A close of the session, started at most once. */
        class CloseTask(@JvmField val owner: StateCallback) {
            @JvmField
            val started = AtomicBoolean()
        }
    }
}
