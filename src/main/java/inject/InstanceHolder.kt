package inject

import dagger.internal.Factory

/**
 * A binding bound to one instance given when the graph is made (as dagger.internal.InstanceFactory), read directly
 * ([instance]) as app.events3.ExchangeDetailsPmProvider reads the exchange details screen's caller.
 */
class InstanceHolder<T>(@JvmField val instance: T) : Factory<T> {
    override fun get(): T = instance
}
