package app.text

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import result.EvmResult
import java.io.Serializable

/**
 * Each method casts callback to its own type. apply_2 needs a function and onComplete needs a
 * SingleEmitter; a mismatch throws.
 */
class TaskResultListener(private val callback: Serializable) : OnCompleteListener<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
     override fun apply(o: Any): Any {
        return (callback as (Any?) -> Any).invoke(o)
    }

    override fun onComplete(task: Task<Any>) {
        // A failed task without an exception is still reported, with a plain Throwable as cause.
        if (task.isSuccessful) {
           (callback as io.reactivex.rxjava3.core.SingleEmitter<Any>).onSuccess(EvmResult.EvmSuccess(task.result))
        } else {
            (callback as io.reactivex.rxjava3.core.SingleEmitter<Any>).onSuccess(EvmResult.EvmFailure<Any>(task.exception ?: Throwable()))
        }
    }
}
