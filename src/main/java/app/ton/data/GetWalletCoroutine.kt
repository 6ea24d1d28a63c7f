/*
 * Maps the first stored wallet through BalanceMapper and returns an Optional that holds null when
 * walletStore is empty.
 */
package app.ton.data

import app.ton2.TonWallet
import app.wallet.model4.BalanceMapper
import app.wallet10.Optional

suspend fun TonDataGateway.getWallet(): Optional<TonWallet> {
    val dbWallets = walletStore.getAllWallets()
    val walletNode = dbWallets.firstOrNull() ?: return Optional(null)
    val wallet = BalanceMapper.toDomain(walletNode)
    return Optional(wallet)
}
