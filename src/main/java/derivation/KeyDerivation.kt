package derivation

import dogecoin.DogeAddressUtils
import dogecoin.DogeKey
import hdwallet.Chain

/** The Dogecoin address keys of an address chain (app.wallet.sync.AddressSyncMerger). */
object KeyDerivation {
    /** The key at [index] of [chain], with its P2PKH address. */
    @JvmStatic
    fun deriveAddress(chain: Chain, index: Int): DogeKey = DogeAddressUtils.derive(chain, index)
}
