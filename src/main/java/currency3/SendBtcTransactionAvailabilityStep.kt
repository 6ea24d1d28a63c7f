/*
 * Loads the wallet's available UTXOs by address type from the modern gateway, for the send
 * builder's coin selection.
 */
package currency3

import address.BalanceFilter
import wallet.bitcoin2.BtcWallet

internal class SendBtcTransactionAvailabilityStep(
    private val useCase: SendBtcTransaction,
    private val wallet: BtcWallet,
) {
    suspend operator fun invoke() = useCase.bitcoinModernGateway.getUtxos(
        wallet.addressType,
        BalanceFilter.AVAILABLE
    )
}
