package app.wallet.sync

import gateway.BitcoinGateway
import app.bitcoincash.BitcoinCashGateway
import app.doge.DogeGateway
import app.evm.data.EvmDataGateway as WalletDao
import app.transactions.ui.TxViewModelMapper
import app.wallet2.WalletRepository
import app.wallet3.AssetBalanceRepository
import app.renlelix.RenleLixGateway

/**
 * Parameter holder for one transaction lookup: asset id, transaction hash and one gateway per
 * chain. walletSession is the only dependency that may be null.
 */
class FetchTransactionUseCase(val assetId: String, val transactionHash: String,
                              val bitcoinGateway: BitcoinGateway,
                              val ltcGateway: WalletRepository,
                              val bitcoinCashGateway: BitcoinCashGateway,
                              val dogeGateway: DogeGateway,
                              val renlelixGateway: RenleLixGateway,
                              val walletController: AssetBalanceRepository,
                              val walletSession: TxViewModelMapper?,
                              val evmGateway: WalletDao) {
    /** The wallets' source the lookup watches its wallet on (app.transaction.preview.TransactionPreviewPm). */
    val backgroundScheduler: AssetBalanceRepository get() = walletController
    /** The id of the wallet whose transaction is looked up ([assetId]; [transactionHash] names the transaction). */
    val fetchTransaction: String get() = assetId
    /** The mapper that turns the fetched transaction into the screen's item. */
    val reducer: TxViewModelMapper? get() = walletSession
    /** The id of the transaction each chain's gateway fetches ([transactionHash]; app.util2.ActionHandler kind 5). */
    val walletAddresses: String get() = transactionHash

    /** The EVM store the transaction lookups read (fetchFirst/fetchSecond). */
    val walletDao: WalletDao get() = evmGateway

    /** The Litecoin gateway (fetchThird). */
    val walletProvider: WalletRepository get() = ltcGateway

    /** The screen's rows builder (HandlerModule hands it the one the preview screen is made with). */
    lateinit var itemsMapper: app.transactions.ui.TransactionItemsMapper

    /** A previewed transaction's detail rows, as the details screen builds them (TxDetailsPm). */
    fun mapItem(tx: app.alerts.model.TransactionViewModel): txdetails.TxDetailsDataModel = itemsMapper.buildItems(tx)
}
