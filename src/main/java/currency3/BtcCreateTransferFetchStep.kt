/*
 * Fetches a receive address from the modern gateway for the sending wallet's address type and
 * inIndex.
 */
package currency3

import app.btc.wallet.BtcTransferCriteria

internal class BtcCreateTransferFetchStep(
    private val useCase: BtcCreateTransferTransaction,
    private val request: BtcTransferCriteria,
) {
    suspend operator fun invoke() = useCase.bitcoinModernGateway.getReceiveAddress(
        request.sendWallet.addressType,
        request.sendWallet.inIndex
    )
}
