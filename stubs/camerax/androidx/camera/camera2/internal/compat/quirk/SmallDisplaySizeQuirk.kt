// Stand-in for CameraX camera2's SmallDisplaySizeQuirk (CameraX is not served): the quirk of devices that report a
// display smaller than their real one.
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class SmallDisplaySizeQuirk : Quirk
