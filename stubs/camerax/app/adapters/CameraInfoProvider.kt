// Stand-in for CameraX's camera runtime object (CameraX is not served, and Robolectric has no camera): the camera
// provider (app.wallet8.CameraManager) holds it once initialised (app.support2.CameraSizeConfig kind 2).
package app.adapters

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class CameraInfoProvider {
    /** Completes when the runtime is initialised (app.wallet8.PropertyLambda); with no camera to open, at once. */
    val info: ListenableFuture<*> = Futures.immediateVoidFuture()
}
