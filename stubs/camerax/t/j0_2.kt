// Stand-in for CameraX camera2's capture session (CameraX is not served; Robolectric has no camera), under the short
// name app.text.TaskSignalAdapter reads it by: the lock its state is kept under and the completer its release ends.
package t

import androidx.concurrent.futures.CallbackToFutureAdapter

class j0_2 {
    /** The session's lock. */
    @JvmField
    val a = Any()

    /** Completes when the session is released; at most one release waits on it. */
    @JvmField
    var k: CallbackToFutureAdapter.Completer<*>? = null
}
