/*
 * Presenter logic shared by the transaction details screens, driven by the transaction passed in.
 * bindOutputs shows the details at once: a TransactionViewModel is loaded asynchronously, and an
 * ExchangeTransactionViewModel is turned into rows on the spot. Each loaded or re-pushed
 * transaction goes through pendingActions. The subscription in bindInputs turns it into wallet,
 * fee and status signals and stores its raw transaction. bindOutputs then serializes and decodes
 * the first stored raw transaction into fee data for DataResultConsumer, while network changes and
 * clicks push the original transaction through again.
 */
package app.ui.txdetails

import app.R
import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import txdetails.TxDetailsDataModel
import app.layout.OrientationModel
import app.list.LoadingItemModel
import app.network.NetworkMonitoring
import presentation.BindingHelper
import app.pm.accept
import app.pm.observable
import app.relay.StateHolder
import app.support.SupportLink
import app.tasks2.EvmResult
import app.text.DialogTextProvider
import app.transaction.data.RawTransactionData
import app.transactions.ui.TransactionItemsMapper
import app.tx.TxSerializer
import app.ui.txdetails.items.ActionItem
import app.ui.txdetails.items.ActionType
import actions2.DateItem
import actions2.ExchangeItem
import app.ui.txdetails.items.ItemKind
import actions2.StatusItem
import actions2.TxDataItem as TitleItem
import app.exchange4.SendState as GetAllWalletsUseCase
import app.wallet.id.CoinType
import parser.AddressParser
import app.wallet.repository.LoadTransactionDetailsUseCase
import app.wallet.repository.WalletRepository
import app.wallet.sync.DecodeRawTransactionUseCase
import app.wallet.sync.ExchangeHoldHandler
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import screen.ScreenPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.rx3.rxSingle

/**
 * Shared logic of the transaction details screens.
 */
