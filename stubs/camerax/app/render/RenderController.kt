// Stand-in for CameraX's default surface processor and its OpenGL renderer (CameraX is not served; Robolectric has
// no GL): the renderer keeps the input format its program was built for and rebuilds the program when it changes.
package app.render

import app.render.gl.GlChecks
import java.util.concurrent.atomic.AtomicBoolean

class RenderController(val renderer: GlRenderer)

/** A renderer made ready on [glThread], the thread its GL calls must come from. */
class GlRenderer(val glThread: Thread) {
    val initialized = AtomicBoolean(true)
    var inputFormat = GlChecks.InputFormat.DEFAULT

    /** The format the current program was built for. */
    var programState = GlChecks.InputFormat.DEFAULT
        private set

    /** Builds the shader program again for the current input format; [previous] is the program it replaces. */
    fun rebuildProgram(previous: GlChecks.InputFormat) {
        if (previous != inputFormat) programState = inputFormat
    }
}
