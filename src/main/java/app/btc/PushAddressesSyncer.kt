package app.btc

import app.api3.RequestFactory
import app.bitcoin.BitcoinGateway2
import app.bitcoincash.BitcoinCashGateway
import app.coinrate.CoinUsdRateDaoContract
import app.litecoin.data.LtcDataGateway
import app.wallet.balance.WalletDataSource
import app.wallet.state.WalletState
import app.wallet.sync.SyncManager
import app.wallet.sync.WalletRepository
import doge.gateway.DogeGateway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await

/**
 * The sync's PUSH_ADDRESSES kind (Requests.atpAddresses): the address lists of the Bitcoin-family wallets (BTC, LTC, BCH,
 * DOGE; WalletDataSource) go to the backend under the signed-in wallet's id, one post per coin (RequestFactory =
 * AddressGateway, update-btc-like-addresses), so that it knows every address a payment may reach.
 */
class PushAddressesSyncer(
    private val bitcoinGateway: BitcoinGateway2,
    private val litecoinGateway: LtcDataGateway,
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val dogeGateway: DogeGateway,
    private val walletDataSource: WalletDataSource,
    private val addressGateway: RequestFactory,
    private val credentials: CoinUsdRateDaoContract,
) : SyncManager.Syncer {
    override val category get() = WalletRepository.Category.PUSH_ADDRESSES

    override suspend fun sync(): WalletState {
        val userId = credentials.getUserIdFlowable().firstOrError().await()
        val wallets = bitcoinGateway.observeWallets().first() + litecoinGateway.observeWallets().first() +
            bitcoinCashGateway.observeWallets().first() + dogeGateway.observeWallets().first()
        for ((coin, coinWallets) in wallets.groupBy { it.assetId }) {
            val addresses = coinWallets.flatMap { walletDataSource.observeWallet(it).await().value.getAddresses() }.distinct()
            addressGateway.create(userId, coin, addresses).await()
        }
        return WalletState.Cleared
    }
}
