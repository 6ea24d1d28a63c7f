package app.fee.speed

import dagger.internal.Factory
import javax.inject.Provider

/** Dagger's factory of the FeeSpeedSelector binding: hands on the instance its module binds. */
class FeeSpeedSelectorFactory(private val provider: Provider<FeeSpeedSelector>) : Factory<FeeSpeedSelector> {
    override fun get(): FeeSpeedSelector = provider.get()
}
