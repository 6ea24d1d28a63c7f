/*
 * Dispatches one of three jobs by kind: refreshing every cached wallet, completing all transition
 * infos for the target, or running a DeferredRunnable on a new single-thread executor.
 */
package app.tasks2

import android.content.Context
import android.util.Log
import app.ui.DeferredRunnable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DispatchTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // A null cache makes this a no-op.
            0 -> (target as GetAllWalletsUseCase).run { cache?.values?.forEach { it.refresh() } }
            1 -> target!!.run {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (info in TransitionEffects.transitionInfos(this)) {
                    TransitionEffects.complete(info, this)
                }
            }
            else -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute(DeferredRunnable(target as Context, 3))
        }
    }
}
