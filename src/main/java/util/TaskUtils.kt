package util

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Cancels a view model's running task, if it holds one; a task that is absent or already
 * disposed is left as it is.
 */
object TaskUtils {
    @JvmStatic
    fun cancel(task: Disposable?) {
        if (task != null && !task.isDisposed) task.dispose()
    }
}
