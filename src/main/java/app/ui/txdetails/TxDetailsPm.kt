package app.ui.txdetails

import app.alerts.model.TransactionItem
import app.exchange4.SendState
import app.network.NetworkMonitoring
import app.text.DialogTextProvider
import app.transactions.ui.TransactionItemsMapper
import app.tx.TxSerializer
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.balance.TransactionUseCases
import app.wallet.sync.DecodeRawTransactionUseCase
import app.wallet.sync.ExchangeHoldHandler
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import kotlin.Unit

/**
 * The details of one transaction of the History: its title and the rows TransactionItemsMapper
 * builds from it (amount, date, status, from, to, hash, fee, network, memo), loaded, followed and
 * sped up as BaseTxDetailsPm does. The first commit's factory
 * (app.transaction.provider.TransactionViewModelFactory) makes this model, by these names, for
 * every transaction that is not a purchase or an exchange. Sharing the transaction and contacting
 * support have no source in this build: their buttons are hidden.
 */
class TxDetailsPm(
    getAllOfflineWalletsUseCase: GetAllWalletsUseCase,
    sendState: SendState,
    private val transaction: TransactionItem,
    transactionUseCases: TransactionUseCases,
    exchangeHoldHandler: ExchangeHoldHandler,
    networkMonitoring: NetworkMonitoring,
    txFormatterInteractor: TxSerializer,
    decodeRawTransactionUseCase: DecodeRawTransactionUseCase,
    txStore: TransactionItemsMapper,
    transactionShareUseCase: TransactionShareUseCase,
    supportEmail: DialogTextProvider,
    txAddressResolver: TxAddressResolver,
) : BaseTxDetailsPm(
    getAllOfflineWalletsUseCase, sendState, transaction, transactionUseCases, exchangeHoldHandler, networkMonitoring,
    txFormatterInteractor, decodeRawTransactionUseCase, txStore, transactionShareUseCase, supportEmail, txAddressResolver
) {

    override fun bindOutputs() {
        super.bindOutputs()
        outputTitle.accept(transaction.title)
        outputTwo.accept(Unit)
        outputThree.accept(Unit)
        compositeDisposable.add(detailsAction.observable.subscribe { actionClicked.accept(Unit) })
    }
}
