package app.ui.txdetails

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.list.EmptyRow
import app.transactions.ui.TransactionItemsMapper
import kotlin.Unit
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.action
import resources.ResourcesRepository
import screen.ScreenPresenter
import txdetails.TxDetailsDataModel

/**
 * The details of one transaction of the History: its title and the rows TransactionItemsMapper
 * builds from it (amount, date, status, from, to, hash, fee, network, memo). The first commit's
 * factory (app.transaction.provider.TransactionViewModelFactory) names this model for every
 * transaction that is not a purchase or an exchange. Sharing the transaction and contacting
 * support have no source in this build: their buttons are hidden.
 */
class TxDetailsPm(
    private val transaction: TransactionItem,
    resources: ResourcesRepository,
    transactionItemsMapper: TransactionItemsMapper,
) : ScreenPresenter(resources, transactionItemsMapper) {

    private val observeState = action<Unit>()

    /** Each click shows the screen's transaction again. */
    private val clicks = action<Unit> { doOnNext { pendingActions.accept(transaction) } }

    override fun bindOutputs() {
        super.bindOutputs()
        outputTitle.accept(transaction.title)
        outputTwo.accept(Unit)
        outputThree.accept(Unit)
        compositeDisposable.add(
            pendingActions.hide().subscribe { tx ->
                statusState.accept(tx.status)
                outputOne.accept(rows(tx))
            }
        )
        compositeDisposable.add(detailsAction.observable.subscribe { actionClicked.accept(Unit) })
        pendingActions.accept(transaction)
    }

    /** A chain transaction's rows; anything else has none to show. */
    private fun rows(tx: TransactionItem): TxDetailsDataModel =
        if (tx is TransactionViewModel) transactionItemsMapper.buildItems(tx) else TxDetailsDataModel(listOf(EmptyRow), false)

    override fun observeState(): Action<Unit> = observeState

    override fun clicks(): Action<Unit> = clicks
}
