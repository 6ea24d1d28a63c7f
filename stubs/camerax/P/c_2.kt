// Stand-in for CameraX's stream sharing use case (CameraX is not served; Robolectric has no camera), under the
// obfuscated name app.tasks3.ImageCaptureTask gives it: [t] is its still-capture pipeline, null until the stream is set up.
package P

class c_2 {
    @JvmField
    var t: Pipeline? = null

    /** A still-capture pipeline: [a] takes its pictures. */
    class Pipeline(@JvmField val a: PictureTaker)

    fun interface PictureTaker {
        /** Takes a picture at [jpegQuality] turned by [rotationDegrees]; [onDone] gets null, or the error it failed with. */
        fun takePicture(jpegQuality: Int, rotationDegrees: Int, onDone: (Throwable?) -> Unit)
    }
}
