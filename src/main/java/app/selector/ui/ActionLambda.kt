/*
 * Packs many unrelated one-argument callbacks into one Function1 class, where caseIndex, fixed at
 * construction, picks the branch and target is the object that branch acts on. Each branch casts
 * both target and p1 to the types it expects, so a wrong pairing fails with ClassCastException
 * when invoked, not when built. Branches either update a screen and return Unit, or return a new
 * value such as a hooked Observable, a SingleTransform, a list index or a Boolean. Any caseIndex
 * outside 0..11, negatives included, reaches the last branch, which renders a Fee on a
 * SendFragment.
 */
package app.selector.ui

import io.noone.androidwallet.R
import android.os.Bundle
import app.actions.RefreshPm
import app.alerts2.LockOption
import app.assets.rx.ImportPresenter
import app.assets.rx.RecyclerFragment
import app.assets.rx.WalletFilter
import app.dapp.disconnect.DisconnectDialog
import app.exchange.details.ExchangeDetailsPresenter
import relays.observeRelay
import app.exchange3.TimerInputModel
import app.exchange4.SendFragment
import app.fee.FeeErrorRenderer
import app.fee.FeeInputWatcher
import app.fee.FeePresenter
import app.fee.FeeScreenFragment
import app.fee.FeeStateRenderer
import app.fee.GasPriceChangeHandler
import app.fee.MaxFeeChangeHandler
import app.fee.PriorityFeeChangeHandler
import app.fee.click.FeeItemClickListener
import app.fee3.Fee
import app.gateway.RequestGateway
import app.inbox2.LiveInboxDetailsPm
import app.main.rx.CheckPinFragment
import app.market.MarketEntity
import app.pm.dispatchValue
import app.pm.observeState
import app.swap2.BuyFragment
import app.text.toSearchKey
import io.noone.androidwallet.databinding.FeeBinding as GasFeeBinding
import app.ui.ext.focusInput
import app.media.hide
import app.ui.ext.onAfterTextChanged
import app.media.show
import app.wallets.WalletsPm
import app.garralin.AssetSelectorFragment
import dalralix.ShowBrareNiaModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import inbox.item.InboxTransactionRvModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rxobservable.ObservableToSingle
import rxsingle.SingleTransform

