// Stand-in for CameraX's virtual camera control of a shared stream (CameraX is not served; Robolectric has no camera),
// under the obfuscated name app.tasks3.ImageCaptureTask gives it: [c] is the virtual camera it controls.
package P

class m_2(@JvmField val c: VirtualCamera) {
    /** A virtual camera: [e] is the use case sharing its parent camera's stream (a P.c_2). */
    class VirtualCamera(@JvmField val e: Any?)
}
