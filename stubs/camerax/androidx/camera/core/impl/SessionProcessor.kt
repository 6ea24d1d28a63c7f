// Stand-in for CameraX's session processor (CameraX is not served): the extension processing a session runs through.
package androidx.camera.core.impl

interface SessionProcessor {
    /** Ends the processing session the processor opened. */
    fun deInitSession()
}
