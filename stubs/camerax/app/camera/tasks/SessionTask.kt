// Stand-in for CameraX's extension session steps (CameraX is not served). Kind 1 closes the session of a close task.
package app.camera.tasks

import app.camera.CameraExtensionSession

class SessionTask(private val payload: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (payload as CameraExtensionSession.StateCallback.CloseTask).owner.onClosed()
            else -> throw IllegalArgumentException("SessionTask kind $kind")
        }
    }
}
