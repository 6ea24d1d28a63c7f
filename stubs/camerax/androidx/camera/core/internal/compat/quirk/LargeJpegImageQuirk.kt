// Stand-in for CameraX core's LargeJpegImageQuirk (CameraX is not served): the quirk of devices whose JPEG images carry
// padding after their end marker. The stand-in keeps no device lists (Robolectric's device is none of the listed models):
// [a] (the Samsung models) is empty and [b] (the Vivo check) finds none.
package androidx.camera.core.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class LargeJpegImageQuirk : Quirk {
    companion object {
        /** The Samsung models (upper case) whose JPEG images are too large. */
        @JvmField
        val a: Set<String> = emptySet()

        /** Whether this device is one of the Vivo models whose JPEG images are too large. */
        @JvmStatic
        fun b(): Boolean = false
    }
}
