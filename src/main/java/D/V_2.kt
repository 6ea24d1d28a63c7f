package D

/** CameraX's DeferrableSurface under the name this package's users give it. */
typealias V_2 = androidx.camera.core.impl.DeferrableSurface

/** The error of a surface closed before its use (DeferrableSurface.SurfaceClosedException), under the name solana.data.SessionSurfaceHandler makes it by. */
fun androidx.camera.core.impl.DeferrableSurface.Companion.a_2(message: String, surface: V_2) = androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException(message, surface)
