/*
 * Adapts a seven-argument Kotlin function to RxJava's Function7, forwarding all arguments in
 * order.
 */
package app.bundle

import io.reactivex.rxjava3.functions.Function7

class Zip7Adapter(private val zipper: (t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any) -> Any) :
    Function7<Any, Any, Any, Any, Any, Any, Any, Any> {
    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any, p7: Any) = zipper(p1, p2, p3, p4, p5, p6, p7)
}
