package chains

import hdwallet.Chain

/**
 * Maps one address chain of a wallet to its entries up to the chain's used index (app.pipeline.ChainWalletDeps: the
 * receive and change chains of a wallet, as chainlist.ChainListBuilder does for chains with a stake key).
 */
interface ChainEntryMapper {
    /** The entries of [chain] up to the used index [lastIndex]. */
    fun mapChain(chain: Chain, lastIndex: Int): List<*>

    companion object {
        /** The static form ChainWalletDeps calls. */
        @JvmStatic
        fun mapChain(mapper: ChainEntryMapper, chain: Chain, lastIndex: Int): List<*> = mapper.mapChain(chain, lastIndex)
    }
}