abstract class BaseTxDetailsPm(
        private val coinRepository: WalletRepository,
        internal val repository2: GetAllWalletsUseCase,
        private val transaction: TransactionItem,
        private val loadTransactionDetails: LoadTransactionDetailsUseCase,
        private val balanceSource: ExchangeHoldHandler,

        private val networkMonitoring: NetworkMonitoring,
        private val txSerializer: TxSerializer,
        private val decodeRawTransaction: DecodeRawTransactionUseCase,

        transactionItemsMapper: TransactionItemsMapper,
        transactionShareUseCase: TransactionShareUseCase,
        dialogTextProvider: DialogTextProvider,
        txAddressResolver: TxAddressResolver
) : ScreenPresenter(dialogTextProvider, transactionItemsMapper, transactionShareUseCase, txAddressResolver) {

    /**
     * Bound with no handler. Its emissions restart the pending details load through the
     * subscription in bindInputs.
     */
    private val observeState = BindingHelper.bind<Unit>(this, null)

    /**
     * Each click pushes the original transaction into pendingActions, refreshing the same states a
     * network change does.
     */
    private val clicks = BindingHelper.bind<Unit>(this) { events -> events.doOnNext { pendingActions.accept(transaction) } }

    /**
     * Holds only the details load, separately from compositeDisposable, so that showPendingDetails
     * and onStop can cancel that load alone.
     */
    private var disposable: Disposable? = null

    /**
     * Receives the raw transaction of any emitted transaction that has a non-empty wallet address
     * and raw data. bindOutputs reads only the first value.
     */
    private val rawTransactionHolder = StateHolder<RawTransactionData>()

    override fun bindInputs() {
        super.bindInputs()

        // The filter checks the constructor's transaction, not the emitted value, so an exchange
        // transaction never triggers a reload.
        compositeDisposable.add(
            observeState.observable
                .filter { transaction is TransactionViewModel }
                .subscribe({ showPendingDetails(transaction as TransactionViewModel) }, IgnoreErrorsThree)
        )

        // updates the screen states from every emitted transaction
        compositeDisposable.add(
            pendingActions.hide()
                .subscribe({ tx ->
                    if (tx.wallet.address.isNotEmpty()) {
                        // With an empty wallet address, both the wallet and fee signals are
                        // skipped, but the status below is still pushed.
                        walletAvailable.accept(Unit)
                        val rawTransaction = tx.wallet.rawTransaction
                        if (rawTransaction != null) {
                            rawTransactionHolder.accept(rawTransaction)
                            // The fee signal fires only after the raw transaction has been stored
                            // for decoding.
                            feeAvailable.accept(Unit)
                        }
                    }
                    statusState.accept(tx.status)
                }, { })
        )
    }

    override fun bindOutputs() {
        super.bindOutputs()

        // Runs the decode at most once, on the first raw transaction. Any failure, including the
        // holder completing empty, becomes EvmError, so DataResultConsumer always gets a result.
        // The work runs on the IO scheduler and the result is delivered on the main thread.
        compositeDisposable.add(
            rawTransactionHolder.firstOrError()
                .flatMap { rawTransaction -> txSerializer.serialize(rawTransaction) }
                .flatMap { serialized -> decodeRawTransaction.decode(serialized) }
                .onErrorReturn { EvmResult.EvmError(it) }
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe(DataResultConsumer(this), IgnoreErrorsFour)
        )

        // Each network change re-pushes the original transaction into pendingActions to refresh
        // wallet and status. It does not reload the details rows.
        compositeDisposable.add(
            networkMonitoring.changes.hide()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ pendingActions.accept(transaction) }, IgnoreErrorsTwo)
        )

        // A transaction that is neither of these two types shows no details here.
        if (transaction is TransactionViewModel) {
            showPendingDetails(transaction)
        } else if (transaction is ExchangeTransactionViewModel) {

            showResultDetails(transaction)
        }

        // switchMapSingle drops a wallet lookup still in flight when a new speed-up click arrives.
        // The address is paired with the loaded wallet for PairResultConsumer.
        compositeDisposable.add(
            speedUpClicks.observable
                .map { transaction.wallet.address }
                .switchMapSingle { address -> coinRepository.getWallet(address).map { address to it } }
                .subscribeOnIoObservable()
                .subscribe(PairResultConsumer(this), PrintErrorConsumer)
        )
    }

    /**
     * stops observing
     */
    override fun onStop() {
        // Only the details load is cancelled. Subscriptions held in compositeDisposable stay
        // active.
        disposable?.dispose()
    }

    /**
     * rxSingle wraps the suspend call, so it runs once per subscription.
     */
    override fun getSupportLink(): Single<SupportLink> = rxSingle { balanceSource.supportLink() }

    override fun observeState() = observeState

    override fun clicks() = clicks

    /**
     * Loads the transaction details, showing loading rows for bitcoin-like coins and an error row on failure.
     */
    private fun showPendingDetails(tx: TransactionViewModel) {
        // Cancels any earlier load, so at most one details request is active and stale results
        // cannot overwrite newer ones.
        disposable?.dispose()

        // doOnSubscribe runs BitcoinLikeCoinConsumer when the load starts, so its loading rows
        // appear before the result replaces them. On failure, a single empty row is shown with the
        // flag set to false.
        disposable = loadTransactionDetails.loadBitcoinLikeTransactionDetails(tx)
                .map { loadedTx ->
                    pendingActions.accept(loadedTx)
                    // The loaded transaction is pushed into pendingActions before it is mapped to
                    // rows, which updates the wallet, fee and status states.
                    transactionItemsMapper.txDetails(loadedTx)
                }
                .doOnSubscribe(BitcoinLikeCoinConsumer(tx, this))
                .observeOnMainSingle()
                .subscribeOnIoSingle()
                .subscribe({ inputOne.accept(it) }, { inputOne.accept(TxDetailsDataModel(listOf(transactionItemsMapper.emptyRow()), false)) })
    }

    /**
     * Builds all rows synchronously. The detail group is ordered TOP, MIDDLE and BOTTOM. For
     * example, with a null fee the id row (TOP) is followed directly by the to row (BOTTOM), so
     * the group has two rows.
     */
    private fun showResultDetails(tx: ExchangeTransactionViewModel) {
        val result = mutableListOf<LoadingItemModel>()
        with(transactionItemsMapper) {
            val kind = ItemKind.RESULT
            result += DateItem(kind, tx.date)
            result += ExchangeItem(tx.sent, tx.received, tx.direction)
            result += StatusItem(kind, tx.status)

            result += TitleItem(kind, resources.getString(R.string.details_id), tx.transactionDetails.transactionId, OrientationModel.TOP, true)
            tx.transactionDetails.fee?.let {
                result += TitleItem(kind, resources.getString(R.string.fee), it, OrientationModel.MIDDLE)
            }
            result += TitleItem(kind, resources.getString(R.string.details_to), tx.transactionDetails.to, OrientationModel.BOTTOM)
            result += ActionItem(resources.getString(R.string.general_more_info), OrientationModel.SINGLE, ActionType.MORE_INFO)
        }
        // Passes true here, whereas the failed load in showPendingDetails passes false.
        inputOne.accept(TxDetailsDataModel(result, true))
        // Pushed after the rows are shown, so the wallet and status states follow from this
        // exchange transaction.
        pendingActions.accept(tx)
    }

    /**
     * Shows loading rows on subscribe when the transaction belongs to a bitcoin-like coin.
     */
    private class BitcoinLikeCoinConsumer(
            private val tx: TransactionViewModel,
            private val presenter: BaseTxDetailsPm
    ) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            // If the walletId does not parse, coin is null, so it is not in the list and no
            // loading rows are shown.
            val coin = AddressParser().parse(tx.walletId)?.payloadType?.coin
            // Loading rows appear only for these five coin types. Every other coin shows nothing
            // until the load finishes.
            if (coin in arrayOf(CoinType.BITCOIN, CoinType.LITECOIN, CoinType.DOGE, CoinType.BITCOINCASH, CoinType.TRX)) {
                presenter.inputOne.accept(presenter.transactionItemsMapper.createLoadingItems())
            }
        }
    }

    /**
     * Forwards clicks on action items.
     */
    private class ActionClickConsumer(private val presenter: BaseTxDetailsPm) : Consumer<ActionType> {
        override fun accept(action: ActionType) {
            // The action type is ignored, so every action kind emits the same Unit signal.
            presenter.actionClicked.accept(Unit)
        }
    }
}
