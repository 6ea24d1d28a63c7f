/*
 * Performs cancellation or teardown work chosen by kind: cancelling a pending entry, invoking a
 * stored callback, finishing a camera session's open-configure-close cycle, or draining a task
 * queue. Each branch casts target to its expected type and changes that object's state directly.
 */
package app.tasks2

import camera.CameraSession
import camera.TaskQueue
import checks.StateChecks

class CleanupTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as PendingRegistry.PendingEntry).run {
                // When no future exists yet, the options are marked cancelled, and callback,
                // result and completer are cleared only if the result's future really cancels.
                request?.cancel()

                if (future == null) {
                    requestOptions.cancelled = true
                    val result = requestOptions.result
                    if (result != null && result.future.cancel(true)) {
                        requestOptions.callback = null
                        requestOptions.result = null
                        requestOptions.completer = null
                    }
                }
            }
            // The reference is read when this runs, so the function stored last is called; a null
            // element does nothing.
            1 -> (target as kotlin.jvm.internal.Ref.ObjectRef<*>).run { (element as Function0<*>?)?.invoke() }
            2 -> (target as CameraSession).run {
                // Both flags are reset before branching, so they are cleared whichever state
                // follows.
                closing = false
                opening = false
                log("OpenCameraConfigAndClose is done, state: $state", null)
                // Ordinals 1 and 4 require no pending operations before finish; ordinal 6 passes a
                // nonzero error code to the handler and otherwise completes with false; any other
                // state is only logged.
                when (state.ordinal) {
                    1, 4 -> {
                        StateChecks.checkState(null, pendingOps.isEmpty())
                        finish()
                    }
                    6 -> {
                        if (errorCode != 0) {
                            log("OpenCameraConfigAndClose in error: ${CameraSession.errorName(errorCode)}", null)
                            errorHandler.handle()
                        } else {
                            complete(false)
                        }
                    }
                    else -> {
                        log("OpenCameraConfigAndClose finished while in state: $state", null)
                    }
                }
            }
            else -> (target as TaskQueue).run {
                // Under the lock, an empty queue skips drain, and clear sits in finally so the
                // items are dropped even if drain throws.
                synchronized(lock) {
                    if (items.isNotEmpty()) {
                        try {
                            drain(items)
                        } finally {
                            items.clear()
                        }
                    }
                }
            }
        }
    }
}
