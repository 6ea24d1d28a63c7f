// Stand-in for CameraX camera2's ExtraSupportedOutputSizeQuirk (CameraX is not served): the quirk of devices that
// support output sizes their stream configuration map does not list.
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class ExtraSupportedOutputSizeQuirk : Quirk
