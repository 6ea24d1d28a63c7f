/*
 * Shows a single purchase transaction's details, built once from the passed view model.
 * bindOutputs publishes the title and a fixed label, stores the transaction in the state holder,
 * and turns its additional info into the details rows. getSupportLink later reads the held
 * transaction back to build a URL link from its purchase info. The detail, retry, state and click
 * inputs start no work here.
 */
package app.ui.txdetails

import action.PmAction
import actions2.ActionType
import actions2.AlertItem
import actions2.BalanceChangeItem
import actions2.DateItem
import actions2.StatusItem
import actions2.TxDataItem
import actions2.TxDetailsMode
import app.list.EmptyRow
import app.text.SyncDependencies
import app.transactions.ui.TransactionItemsMapper
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import details.TxDetailsList
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.entity.PurchaseTxAdditionalInfo
import app.alerts.model.SubtitledTransactionViewModel
import app.alerts.model.TransactionItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import items.DetailsItem
import layout.OrientationModel
import presentation.BindingHelper
import resources.ResourcesRepository
import rxutil.ObservableUtil
import screen.ScreenPresenter
import support.SupportLink
import app.shimmer.CollectionUtils

class PurchaseTxDetailsPm(
    transactionResolver: TxAddressResolver,
    itemsMapper: TransactionItemsMapper,
    shareUseCase: TransactionShareUseCase,
    deps: SyncDependencies,
    private val transaction: SubtitledTransactionViewModel,
    private val resources: ResourcesRepository
) : ScreenPresenter(deps, itemsMapper, shareUseCase, transactionResolver) {


    /**
     * Each call builds a fresh action; nothing is attached to it here, so detail clicks have no
     * effect on this screen.
     */
    override fun getDetailsAction(): PmAction<ActionType> =
        BindingHelper.createAction(this, null)


    /**
     * Like the details action, a new unattached action is returned on every call.
     */
    override fun getRetryAction(): PmAction<Unit> =
        BindingHelper.createAction(this, null)

    /** The base's screen inputs; the purchase is shown once from the passed transaction, so they start no work here. */
    private val observeState: PmAction<Unit> = BindingHelper.createAction(this, null)
    private val clicks: PmAction<Unit> = BindingHelper.createAction(this, null)

    override fun observeState() = observeState

    override fun clicks() = clicks

    override fun bindOutputs() {
        // Base wiring runs before this screen emits its own title, label and rows.
        super.bindOutputs()
        // Built from a Single of the already known transaction, so the block runs once per bind.
        disposables.add(
            Single.just(transaction)
            .subscribe(
                {
                    outputTitle.accept(it.title)
                    outputLabel.accept(resources.getString(R.string.replacing_tx))

                    // Stored so that getSupportLink can read the transaction back later.
                    stateHolder.accept(it)
                    val mapper = itemsMapper
                    val info = it.additionalInfo
                    // A missing additional info yields a list holding only an EmptyRow with the
                    // flag false; otherwise every row below is built and the flag is true.
                    val data = if (info == null) {
                        TxDetailsList(CollectionUtils.singleItemList(EmptyRow), false)
                    } else {
                        // With no assets, the balance row gets null primary and secondary texts.
                        val asset = it.assets.firstOrNull()
                        // Every row on this screen is built in RESULT mode.
                        val mode = TxDetailsMode.RESULT
                        val dateItem = DateItem(mode, it.date)
                        val balanceItem = BalanceChangeItem(
                            mode,
                            info.amount,
                            info.amountDetails,
                            null,
                            asset?.primaryText,
                            asset?.secondaryText,
                            info.currency,
                            info.isPositive
                        )
                        val statusItem = StatusItem(mode, it.status)
                        // Row labels come from the items mapper's resources, not from this
                        // presenter's own resources field.
                        val mapperResources = mapper.resources
                        val topRow = TxDataItem(
                            mode,
                            mapperResources.getString(2131952503),
                            info.topRowValue,
                            OrientationModel.TOP
                        )
                        val secondRow = TxDataItem(
                            mode,
                            mapperResources.getString(2131952502),
                            info.secondRowValue,
                            OrientationModel.MIDDLE
                        )
                        val thirdRow = TxDataItem(
                            mode,
                            mapperResources.getString(2131952500),
                            info.thirdRowValue,
                            OrientationModel.MIDDLE
                        )
                        // Rows are listed in display order: date, balance change, status, then the
                        // four data rows marked TOP, MIDDLE, MIDDLE, BOTTOM. For example, info
                        // with an empty alertText gives 7 rows; a non-empty one gives 8.
                        val items = mutableListOf<DetailsItem>(
                            dateItem,
                            balanceItem,
                            statusItem,
                            topRow,
                            secondRow,
                            thirdRow,
                            TxDataItem(
                                mode,
                                mapperResources.getString(2131952501),
                                info.bottomRowValue,
                                OrientationModel.BOTTOM
                            )
                        )
                        // An alert, when present, is shown above all other rows
                        if (info.alertText.length > 0) {
                            // Inserting at index 0 shifts the date row to position 1.
                            items.add(0, AlertItem(info.alertText))
                        }
                        TxDetailsList(items, true)
                    }

                    // Only a successful build reaches the rows output; an error thrown while
                    // building goes to PurchaseErrorIgnorer and emits nothing.
                    outputOne.accept(data)
                },
                PurchaseErrorIgnorer
            ))
    }

    override fun getSupportLink(): Single<SupportLink> {
        // The link is derived from the transaction stored in the state holder during bindOutputs.
        return ObservableUtil.first(this.stateHolder, stateHolder)
            .map(PurchaseInfoMapper)
    }



    private object PurchaseInfoMapper : Function<TransactionItem, SupportLink> {
        override fun apply(it: TransactionItem): SupportLink {
            // Expects the held transaction's additional info to be PurchaseTxAdditionalInfo; any
            // other type fails this cast, and so does a null value.
            val data = it.additionalInfo as PurchaseTxAdditionalInfo
            return SupportLink.Url(data.supportUrl)
        }
    }

    /**
     * Drops errors from building the purchase rows, so the subscription ends without output.
     */
    private object PurchaseErrorIgnorer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
        }
    }


}
