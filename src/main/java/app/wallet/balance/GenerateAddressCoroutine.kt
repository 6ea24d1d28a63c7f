/*
 * Asks the Bitcoin gateway for an address, choosing the type by family ordinal: 0 gives P2PKH, 1
 * gives P2WPKH, and any other ordinal throws UnsupportedAsset.
 */
package app.wallet.balance

import address.AddressType
import app.asset4.Asset
import app.wallet.error.UnsupportedAsset

suspend fun generateAddressCoroutine(wallet: Asset, useCase: BalanceCombiner): String {
    return when (wallet.family.ordinal) {
        0 -> useCase.bitcoinGateway.generateAddress(AddressType.P2PKH, 0)
        1 -> useCase.bitcoinGateway.generateAddress(AddressType.P2WPKH, 0)
        else -> throw UnsupportedAsset(wallet)
    }
}
