/*
 * Dispatches one of fourteen callbacks by caseIndex, each casting owner and value to the types its
 * case expects. Case 0 wires a fee item holder to the fee screen: it installs the bind step,
 * observes fee state and events, and attaches text and click listeners. The other cases toggle
 * views, dismiss or show dialogs, build a details loading chain, filter or match items, switch an
 * action stream and turn errors into error states. Most return Unit; the filter and match cases
 * return Boolean, and the Rx and error cases return new objects.
 */
package app.fee

import android.view.View
import app.actions.OwnerAction
import app.callbacks.ModelCallback
import app.callbacks.OwnerCallback
import app.consumers.OwnerConsumer
import app.core.RxUtils
import app.details.DetailsPm
import app.details.model.DetailsModel
import app.errors.ErrorStates
import app.exchange.ExchangeFragment
import app.exchange.processing.JalvenoFloatingProcessingDialog
import app.history.ItemKind
import app.history.ListItemModel
import app.history.ui.HistoryAdapter
import app.info.InfoDialog
import app.list.ListPm
import app.main.LockedBalanceState
import app.main.MainFragment
import app.main.MainPm
import app.mappers.OwnerMapper
import app.password.PasswordFragment
import app.progress.ProgressFragment
import app.progress.databinding.ProgressScreenBinding
import app.rx.observeEvent
import app.rx.observeState
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally as SingleDoFinallyStep
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError as SingleDoOnErrorStep
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess as SingleDoOnSuccessStep
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as SingleFlatMapStep
import io.reactivex.rxjava3.internal.operators.single.SingleMap as SingleMapStep
import app.selection.Selection
import app.settings.ConfigurationFragment
import app.status.StatusDialog
import app.streams.StreamFunction
import app.tokens.TokenInfo
import app.ui.adapter.HolderEventCallback
import app.ui.binding.ConfigurationBinding
import app.ui.binding.FeeItemBinding
import io.noone.androidwallet.databinding.ScreenMainBinding as MainScreenBinding
import io.noone.androidwallet.databinding.ScreenPinBinding as PinScreenBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.media.hide
import app.media.setVisibleIf
import app.media.show
import app.media.showKeyboard
import wallet.WalletSelectorPm
import io.reactivex.rxjava3.core.Observable

