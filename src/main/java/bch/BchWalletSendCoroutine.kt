/*
 * Casts the held wallet to BchWallet, which fails on null or any other type, then adds it through
 * the use case's gateway.
 */
package bch

import app.bch.BchWallet
import app.wallet10.Wallet

internal class BchWalletSendCoroutine(private val useCase: SendBchTransactionUseCase, private val wallet: Wallet?) {
    suspend operator fun invoke(): Any? {
        val wallet = wallet as BchWallet
        return useCase.bitcoinCashGateway.addToWallet(wallet)
    }
}
