/*
 * Acts as five callback types, and each method casts target to the single type that it needs. Any
 * mismatch throws ClassCastException. Each instance is therefore usable only for the one role that
 * matches what target holds.
 */
package app.text

import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import result.EvmResult
import java.util.concurrent.CountDownLatch
import t.j0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.core.view.accessibility.AccessibilityViewCommand
import io.reactivex.rxjava3.core.SingleEmitter

class TaskSignalAdapter(private val target: Any) : OnCompleteListener<Any>, AccessibilityViewCommand,
    Continuation<Any, Any?>, androidx.arch.core.util.Function<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?> {

     override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The result of expandOrCollapse is returned as whether the accessibility command was
        // handled.
        return DragHandleClicks.expandOrCollapse(target as BottomSheetDragHandleView)
    }

    override fun apply(o: Any?): Any? {
        return (target as (Any?) -> Any?).invoke(o)
    }

    // Stores the release completer on the session while holding its lock
      override fun attachCompleter(k: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = target as j0_2
        // The check and the assignment happen together under session.a, so two concurrent callers
        // cannot both see k as null.
        synchronized(session.a) {
            // Throws IllegalStateException if a completer is already stored, so a second call on
            // the same session fails while k is still set.
            Preconditions.checkState(session.k == null, "Release completer expected to be null")
            session.k = k
            return "Release[session=$session]"
        }
    }

    /**
     * Both outcomes go through onSuccess, so the emitter never errors. A failed task with a null
     * exception is wrapped as a new Throwable.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            (target as SingleEmitter<Any>).onSuccess(EvmResult.EvmSuccess(task.result))
        } else {
            (target as SingleEmitter<Any>).onSuccess(EvmResult.EvmFailure<Any>(task.exception ?: Throwable()))
        }
    }

   /**
    * Only releases one count on the latch. The task's result is not read, and the continuation
    * yields null.
    */
   override fun then(task: Task<Any>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
