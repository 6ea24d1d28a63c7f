/*
 * Pairs two strings in argument order, as an RxJava BiFunction for combining two string streams.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

object PairBuilder : BiFunctionStep<String, String,Pair<String,String>> {

    override fun apply(first: String, second: String): Pair<String, String> {
        return Pair(first,second)
    }

}
