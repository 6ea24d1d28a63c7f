package D

/** CameraX's CaptureConfig under the name this package's users give it (app.tasks3.ImageCaptureTask). */
typealias O_2 = androidx.camera.core.impl.CaptureConfig
