// Stand-in for the camera provider (CameraX is not served, and Robolectric has no camera): hands out one provider,
// binds a frame analyzer to a lifecycle and unbinds it when the lifecycle ends. No frames are produced.
package app.wallet8

import android.content.Context
import android.graphics.Bitmap
import app.adapters.CameraInfoProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class CameraManager private constructor() {
    private val bound = ArrayList<CameraController>()

    /** Held while the camera runtime's initialisation is set up (app.wallet8.CameraInitCallback). */
    val lock = Any()

    /** The camera runtime and application context, set when the provider is initialised (app.support2.CameraSizeConfig kind 2). */
    var cameraX: CameraInfoProvider? = null
    var context: Context? = null

    fun bindToLifecycle(owner: LifecycleOwner, analyzer: (Bitmap) -> Unit): CameraController {
        val controller = CameraController(this, analyzer)
        bound.add(controller)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = controller.unbind()
        })
        return controller
    }

    fun unbindAll() = bound.toList().forEach(CameraController::unbind)

    internal fun release(controller: CameraController) {
        bound.remove(controller)
    }

    /** The provider, ready at once: listeners run on their executor. */
    class Request internal constructor(private val manager: CameraManager) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get(): CameraManager = manager
    }

    companion object {
        val instance = CameraManager()

        @JvmStatic
        fun getInstance(context: Context): Request = Request(instance)
    }
}
