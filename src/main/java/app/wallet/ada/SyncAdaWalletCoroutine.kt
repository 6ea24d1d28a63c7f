/*
 * Fetches and saves the wallet's price; a null wallet throws.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet

suspend fun AdaWalletSync.syncAdaWalletCoroutine(wallet: AdaWallet?)
{
	val repository = walletRepository
	repository.savePrice(repository.fetchPrice(wallet!!))
}
