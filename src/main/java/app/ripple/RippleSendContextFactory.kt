package app.ripple

import app.exchange4.SendState
import app.wallet.ripple.RippleSendContext
import dagger.internal.Factory
import javax.inject.Provider
import ripple.RippleGateway

/** Gives the XRP send context (ModuleRegistry's syncSource): the XRP gateway and the send state, afresh on each get. */
class RippleSendContextFactory(
    private val rippleGatewayProvider: Provider<RippleGateway>,
    private val sendStateProvider: Provider<SendState>,
) : Factory<RippleSendContext> {
    override fun get(): RippleSendContext = RippleSendContext(rippleGatewayProvider.get(), sendStateProvider.get())
}
