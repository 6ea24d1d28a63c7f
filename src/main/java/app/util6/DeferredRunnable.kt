/*
 * Runnable that performs one of four deferred actions on a target whose type depends on kind. It
 * may notify the current capture request that it started, doing nothing when none is current. It
 * may also step a process lifecycle owner through pause and stop, cancel a camera reopener, or
 * refresh a home screen presenter. A target that does not match its kind fails with
 * ClassCastException.
 */
package app.util6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.camera.camera2.internal.Camera2CameraImpl as CameraController
import app.screens.HomeScreen

class DeferredRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val request = (target as CaptureTrigger).stage.currentRequest
                if (request != null) {
                    request.callback.onStarted()
                }
            }
            1 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCount = owner.q
                val registry: LifecycleRegistry = owner.Z
                if (resumedCount == 0) {
                    owner.s = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // This check runs after the first block, so an s set there lets ON_STOP follow
                // ON_PAUSE in the same run.
                if (owner.e == 0 && owner.s) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.X = true
                }
            }
            2 -> (target as CameraController.StateCallback).reopener.cancel()
            else -> (target as HomeScreen.Callbacks).host.presenter.refresh()
        }
    }
}
