/*
 * Runs one of five unrelated deferred jobs, chosen by kind, on a payload whose type depends on
 * that kind; a mismatched payload throws ClassCastException. Kinds 0 through 3 are matched
 * exactly, and any other value runs the session teardown.
 */
package app.adapters

import android.os.Handler
import android.os.Looper
import app.camera.CameraExtensionSession
import app.camera.ProcessingSession
import app.camera.tasks.SessionTask
import app.home.FilterCalendarFragment
import app.tasks.TaskHolder
import app.ui.binding.FilterCalendarBinding
import app.ui.binding.contentView
import androidx.camera.core.Logger

class DeferredTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val analyzer = payload as androidx.camera.core.c_2
                // The lock on o0 makes clearing q0 and taking p0 one step. p0 is set to null
                // before f receives its value.
                synchronized(analyzer.o0) {
                    analyzer.q0 = null
                    val latestImage = analyzer.p0
                    if (latestImage != null) {
                        analyzer.p0 = null
                        analyzer.f(latestImage)
                    }
                }
            }

            1 -> {
                val fragment = payload as FilterCalendarFragment
                // Only the bottom padding changes; the other three sides are read back and kept. A
                // null binding throws, and the value of bottomPadding must be a Number.
                val binding = fragment.binding!!
                val contentView = (binding as FilterCalendarBinding).contentView
                val bottomPadding = (fragment.bottomPadding.value as Number).toInt()
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop,
                    contentView.paddingRight,
                    bottomPadding
                )
            }

            2 -> {
                // Posts the holder's task to the main looper's queue instead of running it now.
                Handler(Looper.getMainLooper()).post((payload as TaskHolder).task)
            }

            3 -> {
                val closeTask = payload as CameraExtensionSession.StateCallback.CloseTask
                // getAndSet means only the first run for a given close task schedules the
                // SessionTask; later runs see true and do nothing.
                if (!closeTask.started.getAndSet(true)) {
                    val stateCallback = closeTask.owner
                    val cameraExtensionSession = stateCallback.owner
                    cameraExtensionSession.executor.execute(SessionTask(closeTask, 1))
                }
            }

            else -> {
                val session = payload as ProcessingSession
                Logger.debug(
                    "ProcessingCaptureSession",
                    "== deInitSession (id=" + session.id + ")"
                )
                // Logs the session id before calling deInitSession on the processor.
                session.processor.deInitSession()
            }
        }
    }
}
