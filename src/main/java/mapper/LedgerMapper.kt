/*
 * Copies a TronWalletModel's balance, resource and sync fields into a TronWallet record, adding
 * the caller's index as the record's first field.
 */
package mapper

import app.transactions2.TronWallet as TronWalletModel
import tron.token.dao.TronWallet

object LedgerMapper {
    fun toRecord(from: TronWalletModel, index: Int): TronWallet {
        // Arguments are positional, so their order must track the record's constructor.
        return TronWallet(
            index,
            from.blockHeight,
            from.availableBalance,
            from.sorting,
            from.assetId,
            from.lastSyncTime,
            from.id,
            from.energyTotal,
            from.energyAvailable,
            from.netTotal,
            from.netAvailable,
            from.frozenForEnergy,
            from.frozenForNet
        )
    }
}
