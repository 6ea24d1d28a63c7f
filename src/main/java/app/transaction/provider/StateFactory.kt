package app.transaction.provider

import app.exchange4.SendState
import app.screen.di.ScreenModule
import dagger.internal.Factory

/**
 * The details screen's send state (kind 0, the one app.di2.ScreenComponent makes) under the name its caller uses: it
 * hands on to ModuleFactory beside it, whose kind 0 builds a new one from the screen's module.
 */
class StateFactory(val module: ScreenModule, val kind: Int) : Factory<SendState> {
    override fun get(): SendState = ModuleFactory(module, 0).get() as SendState
}
