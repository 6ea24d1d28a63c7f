// Stand-in for the initialisation callback of CameraX's provider (CameraX is not served): completes the provider's
// future when the camera runtime's initialisation ends.
package app.wallet8

import app.adapters.CameraInfoProvider
import com.google.common.util.concurrent.FutureCallback
import futures.CameraFuture

class FeeResult(private val completer: CameraFuture.CaptureRequestOptions<Any?>, private val cameraX: CameraInfoProvider) :
    FutureCallback<Any?> {
    /** The provider's future yields the runtime that is now initialised. */
    override fun onSuccess(result: Any?) {
        completer.onSuccess(cameraX)
    }

    override fun onFailure(t: Throwable) {
        completer.onFailure(t)
    }
}
