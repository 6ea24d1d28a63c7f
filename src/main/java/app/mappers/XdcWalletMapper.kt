package app.mappers

import app.wallet11.XdcWallet

/** The xdc_wallets row of an XDC wallet under a credential (the row the XDC gateway's insert and update steps store). */
object XdcWalletMapper {
    fun map(wallet: XdcWallet, credentialId: Int): entity.XdcWallet = entity.XdcWallet(
        credentialId, wallet.address, wallet.availableBalance, wallet.decimals, wallet.blockHeight, wallet.name, wallet.shortName,
        wallet.description, wallet.sorting, false, wallet.lastSyncTime, wallet.id, wallet.assetId
    )
}
