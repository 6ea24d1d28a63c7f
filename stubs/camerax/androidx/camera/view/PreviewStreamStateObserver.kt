// Stand-in for CameraX's PreviewStreamStateObserver (androidx.camera.view): it keeps a preview's stream state, which
// the camera's callbacks move between IDLE and STREAMING.
package androidx.camera.view

import androidx.lifecycle.MutableLiveData

class PreviewStreamStateObserver(private val previewStreamStateLiveData: MutableLiveData<PreviewView.StreamState>) {

    private var previewStreamState: PreviewView.StreamState? = null

    /** The preview's implementation, whose next frame the stream flow waits for. */
    lateinit var previewViewImplementation: PreviewViewImplementation

    constructor(
        previewStreamStateLiveData: MutableLiveData<PreviewView.StreamState>,
        previewViewImplementation: PreviewViewImplementation,
    ) : this(previewStreamStateLiveData) {
        this.previewViewImplementation = previewViewImplementation
    }

    /** Records the new state and hands it to the preview's observers, once per change. */
    fun updatePreviewStreamState(streamState: PreviewView.StreamState) {
        synchronized(this) {
            if (previewStreamState == streamState) return
            previewStreamState = streamState
        }
        previewStreamStateLiveData.postValue(streamState)
    }
}
