// Stand-in for CameraX camera2's focus and metering control (CameraX is not served; Robolectric has no camera), under
// the short name the merged app.relay.socket.SuccessListenerAdapter reads it by: the executor [b] its work runs on, and
// the auto-exposure precapture, which with no camera has nothing to wait for and completes at once.
package t

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class w0_2(@JvmField val b: Executor) {
    fun triggerAePrecapture(completer: CallbackToFutureAdapter.Completer<Any?>) {
        completer.set(null)
    }
}
