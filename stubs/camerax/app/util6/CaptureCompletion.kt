// Stand-in for CameraX's picture request with its callbacks (CameraX is not served; Robolectric has no camera): the
// completer of the future that completes when the request's capture has completed.
package app.util6

import androidx.concurrent.futures.CallbackToFutureAdapter

class CaptureCompletion {
    /** Set when the capture-complete future is made (app.util6.NativeComponentListener kind 0). */
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
