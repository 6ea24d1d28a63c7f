package mapper

import app.transactions2.TronWallet
import tron.token.dao.AccountResource

object LedgerMapper {
    /**
     * index is passed through as the record's first field; this mapper neither derives nor checks
     * it.
     */
    fun toRecord(from: TronWallet, index: Int): AccountResource {
        return AccountResource(
            index,
            from.blockHeight,
            from.availableBalance,
            from.sorting,
            from.assetId,
            from.lastSyncTime,
            from.walletId,
            from.energyTotal,
            from.energyAvailable,
            from.netTotal,
            from.netAvailable,
            from.frozenForEnergy,
            from.frozenForNet
        )
    }
}
