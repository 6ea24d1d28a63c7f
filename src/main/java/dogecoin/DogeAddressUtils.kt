package dogecoin

import address.AddressType
import doge.gateway.WalletKeyEncoder
import hdwallet.Chain

/** Keys of a Dogecoin address chain (receive or change branch of 44'/3'/0'). */
object DogeAddressUtils {
    /** The key at [index] of [chain]. */
    fun derive(chain: Chain, index: Int): DogeKey = DogeKey(Chain.childAt(chain, index))
}

/** A Dogecoin key and its P2PKH address ("D..."). */
class DogeKey(val key: Chain) {
    fun toAddress(): String = WalletKeyEncoder()(AddressType.P2PKH, key)

    /** [toAddress] under the name derivation.KeyDerivation's callers read it. */
    val address: String get() = toAddress()
}
