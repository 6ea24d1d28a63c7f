/*
 * Routes one stored value, param, to several callback roles, with handler used only in
 * attachCompleter to pick a branch. Each role casts param to its own type: a five-way combining
 * function, a capture pipeline or request listener, a scheduled future, a result consumer, or a
 * runnable.
 */
package app.tasks

import androidx.camera.camera2.internal.Camera2CapturePipeline as CapturePipeline
import capture.RequestTracker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import functional.FiveMapper
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ScheduledFuture

class ContinuationHandler(val param: Any?, val handler: Int) : OnSuccessListener<Any?>, FiveMapper,
    OnCompleteListener<Any?>, Continuation<Any?, Task<Any?>>, FutureAdapter.Resolver<Any?> {

    /**
     * Succeeds only when all five notifications carry a value. An error or an empty completion in
     * any of them leaves that value null and leads to the throw below, which falls back to
     * IllegalStateException when no notification carries an error.
     */
    override fun apply(n1: Any, n2: Any, n3: Any, n4: Any, n5: Any): Any {
        val t1 = n1 as Notification<*>
        val t2 = n2 as Notification<*>
        val t3 = n3 as Notification<*>
        val t4 = n4 as Notification<*>
        val t5 = n5 as Notification<*>

        val receiver1 = t1.value
        val receiver2 = t2.value
        val receiver3 = t3.value
        val receiver4 = t4.value
        val receiver5 = t5.value

        if (receiver1 != null && receiver2 != null && receiver3 != null && receiver4 != null && receiver5 != null) {
            val zipper = param as (Any, Any, Any, Any, Any) -> Any

            // Zipping five single-value Singles yields a Single that emits the combining
            // function's result on subscription.
            return Single.zip(
                Single.just(receiver1),
                Single.just(receiver2),
                Single.just(receiver3),
                Single.just(receiver4),
                Single.just(receiver5)
            ) { given0, given1, given2, given3, given4 -> zipper(given0, given1, given2, given3, given4) }
        }

        // first error among the notifications, in order
        throw t1.error ?: t2.error ?: t3.error ?: t4.error ?: t5.error ?: IllegalStateException()
    }

    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        // Branch 4 runs the post-capture step and completes the future at once with null. Any
        // other value stores the completer on the request listener so that it completes later.
        // Each branch returns its debug tag.
        when (handler) {
            4 -> {
                (param as CapturePipeline.Pipeline).control.captureHelper.postCapture()

                var tag = "invokePostCaptureFuture"

                completer.set(null)

                return tag
            }

            else -> {
                val listener = param as RequestTracker.RequestCompleteListener

                listener.completer = completer

                var tag = "RequestCompleteListener[$listener]"

                return tag
            }
        }
    }

    /**
     * Cancels the scheduled future once the task finishes, whether it succeeded or failed, passing
     * false so a running task is not interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        (param as ScheduledFuture<*>).cancel(false)
    }

    override fun onSuccess(result: Any?) {
        (param as (Any?) -> Unit).invoke(result)
    }

    /**
     * Runs the runnable and always continues with an already-completed task holding null.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        (param as Runnable).run()

        return Tasks.forResult(null)
    }
}
