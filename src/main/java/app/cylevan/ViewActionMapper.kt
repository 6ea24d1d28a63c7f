/*
 * Dispatches on the integer kind chosen at construction for view-side work: target and the
 * argument are cast per branch. Branches 0, 2, 3 and 7 change views or log an event and return
 * Unit, and branch 1 returns a filtered list. The rest return Observable chains built on the
 * passed stream, which do nothing until subscribed. A mismatched kind and target fails with
 * ClassCastException.
 */
package app.cylevan

import addresses.AddressesListPresenter
import addresses.AddressesListPresenter.InChainConsumer
import addresses.AddressesListPresenter.InChainMapper
import app.alertdetails.AlertDetailsFragment
import app.analytics.MultiActionHandler as ActionMapperHandler
import android.animation.AnimatorSet
import assetlist.AssetItem
import capture.CaptureKeyHandler
import databinding.DialogReplaceTxBinding
import app.databinding.ScreenAlertDetailsBinding as FragmentAlertDetailsBinding
import io.noone.androidwallet.databinding.ScreenPinBinding as FragmentSecurityBinding
import app.alerts2.DefaultAnalyticEvent as AddWalletsEvent
import app.oblato.OblaToViewModel
import errors.ErrorHandler
import extensions.fadeTo
import app.media.hide as gone
import extensions.pulseAnimator
import app.media.show as visible
import app.media.play
import io.reactivex.rxjava3.core.Observable
import app.pin.PinScreen as SecurityFragment
import app.exchange4.AmountSendPresenter
import app.exchange4.AmountSendPresenter.WalletBalanceFlow
import app.di11.PeriodSelectedConsumer as StatisticsLoader
import statistics.StatisticsPresenter

class ViewActionMapper(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        return when (kind) {
            0 -> {
                with(target as CyleVanDialog) {
                    (binding!! as DialogReplaceTxBinding).apply {
                        // Switches the replace dialog into its sending state. The close button and
                        // hint are hidden, and the send icon's listener is removed so another tap
                        // cannot start a second send.
                        closeButton.gone()
                        hintLabel.gone()
                        sendPanel.sendIcon.setOnClickListener(null)
                        // Any earlier animation is cancelled before the new set replaces it in
                        // sendAnimator, so only one set drives these views.
                        sendAnimator?.cancel()
                        val set = AnimatorSet()
                        set.playTogether(
                            sendPanel.backgroundView.fadeTo(0.4f),
                            sendingLabel.fadeTo(0f),
                            loadingGood.fadeTo(1f),
                            loadingGood.pulseAnimator(),
                            loadingBad.pulseAnimator()
                        )
                        // The 250 duration applies to every animator in the set.
                        set.duration = 250L
                        sendAnimator = set
                        set.start()
                        loadingBad.visible()
                        loadingBad.play()
                        sendPanel.feeLessToast.gone()
                        sendPanel.mandatoryFeeFlag.visible()
                    }
                }
                Unit
            }
            1 -> {
                // An empty query matches every item, because contains of an empty string is always
                // true.
                val query = o as String
                // Matches the query against the asset's name, symbol and network, ignoring case.
                (target as List<AssetItem>).filter {
                    it.asset.name.contains(query, true)
                            ||
                            it.asset.symbol.contains(query, true)
                            ||
                            it.asset.network.contains(query, true)
                }
            }
            2 -> {
                with(target as ErrorHandler) {
                    (o as String).also {
                        // Logs the received string as the assets value of an assets_change_list
                        // event.
                        firebase.analytics.client.logEvent(
                            AddWalletsEvent(
                                "assets_change_list",
                                mapOf("assets" to it)
                            )
                        )
                    }
                }
                Unit
            }
            3 -> {
                val show = o as Boolean
                with(target as SecurityFragment) {
                    // binding!! throws NullPointerException if the fragment has no binding when
                    // this runs.
                    val passcodeOption = (binding!! as FragmentSecurityBinding).tvPasscodeOption
                    when (show) {
                        true -> passcodeOption.visible()
                        else -> passcodeOption.gone()
                    }
                }
                Unit
            }
            4 -> {
                o as Observable<Any?>
                (target as OblaToViewModel).run {
                    // concatMapSingle handles emissions one at a time in arrival order, each
                    // Single finishing before the next starts.
                    val completable = o.concatMapSingle(CaptureKeyHandler(this, 7))
                    completable.doOnNext(ActionMapperHandler(this, 5))
                }
            }
            5 -> {
                o as Observable<app.di11.PeriodSelection>
                // The presenter's loader runs as a side effect on each period emission, which then
                // passes on unchanged.
                o.doOnNext(StatisticsLoader(target as StatisticsPresenter))
            }
            6 -> {
                o as Observable<Any>
                // Each emission is replaced by the Single's result, in order, one at a time.
                o.concatMapSingle(WalletBalanceFlow(target as AmountSendPresenter))
            }
            7 -> {
                val enabled = o as Boolean
                ((target as AlertDetailsFragment).binding!! as FragmentAlertDetailsBinding).btnAddAlert.isEnabled = enabled
                Unit
            }
            else -> {
                // Every kind above 7 or below 0 lands here: each Unit is mapped through
                // InChainMapper and the mapped value goes to the presenter's consumer.
                val source = o as Observable<Unit>
                val mapped = source.map(InChainMapper)
                mapped.doOnNext(InChainConsumer(target as AddressesListPresenter))
            }
        }
    }

}
