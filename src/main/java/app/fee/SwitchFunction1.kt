/*
 * A single Function1 whose caseId picks one of several unrelated handlers. Each handler casts
 * receiver and the argument p1 to the types that case expects, so caseId and receiver must be
 * chosen together, and a mismatch throws ClassCastException. Cases 0 to 7 toggle buttons on a
 * fragment binding, hide or dismiss fragments, forward a selected session, attach doOnNext
 * consumers to observables, or build a zipped Single of per-wallet balances. Any other caseId
 * debounces an ActionType stream by 500 ms and then hands each action to JalvenoActionHandler.
 */
package app.fee

import actions2.ActionType
import app.base.KeyboardAwareFragment
import app.di2.PipelineFunction
import app.di9.SkipBackupFragment
import app.logout.LogoutFragment
import app.main.rx.CheckPinFragment
import app.media.hide
import app.media.invisible
import app.media.show
import app.model2.BalanceUpdateModel
import app.ui.binding.ButtonListFrameBinding
import app.ui.binding.MainScreenBinding
import app.ui.txdetails.JalvenoTxDetailsPm
import app.ui.walletconnect.WcRequestPm
import app.wallet.balance.WalletsUpdateManager
import defaults.DefaultValueFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import zg.MarketPresenter
import app.screens2.send
import session2.SessionsFragment
import session2.SessionsViewModel as SessionsPm
import sessions.SessionItem
import java.util.concurrent.TimeUnit

class SwitchFunction1(private val caseId: Int, private val receiver: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (this.caseId) {
            0 -> {
                val isEnabled: Boolean = p1 as Boolean
                // This bare cast smart-casts the private val receiver for the rest of the branch,
                // and each binding!! throws if the fragment has no binding at that moment.
                this.receiver as KeyboardAwareFragment<*, *>
                // true shows both Ada buttons and hides submit, and false does the reverse, so
                // only one of the two groups is visible.
                if (isEnabled) {
                    (this.receiver.binding!! as ButtonListFrameBinding).btAdaOkay.show()
                    (this.receiver.binding!! as ButtonListFrameBinding).btAdaLearnMore.show()
                    (this.receiver.binding!! as ButtonListFrameBinding).btSubmit.hide()
                } else {
                    (this.receiver.binding!! as ButtonListFrameBinding).btAdaOkay.hide()
                    (this.receiver.binding!! as ButtonListFrameBinding).btAdaLearnMore.hide()
                    (this.receiver.binding!! as ButtonListFrameBinding).btSubmit.show()
                }
            }

            1 -> {
                ((this.receiver as CheckPinFragment).binding!! as MainScreenBinding).root.invisible()
            }

            // Returns a new observable that runs PipelineFunction, built from the receiver and 8,
            // on each item; nothing is subscribed here.
            2 -> (p1 as Observable<Any>).doOnNext(
                PipelineFunction(this.receiver as WcRequestPm, 8),
            )

            3 -> (this.receiver as SkipBackupFragment).dismiss()
            // Sends the given SessionItem into the view model's selectedSession, then yields Unit
            // as the branch value.
            4 -> {
                ((this.receiver as SessionsFragment)
                    .pm as SessionsPm)
                    .selectedSession
                    .send(p1 as SessionItem)
                Unit
            }

            5 -> (this.receiver as LogoutFragment).dismiss()
            6 -> {
                val balanceModel = p1 as BalanceUpdateModel
                // One balance request per wallet; a failed request falls back to a default value.
                val sources = balanceModel.wallets.map { wallet ->
                    (this.receiver as WalletsUpdateManager).balanceRepository
                        .getBalances(wallet.id)
                        .toList()
                        .onErrorReturn(DefaultValueFunction(1))
                }
                // RxJava 3's Single.zip on an empty list signals NoSuchElementException, so with
                // no wallets the zipper is applied directly to an empty array.
                if (sources.isEmpty()) {
                    Single.fromCallable { WalletsUpdateManager.BalancesZipper.apply(arrayOf<Any>()) }
                } else {
                    // For example, two wallets give two Singles, each holding that wallet's
                    // balances as a list; zip waits for both and passes the two results to
                    // BalancesZipper.
                    Single.zip(sources, WalletsUpdateManager.BalancesZipper)
                }
            }

            // Wraps the stream so an OpenSheetConsumer for this presenter sees every item; like
            // case 2, it does not subscribe.
            7 -> (p1 as Observable<Any>).doOnNext(
                MarketPresenter.OpenSheetConsumer(this.receiver as MarketPresenter),
            )

            else -> (p1 as Observable<ActionType>).debounce(500, TimeUnit.MILLISECONDS).doOnNext(
                JalvenoTxDetailsPm.JalvenoActionHandler(
                    this.receiver as JalvenoTxDetailsPm,
                ),
            )
        }
}
