/*
 * Bundles the gateways and data sources that the Bitcoin sync steps read, and works out which
 * pending transactions reported by the gateway are not yet in a given list.
 */
package app.wallet.sync

import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.coinrate.CoinUsdRateDaoContract
import app.bitcoin.BitcoinGateway2 as BitcoinGateway
import app.bitcoin.BitcoinGateway2
import app.transaction.TransactionDto
import app.transactiontype.TransactionType
import app.wallet.balance.WalletDataSource
import currency3.PerAddressSyncMapper
import wallet.bitcoin2.BtcWallet

internal class SyncBtcWalletUseCase(
    val bitcoinGateway: BitcoinGateway,
    val modernBtcGateway: BitcoinGateway2,
    val priceGateway: NotificationRepository,
    val getAddressesUseCase: WalletDataSource,
    val addressGateway: RequestFactory,
    val credentialDao: CoinUsdRateDaoContract,
    val perAddressSyncMapper: PerAddressSyncMapper
) {
    /** The per-address key mapper under the name app.wallet.sync.SyncAddressesCoroutine reads it by. */
    val mapper: PerAddressSyncMapper get() = perAddressSyncMapper

    /** [collectPendingTransactions] under the name the per-address sync (SyncAddressesCoroutine) calls. */
    suspend fun groupByTransactionType(account: BtcWallet, pendingTransactions: List<TransactionDto>) =
        collectPendingTransactions(account, pendingTransactions)

    /**
     * Returns a map with both SEND_PENDING and RECEIVE_PENDING keys, each holding the gateway
     * hashes, in gateway order, that are absent from the same-typed entries of
     * pendingTransactions; for example, gateway sends [a, b] with a known pending send a give
     * SEND_PENDING to [b]. Either list can be empty.
     */
    suspend fun collectPendingTransactions(
        account: BtcWallet,
        pendingTransactions: List<TransactionDto>
    ): Map<TransactionType, List<String>> {
        val (pendingSendUtxo, pendingReceiveUtxo) =
            modernBtcGateway
                .fetchPendingTransactions(addressType = account.addressType)

        // Sets keep each membership test constant time; a hash known only under the other type is
        // not filtered out.
        val sendPendingTxHashes =
            pendingTransactions.filter { it.type == TransactionType.SEND_PENDING }
                .map { it.hash }.toSet()
        val receivePendingTxHashes =
            pendingTransactions.filter { it.type == TransactionType.RECEIVE_PENDING }
                .map { it.hash }.toSet()

        return mapOf(
            TransactionType.SEND_PENDING to pendingSendUtxo.map { it.hash }.filter { it !in sendPendingTxHashes },
            TransactionType.RECEIVE_PENDING to pendingReceiveUtxo.map { it.hash }
                .filter { it !in receivePendingTxHashes }
        )
    }
}
