/*
 * Lazily builds one object per kind from an untyped target, cast to whatever that kind expects.
 * The objects are a dialog's dependency component, a pixel dimension, the transaction filter
 * parameter, a fade animator, a popup side effect, a QR scan component, an optional fragment
 * argument, or a combined balance stream. Some branches only produce values. Kind 3 returns an
 * animator without starting it, and kind 4 triggers a callback and returns Unit.
 */
package app.actions

import android.animation.AnimatorSet
import android.os.Parcelable
import app.actions.di.ActionModelFactory
import app.actions.di.ActionPresenterFactory
import app.core.ActionDispatcher
import app.di2.QrScanComponent
import app.di2.SimpleDialogComponent
import app.history.HistoryPresenter
import extensions.fadeTo
import app.market.assetnetwork.NorroNexFragment
import app.pin.PinScreen
import app.portfolio.ui.BalanceViewHolder
import app.ui.popup2.ErrorPopupModel
import app.ui2.QrScanFragment
import filter.FilterActionParameterData
import filter.FilterDataList
import filter.FilterType
import inject.ScopedProvider
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import model.Category
import tx.Closeables
import common.Optional
import wallet.WalletAssetPm

// Builds one of several lazily created objects for different screens, selected by kind.
class InitSupplier(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val source = this.target
        return when (kind) {
            0 -> {
                val appComponent = App.AppComponentHolder.get()
                // One dispatcher is shared by the model factory and the presenter factory, so both
                // act on the same category.
                val dispatcher = ActionDispatcher(source as Category)
                val component = SimpleDialogComponent()
                val modelProvider = ScopedProvider.of(ActionModelFactory(dispatcher, 0))
                component.modelProvider = modelProvider
                // The presenter factory receives the same scoped modelProvider assigned above, so
                // the presenter sees the model instance the component exposes; the model provider
                // must be built first.
                component.presenterProvider = ScopedProvider.of(
                    ActionPresenterFactory(dispatcher, appComponent.baseComponent.dependencyProvider, modelProvider)
                )
                component
            }
            1 -> (source as BalanceViewHolder).binding.root.resources.getDimensionPixelOffset(R.dimen.bturn_400)
            2 -> FilterActionParameterData(
                (source as HistoryPresenter).resourcesRepository.getString(R.string.filter_transaction_parameter),
                FilterType.values().map { FilterDataList(it, false) }
            )
            3 -> {
                val animatorSet = AnimatorSet()
                val pinScreen = source as PinScreen
                // The details panel fades to 40% opacity while the search box fades out
                // completely, both over 200 ms; the caller starts the set.
                animatorSet.playTogether(
                    pinScreen.binding!!.detailsPanel.root.fadeTo(0.4f),
                    pinScreen.binding!!.searchBox.root.fadeTo(0.0f)
                )
                animatorSet.setDuration(200L)
                animatorSet
            }
            4 -> {
                val popup = source as ErrorPopupModel
                // When no popupCallback is set, nothing happens and Unit is still returned.
                popup.popupCallback?.handleNetworkStatus(popup.popupType)
                Unit
            }
            5 -> {
                val appComponent = App.AppComponentHolder.get()
                // The nullable cast lets a null target reach requireNotNull, which throws
                // IllegalArgumentException instead of a cast failure.
                val callbacks = requireNotNull(source as QrScanFragment.Factory.ScanArgs?)
                QrScanComponent(appComponent.baseComponent, Closeables(), callbacks)
            }
            // requireArguments throws if the fragment has no arguments; a missing key yields an
            // empty Optional.
            6 -> Optional((source as NorroNexFragment).requireArguments().getParcelable<Parcelable>("market_view_model"))
            else -> {
                val walletPm = source as WalletAssetPm
                // Emits only after all three sources have emitted, then again whenever any of them
                // emits, merged by CombineThreeFunction.
                Flowable.combineLatest(
                    walletPm.assetFormatter.balanceSource(),
                    walletPm.resultFactory.balances(false)
                        .flatMap(WalletAssetPm.AssetsEmptyStateCheck(walletPm), Int.MAX_VALUE)
                        .toFlowable(BackpressureStrategy.LATEST),
                    walletPm.resultFactory.currencies(),
                    WalletAssetPm.CombineThreeFunction
                )
            }
        }
    }
}
