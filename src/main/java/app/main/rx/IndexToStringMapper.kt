/*
 * Maps each click to its stored index as a string, for example 3 to "3".
 */
package app.main.rx

import io.reactivex.rxjava3.functions.Function

class IndexToStringMapper(private val index: Int) : Function<Unit, String> {
    override fun apply(clicked: Unit): String {
        return index.toString()
    }
}
