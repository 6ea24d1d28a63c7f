/*
 * Dispatches on kind to update a screen from one input, casting model and input to the types that
 * kind expects. Kind 0 looks up a fiat item by code. Kind 1 rebuilds the asset-detail list after
 * it is expanded or collapsed, and kind 2 drives the PIN screen animations by state. Kinds 3 and 4
 * pass the input to a render method, and kind 5 attaches an action to an observable's
 * subscription. Any other kind fills the send screen's fee fields from a FeeState. A mismatched
 * model or input throws ClassCastException at its cast.
 */
package app.garralin

import app.alerts3.AlertScreenFragment
import app.bundle.formatAmount
import app.bundle.formatCurrency
import app.databinding.FragmentAssetSendBinding
import app.databinding.FragmentPinBinding
import app.events.EventConsumers
import app.inbox2.AssetDetailViewModel
import app.mainscreen.MainPresenter
import app.mainscreen.MainScreenModel
import app.pin.PinAnimationEndListener
import app.pin.PinScreen
import app.pin.PinViewModel
import app.wallet.ripple.FeeState
import app.settings.AppPreferences
import app.ui.send2.AssetSendFragment
import app.media.tintWithAttr as applyTintAttr
import app.media.fadeOut
import app.view.refreshVisibility
import dalralix.FiatBrareNiaDataModel
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable

class UiUpdateFunction(val model: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when(kind) {
            0 -> {
                // With numstr "840" the first item in the list is returned. Any other code, or an
                // empty list, makes first throw NoSuchElementException.
                val numstr = input as String
                // 840 is the ISO 4217 numeric code of the US dollar
                return (model as List<FiatBrareNiaDataModel>).first {
                    "840" == numstr
                }
            }
            2 -> {
                val state = input as PinViewModel.State
                val inst = model as PinScreen
                // Branches on the state's position in its enum rather than on its name, so
                // reordering the PinViewModel.State constants changes which animation plays. An
                // ordinal above 3 throws NoWhenBranchMatchedException.
                when(state.ordinal) {
                    0 -> {
                        inst.enterAnimation.value.start()
                    }
                    1 -> {
                        inst.dotsAnimation.value.start()
                        inst.progressAnimation.value.start()
                    }
                    2 -> {
                        // State 2 resets the screen in four steps. Every key view returns to the
                        // light gray circle, the status icon is tinted from a theme attribute, the
                        // progress view fades out, and the reset animation starts.
                        inst.keyViews().forEach { it.setImageResource(R.drawable.circle_light_gray) }
                        applyTintAttr(2130968947, (inst.viewBinding!! as FragmentPinBinding).statusLayout.statusIcon)
                        (inst.viewBinding!! as FragmentPinBinding).progressView.fadeOut()
                        inst.resetAnimation.value.start()
                    }
                    3 -> {
                        inst.errorAnimation.value.start()
                        // Adds the end listener only when no PinAnimationEndListener is attached
                        // yet. The shake animation is reused, so without this check it would gain
                        // one more listener on each error. A null listener list counts as having
                        // none.
                        if (inst.shakeAnimation.value.listeners?.any { it is PinAnimationEndListener } != true) {
                            inst.shakeAnimation.value.addListener(PinAnimationEndListener(inst))
                        }
                        inst.shakeAnimation.value.start()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            1 -> {
                val data = input as Boolean
                val viewModel = model as AssetDetailViewModel
                val adapter = viewModel.listAdapter
                // The expanded flag must be set before buildItems runs, so the rebuilt list
                // reflects it. The new items are then pushed to listState.
                adapter.expanded = data
                val items = adapter.buildItems()
                viewModel.listState.accept(items)
                return Unit
            }
            3 -> {
                val z = input as Boolean
                val obj = model as AlertScreenFragment
                obj.render(z)
                return Unit
            }
            4 -> {
                val prefs = input as AppPreferences
                val obj = model as MainPresenter
                obj.render(prefs)
                return Unit
            }
            5 -> {
                val observable = input as Observable<*>
                // Returns the observable with EventConsumers kind 14 attached to run on the main
                // screen model at subscription time. Nothing runs until something subscribes.
                return observable.doOnSubscribe(EventConsumers(model as MainScreenModel, 14))
            }
            else -> {
                val fee = input as FeeState
                // First fills both amount fields and their hints from the fee state, refreshes the
                // connection banner and sets the action title to confirm. The fee line is chosen
                // after that.
                val obj = model as AssetSendFragment
                (obj.viewBinding!! as FragmentAssetSendBinding).bottomFeeContainer.etFiat.setText(fee.fiatValue().formatCurrency())
                (obj.viewBinding!! as FragmentAssetSendBinding).bottomFeeContainer.etCrypto.setText(fee.cryptoValue().formatAmount())
                (obj.viewBinding!! as FragmentAssetSendBinding).bottomFeeContainer.tvCryptoHint.text = fee.cryptoHint()
                (obj.viewBinding!! as FragmentAssetSendBinding).bottomFeeContainer.tvFiatHint.text = fee.fiatHint()
                (obj.viewBinding!! as FragmentAssetSendBinding).checkInternetConnectionLayout.refreshVisibility()
                (obj.viewBinding!! as FragmentAssetSendBinding).tvActionTitle.text = obj.getString(R.string.confirm)
                // While loading, the fee line shows a wait message. Once loaded, the fee string is
                // formatted from the crypto amount, crypto symbol, fiat symbol and fiat fee, in
                // that order. An empty fee state leaves the previous fee text unchanged.
                when(fee) {
                    is FeeState.FeeLoading -> (obj.viewBinding!! as FragmentAssetSendBinding).tvFee.text = obj.getString(R.string.upd_fee_wait)
                    is FeeState.Loaded -> {
                        val cryptoAmount = fee.cryptoAmount.formatAmount()
                        val fiatAmount = fee.fiatFee.formatCurrency()
                        (obj.viewBinding!! as FragmentAssetSendBinding).tvFee.text = String.format(obj.getString(R.string.per_1_usd_fee_usd_fee), cryptoAmount, fee.cryptoSymbol, fee.fiatSymbol, fiatAmount)
                    }
                    is FeeState.EmptyFeeState -> {}
                }
                return Unit
            }
        }
    }

}
