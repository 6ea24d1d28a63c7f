/*
 * Asks the modern gateway for a change address at the wallet's address type and inIndex.
 */
package currency3

import wallet.bitcoin2.BtcWallet

internal class SendBtcTransactionBroadcastStep(
    private val useCase: SendBtcTransaction,
    private val wallet: BtcWallet,
) {
    suspend operator fun invoke() = useCase.bitcoinModernGateway.getChangeAddress(
        wallet.addressType,
        wallet.inIndex
    )
}
