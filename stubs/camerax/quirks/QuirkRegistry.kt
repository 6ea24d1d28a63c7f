// Stand-in for CameraX core's DeviceQuirks (androidx.camera.core.internal.compat.quirk.DeviceQuirks; CameraX is not served)
// under the name app.wallet5.WalletHelper reads it by: [instance] is the quirks loaded for this device, none here.
package quirks

import androidx.camera.core.impl.Quirks

object QuirkRegistry {
    @JvmField
    val instance: Quirks = Quirks(emptyList())
}
