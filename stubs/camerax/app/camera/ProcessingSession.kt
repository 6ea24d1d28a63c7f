// The processing capture session under the name app.adapters.DeferredTask kind 4 reads it by (stand-in, stubs/camerax).
package app.camera

typealias ProcessingSession = androidx.camera.camera2.internal.ProcessingCaptureSession
