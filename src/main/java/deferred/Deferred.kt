package deferred

import java.util.concurrent.Callable

/** A value loaded on its first read (by the task given) and kept for later reads. */
class Deferred<T>(task: Callable<T>) {
    val value: T by lazy { task.call() }

    companion object {
        @JvmStatic
        fun <T> of(task: Callable<T>): Deferred<T> = Deferred(task)
    }
}
