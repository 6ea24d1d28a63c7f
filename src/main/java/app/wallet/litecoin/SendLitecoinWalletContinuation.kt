/*
 * Suspends while the Litecoin gateway builds a transaction and returns the resulting receipt;
 * MultiplexHandler variant 0 runs it inside rxSingle.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.transfer.TxReceipt

class SendLitecoinWalletContinuation(
    private val useCase: LitecoinSendContext,
    private val wallet: LtcWallet,
) {

    suspend operator fun invoke(): TxReceipt {
        wallet.addressType
        return useCase.litecoinGateway.buildTransaction()
    }
}
