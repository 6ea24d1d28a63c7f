// Stand-in for CameraX's image-capture node callback (CameraX is not served; Robolectric has no camera): it tells the
// picture request in progress that its capture has started.
package app.util6

/** The capture-started signal of [stage]'s camera callback, run on the main thread (DeferredRunnable kind 0). */
class CaptureTrigger(val stage: CaptureStage)
