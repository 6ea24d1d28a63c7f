package app.wallet2

import address.AddressType
import hdwallet.Chain

/** Address [index] of a wallet's address [chain] (its receiving or change branch), as the Litecoin syncs derive it. */
object AddressDerivation {
    @JvmStatic
    fun deriveAddress(chain: Chain, addressType: AddressType, index: Int): String = deriveAddress(chain.key, addressType, index)
}
