@file:JvmName("ChainAddresses")

package wallet.address

import address.AddressType
import hdwallet.Chain

/** The address of [chain]'s key at [index] in [addressType]'s format, the chain passed first (currency3.PerAddressSyncExtractUtxoStep). */
fun encodeAddress(chain: Chain, addressType: AddressType, index: Int): String = chain.encodeAddress(addressType, index)
