// Stand-in for CameraX's PreviewView (androidx.camera.view), which no registry serves in a form this build takes: the
// view a camera preview is drawn in, and the states its stream goes through. No camera draws into it here.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PreviewView(context: Context) : FrameLayout(context) {

    /** Whether the camera's frames are reaching the view. */
    enum class StreamState { IDLE, STREAMING }

    internal val previewStreamState = MutableLiveData(StreamState.IDLE)

    /** The preview's stream state as the screen observes it. */
    fun getPreviewStreamState(): LiveData<StreamState> = previewStreamState
}
