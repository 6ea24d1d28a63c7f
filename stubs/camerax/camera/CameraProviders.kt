// Stand-in for the camera provider's shared instance (CameraX is not served): what its initialisation waits on.
package camera

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object CameraProviders {
    object Default {
        /** The shutdown of the previous camera runtime, which initialisation chains after; none is pending here. */
        val provider: ListenableFuture<*> = Futures.immediateVoidFuture()
    }
}