class FeeScreenBinder(
    private val owner: Any,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val holder = value as BindingHolder<*, *>
                // FeeDelegateCallbacks case 0 becomes the holder's bind step, so each bind
                // refreshes title, description and fee visibility from the row item.
                holder.setOnBind(FeeDelegateCallbacks(holder, 0))
                val fragment = owner as FeeScreenFragment
                // Screen state is routed to FeeStateObserver case 0, which restyles this holder
                // and updates the presenter's custom fee flag.
                fragment.presenter.feeState.observeState(
                    FeeStateObserver(
                        0,
                        holder,
                        fragment,
                    ),
                )
                with(holder.binding as FeeItemBinding) {
                    etCustomFeeValue.addTextChangedListener(AmountTextWatcher(holder, fragment))
                    fragment.presenter.feeEvents.observeEvent(HolderEventCallback(holder, 1))
                    // A click on the row root goes to ClickListener case 0 with this holder and
                    // fragment.
                    root.setOnClickListener(ClickListener(holder, fragment, 0))
                }
                Unit
            }
            1 -> {
                val visible = value as Boolean?
                val binding = (owner as ConfigurationFragment).binding!! as ConfigurationBinding
                // A null flag throws NullPointerException here instead of being treated as hidden.
                binding.ivConfiguration.setVisibleIf(visible!!)
                Unit
            }
            2 -> {
                value as Unit
                (owner as StatusDialog).dismiss()
                Unit
            }
            3 -> {
                value as Throwable
                val pm = owner as ListPm
                // The throwable is discarded. An empty string is passed as the second argument,
                // whereas the final branch passes the selector's title.
                ErrorStates.create(pm.state, "")
            }
            4 -> {
                val model = value as DetailsModel
                val loader = (owner as DetailsPm).loader
                // A default model loads with Selection.Default; any other model carries its limit
                // in Selection.Custom.
                val selection = if (model.isDefault) Selection.Default else Selection.Custom(model.limit)
                val loaded = loader.repository.load(model.id, selection)
                // The chain is built from the inside out: load, flat map through ModelCallback 4,
                // success and error side effects, a map, then a finally action. The finally action
                // therefore runs after either success or error.
                val flatMapped = SingleFlatMapStep(loaded, ModelCallback(4, loader, model))
                val withSuccess = SingleDoOnSuccessStep(flatMapped, OwnerConsumer(loader, 9))
                val withError = SingleDoOnErrorStep(withSuccess, OwnerCallback(loader, 10))
                val mapped = SingleMapStep(withError, OwnerMapper(loader, 15))
                val finished = SingleDoFinallyStep(mapped, OwnerAction(loader, 1))
                // Schedulers are applied first and progress tracking wraps the result. The result
                // handler then maps each emitted value.
                RxUtils.withProgress(RxUtils.applySchedulers(finished)).map(DetailsPm.Handlers.resultHandler)
            }
            5 -> {
                value as Unit
                (owner as InfoDialog).dismiss()
                Unit
            }
            6 -> {
                value as Unit
                val fragment = owner as ExchangeFragment
                // The dialog is added to the fragment's child manager, tagged with its class name.
                JalvenoFloatingProcessingDialog().show(fragment.childFragmentManager, "JalvenoFloatingProcessingDialog")
                Unit
            }
            7 -> {
                val loading = value as Boolean
                val fragment = owner as ProgressFragment
                // The branches set the same four views to opposite states. Loading shows the
                // progress bar and loading text, removes the content with GONE and makes the
                // button text INVISIBLE, so its space is kept. Not loading reverses all four.
                if (loading) {
                    (fragment.binding!! as ProgressScreenBinding).progressBar.visibility = View.VISIBLE
                    (fragment.binding!! as ProgressScreenBinding).buttonText.visibility = View.INVISIBLE
                    (fragment.binding!! as ProgressScreenBinding).loadingText.visibility = View.VISIBLE
                    (fragment.binding!! as ProgressScreenBinding).contentLayout.visibility = View.GONE
                } else {
                    (fragment.binding!! as ProgressScreenBinding).progressBar.visibility = View.INVISIBLE
                    (fragment.binding!! as ProgressScreenBinding).loadingText.visibility = View.GONE
                    (fragment.binding!! as ProgressScreenBinding).contentLayout.visibility = View.VISIBLE
                    (fragment.binding!! as ProgressScreenBinding).buttonText.visibility = View.VISIBLE
                }
                Unit
            }
            8 -> {
                value as Unit
                val etPassword = ((owner as PasswordFragment).binding!! as PinScreenBinding).passwordInput.etPassword
                etPassword.showKeyboard()
                Unit
            }
            9 -> {
                val model = value as ListItemModel
                owner as HistoryAdapter
                // Every item except placeholders passes. The adapter owner is only cast, not used.
                model.kind !is ItemKind.Placeholder
            }
            10 -> {
                val token = value as TokenInfo
                // Tokens match on key alone, so two TokenInfo values with equal keys but other
                // differing fields count as the same.
                token.key == (owner as TokenInfo).key
            }
            11 -> {
                val actions = value as Observable<*>
                // switchMap drops the inner stream of an earlier action once a new action arrives,
                // so only output from the latest action's StreamFunction case 11 is emitted.
                actions.switchMap(StreamFunction(owner as MainPm, 11))
            }
            12 -> {
                val state = value as LockedBalanceState
                val fragment = owner as MainFragment
                // While the button is hidden, its text, alpha and hidden flag keep their last
                // values; they are updated only in the visible branch.
                if (!state.isVisible) {
                    ((fragment.binding!! as MainScreenBinding).bLockedBalance).hide()
                } else {
                    ((fragment.binding!! as MainScreenBinding).bLockedBalance).show()
                    (fragment.binding!! as MainScreenBinding).bLockedBalance.setText(state.text)
                    (fragment.binding!! as MainScreenBinding).bLockedBalance.alpha = state.alpha
                    // The button's hidden flag is the inverse of isBalanceShown.
                    val hidden = !state.isBalanceShown
                    (fragment.binding!! as MainScreenBinding).bLockedBalance.setIsHidden(hidden)
                }
                Unit
            }
            else -> {
                value as Throwable
                val pm = owner as WalletSelectorPm
                // Unlike case 3, the selector's title is passed along with its state.
                ErrorStates.create(pm.state, pm.title)
            }
        }
}
