/*
 * Turns one incoming value into UI updates, choosing the handler by kind. Kind 0 takes a
 * ScreenState and restyles the four fee inputs of a FeeBinding row: stroke colours, the fee and
 * gas limit error texts, and a flag posted to the view model's customFeeState. Idle and Error post
 * false, while Content and every other state post true. Any other kind hands a list to an
 * ItemsAdapter together with a ListCommitCallback built from the AssetsScreen held in second. The
 * meaning of first and second depends on kind, so the class that builds it must pair the right
 * objects with the right kind.
 */
package app.fee

import app.adapters.ItemsAdapter
import app.assets.AssetsScreen
import app.callbacks.ListCommitCallback
import app.util.ActionUtils as FlowUtils
import app.media.applyStrokeColor
import app.media.hide
import app.media.resolveThemeAttr
import app.media.show
import app.state.ScreenState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.ui.binding.FeeBinding

// Shared callback; kind selects which handler runs against first and second
class FeeErrorRenderer(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * For kind 0, p1 must be a ScreenState, first a BindingHolder whose binding is a FeeBinding,
     * and second a FeeCallback. A wrong type throws ClassCastException. Both branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val type = p1 as ScreenState
                val isValid = type is ScreenState.Idle
                val viewHolder = first as BindingHolder<*, *>
                val callback = second as FeeCallback

                // Idle sets the stroke of each input on its own, so one blank field is marked
                // while filled fields get the other stroke attribute.
                if (isValid) {
                    // Blank inputs get the highlighted stroke
                    if ((viewHolder.binding as FeeBinding).etMaxFee.text!!.takeIf { it.isBlank() } != null) {
                        ((viewHolder.binding as FeeBinding).etMaxFee).applyStrokeColor(2130968947)
                    } else {
                        ((viewHolder.binding as FeeBinding).etMaxFee).applyStrokeColor(2130968678)
                    }

                    // The same blank test is repeated for gas price, priority fee and gas limit,
                    // in that order.
                    val binding = viewHolder.binding as FeeBinding
                    // text!! throws NullPointerException if the field has no text object. The
                    // takeIf check is true exactly when the text is blank, including whitespace
                    // only.
                    if (binding.etGasPrice.text!!.takeIf { it.isBlank() } != null) {
                        binding.etGasPrice.applyStrokeColor(2130968947)
                    } else {
                        binding.etGasPrice.applyStrokeColor(2130968678)
                    }

                    if (binding.etPriorityFee.text!!.takeIf { it.isBlank() } != null) {
                        binding.etPriorityFee.applyStrokeColor(2130968947)
                    } else {
                        binding.etPriorityFee.applyStrokeColor(2130968678)
                    }

                    if (binding.etGasLimit.text!!.takeIf { it.isBlank() } != null) {
                        binding.etGasLimit.applyStrokeColor(2130968947)
                    } else {
                        binding.etGasLimit.applyStrokeColor(2130968678)
                    }

                    // Idle posts false. Callers of customFeeState see false for Idle and Error and
                    // true for Content and the fallback.
                    FlowUtils.post((callback.viewModel as FeeViewModel).customFeeState, false)
                } else if (type is ScreenState.Content) {
                    val state = type
                    // state.first carries the fee error and state.second the gas limit error. A
                    // null value hides its view, and a non-null one is written in, shown, and
                    // coloured from a theme attribute resolved through the holder's context.
                    val feeError = state.first
                    if (feeError != null) {
                        ((viewHolder.binding as FeeBinding).tvErrorFee).show()
                        val binding = viewHolder.binding as FeeBinding
                        binding.tvErrorFee.text = feeError
                        binding.tvErrorFee.setTextColor(
                            viewHolder.context.resolveThemeAttr(2130969612)
                        )
                    } else {
                        ((viewHolder.binding as FeeBinding).tvErrorFee).hide()
                    }

                    val gasLimitError = state.second
                    if (gasLimitError != null) {
                        ((viewHolder.binding as FeeBinding).tvErrorGasLimit).show()
                        val binding = viewHolder.binding as FeeBinding
                        binding.tvErrorGasLimit.text = gasLimitError
                        binding.tvErrorGasLimit.setTextColor(
                            viewHolder.context.resolveThemeAttr(2130969612)
                        )
                    } else {
                        ((viewHolder.binding as FeeBinding).tvErrorGasLimit).hide()
                    }

                    ((viewHolder.binding as FeeBinding).etMaxFee).applyStrokeColor(2130968678)

                    // Content gives all four inputs the non-blank stroke whatever their text, so
                    // any blank highlight left by an earlier Idle is cleared.
                    val binding = viewHolder.binding as FeeBinding
                    binding.etGasPrice.applyStrokeColor(2130968678)

                    binding.etPriorityFee.applyStrokeColor(2130968678)

                    binding.etGasLimit.applyStrokeColor(2130968678)

                    FlowUtils.post((callback.viewModel as FeeViewModel).customFeeState, true)
                } else if (type is ScreenState.Error) {
                    ((viewHolder.binding as FeeBinding).tvErrorFee).show()
                    // Error writes its message into the fee error view only, coloured from a
                    // different theme attribute than Content uses. The gas limit error view keeps
                    // its current visibility and text.
                    val binding = viewHolder.binding as FeeBinding
                    binding.tvErrorFee.text = type.message
                    binding.tvErrorFee.setTextColor(
                        viewHolder.context.resolveThemeAttr(2130968946)
                    )

                    // Only max fee and priority fee get the blank stroke here. Gas price and gas
                    // limit keep whatever stroke they already had.
                    binding.etMaxFee.applyStrokeColor(2130968947)

                    binding.etPriorityFee.applyStrokeColor(2130968947)

                    FlowUtils.post((callback.viewModel as FeeViewModel).customFeeState, false)
                } else {
                    ((viewHolder.binding as FeeBinding).tvErrorFee).hide()
                    // This fallback catches any ScreenState that is not Idle, Content or Error,
                    // and returns the row to a neutral look.
                    val binding = viewHolder.binding as FeeBinding
                    binding.tvErrorGasLimit.hide()

                    // The texts are cleared as well as hidden, so no old message stays in the
                    // views.
                    binding.tvErrorFee.text = ""
                    binding.tvErrorGasLimit.text = ""

                    binding.etMaxFee.applyStrokeColor(2130968678)
                    binding.etGasPrice.applyStrokeColor(2130968678)
                    binding.etPriorityFee.applyStrokeColor(2130968678)
                    binding.etGasLimit.applyStrokeColor(2130968678)

                    FlowUtils.post((callback.viewModel as FeeViewModel).customFeeState, true)
                }

                Unit
            }
            else -> {
                // For other kinds, p1 must be a list, first an ItemsAdapter and second an
                // AssetsScreen. The ListCommitCallback is built with that screen and the value 2,
                // and passed to submitList with the list.
                val list = p1 as List<*>
                val commitCallback = ListCommitCallback(second as AssetsScreen, 2)
                (first as ItemsAdapter).submitList(list, commitCallback)
                Unit
            }
        }
    }
}
