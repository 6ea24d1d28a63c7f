package app.transaction.provider

import app.exchange4.SendState
import app.screen.di.ScreenModule
import dagger.internal.Factory

/** The details screen's send state (kind 0, the one app.di2.ScreenComponent makes): a new one for its screen. */
class StateFactory(val module: ScreenModule, val kind: Int) : Factory<SendState> {
    override fun get(): SendState = SendState()
}
