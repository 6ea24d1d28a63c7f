package app.tasks2

import android.content.Context
import android.util.Log
import app.ui.DeferredRunnable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs one of three unrelated actions chosen by kind; target must be of the type that kind casts
 * to, or run throws ClassCastException.
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as GetAllWalletsUseCase).run { cache?.values?.forEach { it.refresh() } }
            1 -> (target as androidx.fragment.app.f_2.g_2).run {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (info in c) {
                    (info as androidx.fragment.app.f_2.h_2).a.c(this)
                }
            }
            else -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute(DeferredRunnable(target as Context, 3))
        }
    }
}
