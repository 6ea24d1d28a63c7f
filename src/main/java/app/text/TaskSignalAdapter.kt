package app.text

import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import result.EvmResult
import java.util.concurrent.CountDownLatch
import t.j0_2

/**
 * Each method casts target to the type it needs, so only methods matching target's runtime type
 * can succeed.
 */
class TaskSignalAdapter(private val target: Any) : OnCompleteListener<Any>, v0.n_2,
    Continuation<Any, Any?>, Vm.b_2,
    Y.b_2.c_2 {

     override fun a(view: View): Boolean {
        return (target as BottomSheetDragHandleView).c()
    }

    override fun apply_2(o: Any?): Any? {
        return (target as (Any?) -> Any?).invoke(o)
    }

    // Stores the release completer on the session while holding its lock
      override fun d(k: Y.b_2.a_2): Any? {
        val session = target as j0_2
        synchronized(session.a) {
            // Precondition: session.k must still be null here, so an existing completer is not
            // replaced.
            A1.f_2.i("Release completer expected to be null", session.k == null)
            session.k = k
            return "Release[session=$session]"
        }
    }

    /**
     * A failed task without an exception still reports EvmFailure, using a plain Throwable.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            (target as wn.a_2.a_3).a(EvmResult.EvmSuccess(task.result))
        } else {
            (target as wn.a_2.a_3).a(EvmResult.EvmFailure(task.exception ?: Throwable()))
        }
    }

   /**
    * Counts the latch down whether the task succeeded or failed, and yields null.
    */
   override fun then(task: Task<Any>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
