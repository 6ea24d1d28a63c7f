package D

/** CameraX's DeferrableSurface under the name this package's users give it. */
typealias V_2 = androidx.camera.core.impl.DeferrableSurface
