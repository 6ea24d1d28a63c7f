// Stand-in for CameraX camera2's ExtraSupportedSurfaceCombinationsQuirk (CameraX is not served): the quirk of devices
// that support more surface combinations than their hardware level says.
package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.core.impl.Quirk

class ExtraSupportedSurfaceCombinationsQuirk : Quirk
