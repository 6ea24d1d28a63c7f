package chainlist

import hdwallet.Chain

/**
 * Builds the items of one address chain of a wallet whose addresses also carry a stake chain's key
 * (app.relay.socket.ErrorReporter: the receive and change chains, both with the same stake chain).
 */
interface ChainListBuilder {
    /** The items of [chain] up to the used index [lastIndex], each with [stakeChain]'s key. */
    fun buildItems(chain: Chain, stakeChain: Chain, lastIndex: Int): List<*>

    companion object {
        /** The static form ErrorReporter calls. */
        @JvmStatic
        fun buildItems(builder: ChainListBuilder, chain: Chain, stakeChain: Chain, lastIndex: Int): List<*> =
            builder.buildItems(chain, stakeChain, lastIndex)
    }
}
