// Stand-in for CameraX camera2's Camera2CameraImpl (CameraX is not served; Robolectric has no camera): the camera's
// executor and whether its MeteringRepeating session (the repeating surface a capture-only camera needs) is attached.
package androidx.camera.camera2.internal

import java.util.concurrent.Executor

class Camera2CameraImpl(@JvmField val mExecutor: Executor) {
    /** The attached MeteringRepeating session, if any; no use case attaches one here. */
    @Volatile
    @JvmField
    var mMeteringRepeatingSession: Any? = null

    fun isMeteringRepeatingAttached(): Boolean = mMeteringRepeatingSession != null

    /** The camera device's state callback; [reopener] is the camera's reopen after a device error, which a close cancels. */
    inner class StateCallback {
        val reopener = ScheduledReopen()

        /** A reopen of the camera; once cancelled it is not run (no device errors here, so none is scheduled). */
        inner class ScheduledReopen {
            @Volatile
            var isCancelled = false
                private set

            fun cancel() {
                isCancelled = true
            }
        }
    }
}
