/*
 * Consumer that ignores every map of String to Boolean it receives.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.Consumer

object EmptyMapConsumer : Consumer<Map<String, Boolean>> {
    override fun accept(it: Map<String, Boolean>) = Unit
}
