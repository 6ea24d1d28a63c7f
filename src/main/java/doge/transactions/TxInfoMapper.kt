/*
 * Copies a BchWallet into a BchWalletRecord under the given id, taking the address type's value
 * and filling one string with empty text and two numbers with zero.
 */
package doge.transactions

import app.bch.BchWallet
import app.math.BchWalletRecord

object TxInfoMapper {
    fun convert(from: BchWallet, walletId: Int): BchWalletRecord {
        return BchWalletRecord(
            walletId,
            from.addressType.value,
            from.decimals,
            from.name,
            from.shortName,
            "",
            from.blockHeight,
            from.availableBalance,
            from.sorting,
            from.lastSyncTime,
            0,
            0,
            from.id,
            from.assetId
        )
    }
}
