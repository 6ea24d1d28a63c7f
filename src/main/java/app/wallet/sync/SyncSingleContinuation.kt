/*
 * Copies the given TronWallet field by field into a new instance, then hands that copy to the
 * syncer's transfer use case and returns its result, so the caller's object is never the one
 * passed on.
 */
package app.wallet.sync

import app.transactions2.TronWallet

/**
 * Of syncManager only tronTransferUseCase is read, and whatever transfer returns comes back
 * unchanged as this function's Any? result.
 */
suspend fun syncSingleContinuation(syncManager: TronWalletSyncer, tronWallet: TronWallet, force: Boolean): Any? {
    // Copies every field into a new TronWallet, so the use case gets its own instance and not the
    // caller's. The force flag is not used.
    val wallet = TronWallet(
        name = tronWallet.name,
        shortName = tronWallet.shortName,
        assetId = tronWallet.assetId,
        lightIconUrl = tronWallet.lightIconUrl,
        darkIconUrl = tronWallet.darkIconUrl,
        additionalIcons = tronWallet.additionalIcons,
        fiatName = tronWallet.fiatName,
        fiatSymbol = tronWallet.fiatSymbol,
        fiatPrice = tronWallet.fiatPrice,
        growth = tronWallet.growth,
        decimals = tronWallet.decimals,
        sorting = tronWallet.sorting,
        lastSyncTime = tronWallet.lastSyncTime,
        description = tronWallet.description,
        derivation = tronWallet.derivation,
        isCashback = tronWallet.isCashback,
        family = tronWallet.family,
        category = tronWallet.category,
        assetAppearance = tronWallet.assetAppearance,
        availableBalance = tronWallet.availableBalance,
        blockHeight = tronWallet.blockHeight,
        address = tronWallet.address,
        energyTotal = tronWallet.energyTotal,
        energyAvailable = tronWallet.energyAvailable,
        netTotal = tronWallet.netTotal,
        netAvailable = tronWallet.netAvailable,
        frozenForEnergy = tronWallet.frozenForEnergy,
        frozenForNet = tronWallet.frozenForNet
    )
    // Nothing is caught here, so any exception thrown by transfer goes straight to the caller of
    // this function.
    return syncManager.tronTransferUseCase.transfer(wallet)
}
