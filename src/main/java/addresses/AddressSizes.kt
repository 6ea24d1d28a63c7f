package addresses

import blockexplorer.Chain
import address.AddressType
import wallet.address.Address

/** The address of [chain]'s key at [index] in [addressType]'s format (wallet.address.encodeAddress). */
fun encodeAddress(chain: Chain, addressType: AddressType, index: Int): String =
    wallet.address.encodeAddress(chain, addressType, index)

/** The bytes an output paying to [address] takes in a transaction: 8-byte amount, script length, script (P2PKH 34, P2WPKH 31). */
fun getAddressLength(address: Address): Int = 8 + 1 + address.script.size
