// Stand-in for the future step wrapper of CameraX's provider (CameraX is not served): a Kotlin function that returns a
// future, as Guava's AsyncFunction.
package app.tasks2

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

class TaskWrapper(private val function: (Void?) -> Any?) : AsyncFunction<Void?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Void?): ListenableFuture<Any> = function(input) as ListenableFuture<Any>
}
