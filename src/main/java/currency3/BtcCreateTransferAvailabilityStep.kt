package currency3

import address.BalanceFilter
import app.btc.wallet.BtcTransferCriteria

internal class BtcCreateTransferAvailabilityStep(
    private val useCase: BtcCreateTransferTransaction,
    private val request: BtcTransferCriteria,
) {
    /**
     * Asks for only the available outputs of the send wallet's address type.
     */
    suspend operator fun invoke() = useCase.bitcoinModernGateway.getUtxos(
        request.sendWallet.addressType,
        BalanceFilter.AVAILABLE
    )

    /** [invoke] under the name the Bitcoin transfer builder runs it by (app.wallet.sync.WalletActionMapper). */
    suspend fun run() = invoke()
}
