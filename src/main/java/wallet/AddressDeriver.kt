package wallet

import hdwallet.Chain

/** Derives the address at an index of a chain (app.flow.ChainFilter's address book). */
interface AddressDeriver {
    fun derive(chain: Chain, index: Int): String

    companion object {
        @JvmStatic
        fun derive(deriver: AddressDeriver, chain: Chain, index: Int): String = deriver.derive(chain, index)
    }
}
