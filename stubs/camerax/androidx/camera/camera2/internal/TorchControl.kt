// Stand-in for CameraX camera2's TorchControl (CameraX is not served; Robolectric has no camera): the torch's state,
// switched at once.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class TorchControl {
    var torchEnabled = false
        private set

    /** Switches the torch and tells the completer when it is done. */
    fun enableTorchInternal(completer: CallbackToFutureAdapter.Completer<Void?>?, enabled: Boolean) {
        torchEnabled = enabled
        completer?.set(null)
    }
}
