// Stand-in for CameraX's OpenGL helpers (CameraX is not served): the renderer's input formats and its state checks.
package app.render.gl

import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    /** The kind of frames the renderer's shader program samples. */
    enum class InputFormat { DEFAULT, YUV }

    /** Throws IllegalStateException unless [initialized] holds [expected]. */
    @JvmStatic
    fun checkInitialized(initialized: AtomicBoolean, expected: Boolean) {
        check(initialized.get() == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    /** Throws IllegalStateException unless the calling thread is the renderer's GL thread. */
    @JvmStatic
    fun checkGlThread(glThread: Thread?) {
        check(Thread.currentThread() === glThread) { "Method call must be on the GL thread" }
    }
}
