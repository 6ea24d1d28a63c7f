/*
 * Packs several unrelated single-argument callbacks into one function object: kind chooses the
 * branch, target is the object it acts on, and p is cast as each branch needs. Branches bind a fee
 * row, turn a request result into swap presenter events or state, filter a coin list, toggle a
 * button or switch, show the pending transfer screen, look up a token amount, or fill a
 * label/value pair. Kinds 2 and 6 return a value; the rest return Unit.
 */
package app.fee

import app.asset2.AssetFragment
import app.balances.BalanceApi
import app.base.trigger
import app.brarenia.BrareNiaDataModel
import app.details.DetailsFragment
import app.details.LabelValue
import dialog.BalanceDialogFragment
import app.exchange3.ProcessingState
import app.media.hide
import app.media.show
import app.media.showIf
import app.result.RequestError
import app.result.RequestResult
import app.rx3.SendConfirmFragment
import app.state.FeeListState
import app.swap.SwapPresenter
import app.ui.binding.BalanceBinding
import app.ui.binding.FeeOptionBinding
import io.noone.androidwallet.databinding.FragmentLabelValueBinding as LabelValuePair
import databinding.ScreenSendConfirmBottomSheetBinding as PendingMessageBinding
import databinding.DialogBalanceBinding as SettingsSwitchBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import io.noone.androidwallet.R
import java.math.BigInteger

/** Several single-argument callbacks in one class; [kind] selects which one runs. */
class FeeViewBinder(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as BindingHolder<*, *>
                val it = self.binding as FeeOptionBinding
                // The estimated-time line is shown only when the row has a status, and its text
                // falls back to an empty string for a null status.
                it.tvEstimatedTime.showIf((self.item as FeeListState.FeeRowState).status != null)
                it.tvEstimatedTime.text = (self.item as FeeListState.FeeRowState).status ?: ""
                it.tvFiatPrice.text = (self.item as FeeListState.FeeRowState).displayText
                it.tvTitle.text = (self.item as FeeListState.FeeRowState).title
                it.tvFeeValue.text = (self.item as FeeListState.FeeRowState).statusText
                // Each visibility is set in both directions because view holders are reused; a
                // recycled row would otherwise keep the previous item's indicator or messages.
                if ((self.item as FeeListState.FeeRowState).selected) { it.vSelectIndicator.show() } else { it.vSelectIndicator.hide() }
                if (!(self.item as FeeListState.FeeRowState).statusText.isBlank()) { it.tvFeeValue.show() } else { it.tvFeeValue.hide() }
                // The not-enough-funds message and the fiat price are mutually exclusive:
                // statusValid true shows the message and hides the price, false does the reverse.
                if ((self.item as FeeListState.FeeRowState).statusValid) { it.tvNotEnoughFundsMessage.show()
                    it.tvFiatPrice.hide() } else { it.tvNotEnoughFundsMessage.hide()
                    it.tvFiatPrice.show() }
                Unit
            }
            1 -> {
                val result = p as RequestResult
                val self = target as SwapPresenter
                // A success only fires successEvents and leaves stateRelay unchanged; every other
                // result becomes exactly one state pushed to stateRelay.
                if (result is RequestResult.Success) {
                    self.successEvents.trigger()
                } else {
                    val state = if (result is RequestResult.Failure) {
                        when (val error = result.error as RequestError) {
                            is RequestError.ConnectionLost -> ProcessingState.ConnectionLostState
                            is RequestError.Api -> self.mapError(error.details)
                        }
                    } else {
                        // Any result that is neither Success, Failure nor Idle is reported as
                        // CancelledState.
                        if (result is RequestResult.Idle) ProcessingState.IdleState else ProcessingState.FailedState.CancelledState
                    }
                    self.stateRelay.accept(state)
                }
                Unit
            }
            2 -> {
                val searchString = p as String
                val self = target as List<BrareNiaDataModel>

                // Matches case-insensitively on coin name, coin symbol or, when the account has a
                // token, its symbol; a null token counts as no match. An empty search string
                // matches every model, so the whole list comes back as a new list. For example,
                // searching "eth" keeps a model whose coin symbol is "ETH".
                self.filter { model ->
                    model.coin.name.contains(searchString, ignoreCase = true) ||
                        model.coin.symbol.contains(searchString, ignoreCase = true) ||
                        model.account.token?.symbol?.let { it.contains(searchString, ignoreCase = true) } ?: false
                }
            }
            3 -> {
                val it = p as Boolean
                // The !! on viewBinding throws NullPointerException when the fragment has no
                // binding, so this branch and kinds 4, 5 and the last need a live view.
                val self = target as AssetFragment
                (self.viewBinding!! as BalanceBinding).btnAction.isEnabled = it
                Unit
            }
            4 -> {
                val it = p as Boolean
                val self = target as BalanceDialogFragment
                (self.dialogBinding!! as SettingsSwitchBinding).switchView.isChecked = it
                Unit
            }
            5 -> {
                val self = target as SendConfirmFragment
                // Switches from the processing layout to the result layout with the
                // pending-or-failed title and description, keeps the progress view running and
                // hides the alert line.
                with(self.viewBinding!! as PendingMessageBinding) {
                    tvTitle.setText(R.string.just_a_moment)
                    layoutProcessing.root.hide()
                    layoutResult.root.show()
                    progressView.start()
                    layoutResult.tvCyleVanAlert.hide()
                    layoutResult.tvTitle.text = self.getString(R.string.transfer_confirmation_pending_or_failed_title)
                    layoutResult.tvDescription.text = self.getString(R.string.transfer_confirmation_pending_or_failed_description)
                }
                Unit
            }
            6 -> {
                val balances = p as BalanceApi.Model.Balances
                // Target is the token id; the first token whose id equals it supplies the amount,
                // and a missing token or null amount yields BigInteger.ZERO.
                val token = balances.tokens.find { it.id == target as String }
                token?.amount ?: BigInteger.ZERO
            }
            else -> {
                val item = p as LabelValue
                val self = target as DetailsFragment
                (self.viewBinding!! as LabelValuePair).tvLabel.text = item.label
                (self.viewBinding!! as LabelValuePair).tvValue.text = item.value
                Unit
            }
        }
    }
}
