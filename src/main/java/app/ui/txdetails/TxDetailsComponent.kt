package app.ui.txdetails

import android.os.Bundle
import app.alerts.model.TransactionItem
import app.di2.AppComponent
import app.transactions.ui.TransactionItemsMapper
import io.noone.androidwallet.App

/** The argument that holds the transaction a details screen shows. */
const val ARG_TRANSACTION = "transaction"

/** The details screen of [transaction] (a History row). */
fun txDetailsScreen(transaction: TransactionItem): TxDetailsFragment =
    TxDetailsFragment().apply { arguments = Bundle().apply { putParcelable(ARG_TRANSACTION, transaction) } }

/**
 * Makes the details model of the fragment's transaction from the root's resources; kept in
 * App.componentManager while the screen lives (the fragment releases it in onDestroy).
 */
class TxDetailsComponent(private val root: AppComponent, fragment: TxDetailsFragment) {

    private val presenter: TxDetailsPm by lazy {
        @Suppress("DEPRECATION")
        val transaction = fragment.requireArguments().getParcelable<TransactionItem>(ARG_TRANSACTION)!!
        TxDetailsPm(transaction, root.resourcesRepository, TransactionItemsMapper(root.resourcesRepository))
    }

    fun inject(fragment: TxDetailsFragment) {
        fragment.txDetailsPm = presenter
    }
}

fun AppComponent.txDetailsComponent(fragment: TxDetailsFragment): TxDetailsComponent =
    App.componentManager.getOrCreate(fragment) { TxDetailsComponent(this, fragment) }

internal fun TxDetailsFragment.requirePresenter() = presentationModel
