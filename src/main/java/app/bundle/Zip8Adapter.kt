/*
 * Adapts an eight-argument Kotlin function to RxJava's Function8, forwarding all arguments in
 * order, so it can serve as an eight-source Single.zip combiner.
 */
package app.bundle

import io.reactivex.rxjava3.functions.Function8

class Zip8Adapter(private val zipper: (t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any, t8: Any) -> Any) :
    Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any> {
    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any, p7: Any, p8: Any) = zipper(p1, p2, p3, p4, p5, p6, p7, p8)
}
