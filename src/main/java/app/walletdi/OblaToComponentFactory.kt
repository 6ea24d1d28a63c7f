package app.walletdi

import app.injection.OblaToComponent

/**
 * Makes a screen's graph from the root's gateways; [kind] picks the screen ([owner]). Kind 3, the chain-enable dialog
 * (OblaToDialog): app.ltc.address.TaskProvider kind 3's app.di.EnableChainComponentImpl over the request in the
 * dialog's arguments ([ARG_REQUEST]).
 */
class OblaToComponentFactory(private val owner: Any, private val kind: Int) : () -> OblaToComponent {

    override fun invoke(): OblaToComponent = when (kind) {
        3 -> app.ltc.address.TaskProvider(owner, 3).invoke() as OblaToComponent
        else -> throw IllegalArgumentException("no graph of kind $kind")
    }

    companion object {
        /** The dialog's argument: the request to enable a chain for (EnableChainSessionRequestData). */
        const val ARG_REQUEST = "args_enable_chain_session_request_data"
    }
}
