package keys

import doge.gateway.WalletKeyEncoder
import hdwallet.Chain

/** The address keys of a DOGE branch (app.send2.TransactionDetailsFiller collects the wallet's own addresses with them). */
object ChainEntries {
    /** The key at [index] of [chain]. */
    @JvmStatic
    fun entry(chain: Chain, index: Int): Entry = Entry(Chain.childAt(chain, index))

    /** One address key of a branch. */
    class Entry(val key: Chain) {
        /** Its DOGE P2PKH address. */
        fun address(): String = WalletKeyEncoder()(address.AddressType.P2PKH, key)
    }
}