class ActionLambda(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 -> {
      val it = p1

      // The Unit argument is only type-checked; if the recycler has no layout manager yet, the
      // scroll is skipped.
      it as Unit
      (target as ItemListDialog).binding.recycler.layoutManager?.scrollToPosition(0)
      Unit
    }
    1 -> {
      val it = p1

      it as Observable<*>
      // doOnSubscribe returns a new Observable, so the RefreshPm consumer runs for each
      // subscription to the returned stream, not the one passed in.
      it.doOnSubscribe(RefreshPm.SubscribeConsumer(target as RefreshPm))
    }
    2 -> {
      val it = p1

      it as AdapterDelegateViewBindingViewHolder<*, *>
      // The renderer runs on every bind of this holder, while the state observer and the listeners
      // below are attached once, when this branch runs.
      it.bind(FeeStateRenderer(it, 0))
      val fragment = target as FeeScreenFragment
      observeState((fragment.presentationModel as FeePresenter).feeState, FeeErrorRenderer(0, it, fragment))
      val binding = it.binding as GasFeeBinding
      binding.etGasLimit.addTextChangedListener(FeeInputWatcher(it, fragment))
      binding.etGasPrice.onAfterTextChanged(GasPriceChangeHandler(0, it, fragment))
      binding.etMaxFee.onAfterTextChanged(MaxFeeChangeHandler(it, fragment))
      binding.etPriorityFee.onAfterTextChanged(PriorityFeeChangeHandler(it, fragment))
      // A tap anywhere on the item row goes through FeeItemClickListener.
      binding.root.setOnClickListener(FeeItemClickListener(1, it, fragment))
      Unit
    }
    3 -> {
      val it = p1

      it as ShowBrareNiaModel
      (target as BuyFragment).let { fragment ->
        AssetSelectorFragment().apply {
          arguments = Bundle().apply {
            // The model travels to the dialog as a Parcelable argument under this key; the dialog
            // goes on the parent fragment manager, beside BuyFragment.
            putParcelable("args_show_selector_type", it)
          }
        }.show(fragment.parentFragmentManager, "BrareNiaDialog")
      }
      Unit
    }
    4 -> {
      val it = p1

      it as String
      // The string argument is unused; request is invoked anew on every call and its Single mapped
      // by ResponseMapper.
      val gateway = target as RequestGateway
      SingleTransform(gateway.request.invoke(), RequestGateway.ResponseMapper(gateway))
    }
    5 -> {
      val it = p1

      it as TimerInputModel
      val presenter = target as ExchangeDetailsPresenter<*>
      val formState = presenter.formState
      // The tick value is unused; Single.zip waits for all four sources and fails as soon as any
      // one fails.
      val useMaxAmount = formState.useMaxAmount
      // Takes the current value of every form input and combines them once.
      val single = Single.zip(
        ObservableToSingle(formState.amountUpdates()),
        ObservableToSingle(formState.rateUpdates()),
        ObservableToSingle(formState.feeUpdates()),
        ObservableToSingle(observeRelay(useMaxAmount, useMaxAmount)),
        ExchangeDetailsPresenter.SendFormCombiner
      )
      SingleTransform(single, ExchangeDetailsPresenter.SendResultMapper(presenter))
    }
    6 -> {
      val it = p1

      it as Observable<*>
      it.doOnSubscribe(WalletsPm.SubscribeConsumer(target as WalletsPm))
    }
    7 -> {
      val it = p1

      it as LockOption
      val fragment = target as CheckPinFragment
      // Matches on ordinal, so LockOption's constant order matters and a new constant reaches the
      // throwing else. Ordinals 0 and 1 differ only in iv5 and iv6: 0 hides both, 1 shows both.
      when (it.ordinal) {
        0 -> {
          fragment.binding.clNumericKeyboardContainer.show()
          fragment.binding.btFingerprint.hide()
          fragment.binding.btLogout.hide()
          fragment.binding.numericKeyboard.root.show()
          fragment.binding.passwordInput.root.hide()
          fragment.binding.pinIndicator.root.show()
          fragment.binding.pinIndicator.iv6.hide()
          fragment.binding.pinIndicator.iv5.hide()
        }
        1 -> {
          fragment.binding.clNumericKeyboardContainer.show()
          fragment.binding.btFingerprint.hide()
          fragment.binding.btLogout.hide()
          fragment.binding.numericKeyboard.root.show()
          fragment.binding.passwordInput.root.hide()
          fragment.binding.pinIndicator.root.show()
          fragment.binding.pinIndicator.iv6.show()
          fragment.binding.pinIndicator.iv5.show()
        }
        2 -> {
          // Unlike the PIN modes, this branch leaves btFingerprint and btLogout as they were.
          fragment.binding.numericKeyboard.root.hide()
          // Only the password mode hides the keyboard container. The PIN modes show it again.
          fragment.binding.clNumericKeyboardContainer.hide()
          fragment.binding.pinIndicator.root.hide()
          fragment.binding.passwordInput.root.show()
          fragment.binding.passwordInput.etPassword.focusInput()
        }
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }
    8 -> {
      val it = p1

      it as WalletFilter
      // The chosen filter is pushed into the ImportPresenter's filterEvents.
      dispatchValue(((target as RecyclerFragment).presentationModel as ImportPresenter).filterEvents, it)
      Unit
    }
    9 -> {
      // Only transaction rows are compared, so for rows [header, tx a, tx b], id b gives 2 and id
      // c gives null.
      val id = p1

      id as String
      // Position of the transaction with this id, or null when it is not in the list.
      ((target as LiveInboxDetailsPm).listState.items.indexOfFirst { it is InboxTransactionRvModel && it.itemId == id }).takeIf { it != -1 }
    }
    10 -> {
      val it = p1

      it as Unit
      (target as DisconnectDialog).dismiss()
      Unit
    }
    11 -> {
      val it = p1

      it as MarketEntity
      // Exact equality with the normalized name, not a substring test; target is compared as it
      // stands, without toSearchKey.
      toSearchKey(it.name) == (target as String)
    }
    else -> {
      val fee = p1

      fee as Fee
      (target as SendFragment).let {
        // DynamicFee and NoFee show the dynamic block, StaticFee and TitleFee the fixed one, and
        // each hides the other block so only one is visible.
        when (fee) {
          is Fee.DynamicFee -> {
            it.binding.clFixedFee.hide()
            it.binding.clDynamicFee.show()
            it.binding.dynamicFeeText.text = fee.feeName
          }
          is Fee.NoFee -> {
            it.binding.dynamicFeeText.setText(R.string.txt_no_data)
            it.binding.clFixedFee.hide()
            it.binding.clDynamicFee.show()
          }
          is Fee.StaticFee -> {
            it.binding.feeValue.setText(fee.title)
            it.binding.clDynamicFee.hide()
            it.binding.clFixedFee.show()
            it.binding.feeTitle.setText(fee.feeValue)
          }
          is Fee.TitleFee -> {
            it.binding.feeValue.setText(fee.title)
            it.binding.feeTitle.setText(R.string.txt_no_data)
            it.binding.clDynamicFee.hide()
            it.binding.clFixedFee.show()
          }
        }
      }
      Unit
    }
  }
}
