/*
 * Hands each successful page result, cast unchecked to List<T>, to the loader's current state.
 */
package app.paging

import io.reactivex.rxjava3.functions.Consumer as e_2

class PageListConsumer<T> (val owner: PageLoader<T>) : e_2<Any> {
    override fun accept(value: Any) {
        owner.state.onData(value as List<T>)
    }

}
