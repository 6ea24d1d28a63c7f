package app.ui.txdetails

import androidx.fragment.app.FragmentActivity
import app.alerts.model.TransactionItem
import app.di2.AppComponent
import app.history.historyRows
import fragment.Animation
import io.noone.androidwallet.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import navigation.TransactionType
import navigation.openScreen

/** The History's row of the transaction [hash] of the asset [assetId], if the History lists it. */
fun AppComponent.transactionRow(hash: String, assetId: String): Maybe<TransactionItem> =
    historyRows().settings().firstElement().flatMap { rows ->
        Maybe.fromCallable<TransactionItem> { rows.firstOrNull { it.additionalInfo.hash == hash && it.additionalInfo.assetId == assetId } }
    }

/**
 * A transaction push (UiEvent.HashAssetAdded): opens the details of that transaction over the
 * screen shown, as a History row tap does; a transaction the History does not list (yet) is logged.
 */
fun FragmentActivity.openTransactionDetails(hash: String, assetId: String): Disposable =
    App.appComponent.transactionRow(hash, assetId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { supportFragmentManager.openScreen(txDetailsScreen(it), txType = TransactionType.ADD, animation = Animation.MODAL) },
            { Logger.e(it, "transaction $hash") },
            { Logger.d("TransactionLink", "no transaction $hash of $assetId in the history") },
        )
