package app.util6

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The executors the camera steps hand their results to. */
object CameraExecutors {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs each task on the main thread's looper. */
    @JvmStatic
    fun mainThreadExecutor(): Executor = Executor { mainHandler.post(it) }
}
