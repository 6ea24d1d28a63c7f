// Stand-in for CameraX's image-capture node (CameraX is not served; Robolectric has no camera): the node's camera
// callback, which tells the picture request in progress that its capture has started.
package app.util6

/** The capture-started signal of [stage]'s camera callback, run on the main thread (DeferredRunnable kind 0). */
class CaptureTrigger(val stage: CaptureStage)

/** A capture node: the picture request it is taking now, null between requests. */
class CaptureStage {
    @Volatile
    var currentRequest: CaptureRequest? = null
}

/** One picture request and the callback that hears its progress. */
class CaptureRequest(val callback: Callback) {
    fun interface Callback {
        fun onStarted()
    }
}
