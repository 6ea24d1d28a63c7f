// Stand-in for one of CameraX camera2's compiled runnables, under the short name the merged
// app.relay.socket.SuccessListenerAdapter builds it by: kind 1 runs the focus control's AE precapture with its completer.
package A

import androidx.concurrent.futures.CallbackToFutureAdapter

class F_2(private val kind: Int, private val owner: Any, private val completer: CallbackToFutureAdapter.Completer<Any?>) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (owner as t.w0_2).triggerAePrecapture(completer)
        }
    }
}
