// Stand-in for CameraX camera2's DeviceQuirks (CameraX is not served): the quirks loaded for this device, looked up by
// class. The stand-in keeps no device lists (Robolectric's device is none of the listed models), so it loads none.
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

object DeviceQuirks {
    private val quirks = Quirks(emptyList())

    /** The loaded quirk of this class, or null when the device does not have it. */
    @JvmStatic
    fun <T : Quirk> get(quirkClass: Class<T>): T? = quirks.get(quirkClass)
}
