package app.rx

import io.reactivex.rxjava3.functions.Function3

/**
 * Combines three values into one (app.util6.ResultHandler zips three results with it); usable wherever RxJava
 * takes a Function3.
 */
interface CombineFunction3 : Function3<Any, Any, Any, Any> {
    fun combine(first: Any?, second: Any?, third: Any?): Any?

    override fun apply(t1: Any, t2: Any, t3: Any): Any = combine(t1, t2, t3)!!
}
