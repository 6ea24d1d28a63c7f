// Stand-in for CameraX's non-blocking image analyzer (CameraX is not served), under the short name
// app.adapters.DeferredTask kind 0 reads it by: it keeps only the newest frame and hands it to the analyzer once.
package androidx.camera.core

class c_2(private val analyzer: (ImageProxy) -> Unit) {
    /** The lock the cached frame and the pending marker are read and written under. */
    @JvmField
    val o0 = Any()

    /** The newest frame not yet analyzed. */
    @JvmField
    var p0: ImageProxy? = null

    /** The posted hand-on that has not run yet. */
    @JvmField
    var q0: Any? = null

    /** Analyzes [image], then closes it so the camera gets its buffer back. */
    fun f(image: ImageProxy) {
        image.use(analyzer)
    }
}
