package app.swap.items

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The rows a list of the exchange form last loaded (app.di.injector.ComponentInjector gives the form's coordinator and its
 * balance list one each, so they share none).
 */
class ItemStore {
    val items: BehaviorRelay<List<Any>> = BehaviorRelay.createDefault(emptyList())
}
