/*
 * Looks up a walletDao entry by the wallet's serialized form; the result is not returned.
 */
package app.wallet3

import app.wallet10.Wallet

internal suspend fun SusRemoveContinuation(controller: WalletController, wallet: Wallet) {
    controller.walletDao.findByKey(wallet.serialize())
}
