package A

/** CameraX's Logger under the name this package's users give it; [a] is its debug log (androidx.camera.core.Logger.d). */
object b0_2 {
    @JvmStatic
    fun a(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)
}
