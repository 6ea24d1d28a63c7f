/*
 * Carries out button and stream actions for several screens, choosing the body by the integer
 * index set at construction. Unit-argument cases perform a view or navigation action and return
 * Unit, Boolean cases show or hide a view, and Observable cases return the stream with a presenter
 * consumer attached through doOnNext. Selection cases push the picked value into the model's
 * relays before firing the back command. Any index above 10 falls to the wallet-asset consumer.
 */
package app.jalveno

import android.os.Build
import addresses.AddressesListPresenter
import app.assets.AssetListItem
import app.base.CommandUtils
import app.browser.BrowserFragment
import app.bundle.Optional
import app.common.NotificationChoice as PermissionStatus
import app.wallet.selector.AssetSelectionListModel as CryptoBrareNiaDataModel
import app.component2.WalletRef
import app.di11.StatisticsPresenter
import app.oblato.OblaToDialog
import app.exchange4.AmountSendPresenter
import app.home.FilterCalendarFragment
import app.mainscreen.OnBalanceAlertsConfirmed as BalanceAlertsConfirmed
import app.mainscreen.MainPresenter
import app.media.hide
import app.media.show
import app.notifications.NotificationPermissionFragment
import app.notifications.NotificationPermissionPm
import app.util.ActionUtils as ConsumerUtils
import app.component2.WalletRef as SelectedAssetModel
import app.wallet.selector.AssetSelectionListModel
import app.garralin.WalletAssetPresenter
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Shared one-argument function for several screens; [caseIndex] selects the body that runs.
 */
class ClickActionDispatch(
    val target: Any,
    val caseIndex: Int
) : (Any?) -> Any {

    /**
     * Casts are unchecked for generic types, so only the raw class is verified; a target that does
     * not match the index throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        val target = this.target
        when (caseIndex) {
            0 -> {
                p1 as Unit
                (target as JalvenoFragment).dismiss()
                return Unit
            }

            1 -> {
                // true shows the select button and false hides it.
                val visible = p1 as Boolean
                val fragment = target as FilterCalendarFragment
                if (visible) {
                    fragment.binding.btnSelect.show()
                } else {
                    fragment.binding.btnSelect.hide()
                }
                return Unit
            }

            2 -> {
                val selected = p1 as SelectedAssetModel
                val model = target as CryptoBrareNiaDataModel
                val streams = model.streams
                // A fresh WalletRef is built from the selected wallet and asset ids and wrapped in
                // Optional, and it is pushed before the back command so the relay already holds it
                // when navigation happens.
                streams.selectedCoin.accept(Optional(WalletRef(selected.walletId, selected.assetId)))
                CommandUtils.fire(model.backCommand)
                return Unit
            }

            3 -> {
                val observable = p1 as Observable<String>
                val consumer = AddressesListPresenter.PresenterMessageConsumer(target as AddressesListPresenter)
                // The consumer runs for each emitted message once the returned stream is
                // subscribed.
                return observable.doOnNext(consumer)
            }

            // Forward navigation inside the browser
            4 -> {
                p1 as Unit
                val fragment = target as BrowserFragment
                // Without forward history the press does nothing.
                if (fragment.binding.webView.canGoForward()) {
                    fragment.binding.webView.goForward()
                }
                return Unit
            }

            5 -> {
                val visible = p1 as Boolean
                val dialog = target as OblaToDialog
                if (visible) {
                    // The Boolean drives the loading overlay's root view, covering the dialog
                    // while true.
                    dialog.binding.loadingLayout.root.show()
                } else {
                    dialog.binding.loadingLayout.root.hide()
                }
                return Unit
            }

            6 -> {
                val observable = p1 as Observable<Unit>
                // Each emission reaches the consumer 500 ms later; for example a confirmation at
                // t=0 runs the consumer at t=500 ms. delay with no scheduler runs on the RxJava
                // computation scheduler, so the consumer runs on that thread.
                val delayed = observable.delay(500L, TimeUnit.MILLISECONDS)
                val consumer = BalanceAlertsConfirmed(target as MainPresenter)
                return delayed.doOnNext(consumer)
            }

            7 -> {
                val observable = p1 as Observable<Unit>
                val consumer = AmountSendPresenter.LoadingStopConsumer(target as AmountSendPresenter)
                return observable.doOnNext(consumer)
            }

            // Notification permission: requested on Android 13+, granted implicitly before that
            8 -> {
                p1 as Unit
                val fragment = target as NotificationPermissionFragment
                if (Build.VERSION.SDK_INT >= 33) {
                    // The platform's notification permission is requested through the fragment's
                    // launcher.
                    fragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    // On older systems no dialog is shown and GRANTED is sent straight into the
                    // presentation model's result channel.
                    ConsumerUtils.send(
                        (fragment.presentationModel as NotificationPermissionPm).permissionResult,
                        PermissionStatus.GRANTED
                    )
                }
                return Unit
            }

            9 -> {
                val observable = p1 as Observable<Unit>
                val consumer = StatisticsPresenter.ClearStateConsumer(target as StatisticsPresenter)
                return observable.doOnNext(consumer)
            }

            10 -> {
                val asset = p1 as AssetListItem
                val model = target as AssetSelectionListModel
                // The asset is published first, then the completion signal, then the back command,
                // so listeners see the chosen asset before selectionDone and before the screen
                // closes.
                model.results.selectedAsset.accept(Optional(asset))
                model.results.selectionDone.accept(Unit)
                CommandUtils.fire(model.backCommand)
                return Unit
            }

            else -> {
                // Every index not matched above, including negative ones, ends up here.
                val observable = p1 as Observable<Any>
                val consumer = WalletAssetPresenter.WalletConsumer(target as WalletAssetPresenter)
                return observable.doOnNext(consumer)
            }
        }
    }
}
