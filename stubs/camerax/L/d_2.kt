// Stand-in for CameraX's still-capture request of a shared stream (CameraX is not served; Robolectric has no camera),
// under the obfuscated name app.tasks3.ImageCaptureTask gives it: its future completes when the picture is taken.
package L

import P.c_2
import Y.b_2

class d_2(private val taker: c_2.PictureTaker, private val jpegQuality: Int, private val rotationDegrees: Int) : b_2.c_2<Void> {
    override fun d(completer: b_2.a_2<Void>): Any? {
        taker.takePicture(jpegQuality, rotationDegrees) { error ->
            if (error == null) completer.set(null) else completer.setException(error)
        }
        return "takePicture"
    }
}
