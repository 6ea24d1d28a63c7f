package app.wallet.balance

import app.cardano.CardanoGateway as ApiClient
import app.bchgateway.BitcoinCashGateway
import app.btcgateway.BitcoinGateway2
import app.dogegateway.DogeGateway
import app.litecoin.data.LtcDataGateway as WalletRepository
import app.wallet10.Wallet as BaseWallet
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable

/**
 * Aggregates the wallet list [Flowable]s from every supported chain into a single
 * combined stream.  Whenever any source emits, consumers receive the latest
 * lists of all sources flattened into one sorted list.
 */
class MultiChainBalanceSource(
    val bitcoinGateway: BitcoinGateway2,
    val cardanoGateway: ApiClient,
    val dogeGateway: DogeGateway,
    val ltcGateway: WalletRepository,
    val bitcoinCashGateway: BitcoinCashGateway,
) {
    /**
     * Returns a combined flowable that emits the latest wallets of
     * every chain whenever any single source pushes an update.
     */
    fun observeAllBalances(): Flowable<List<BaseWallet>> {
        // Coroutine flows are converted to Flowables so they can be combined with the Rx sources.
        val walletState = bitcoinGateway.observeWallets().asFlowable()
        val cardano = cardanoGateway.observeWallets().asFlowable()
        val cardanoTokens = cardanoGateway.observeTokens().asFlowable()
        val doge = dogeGateway.observeWallets().asFlowable()
        val ltc = ltcGateway.observeWallets().asFlowable()
        val bch = bitcoinCashGateway.observeWallets().asFlowable()
        // combineLatest emits nothing until every one of the six sources has emitted at least
        // once; after that, any emission re-flattens all latest lists.
        return Flowable.combineLatest(listOf(walletState, cardano, cardanoTokens, doge, ltc, bch), FlattenWalletLists)
    }
}
