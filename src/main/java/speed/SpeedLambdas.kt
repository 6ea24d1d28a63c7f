package speed

import app.fee.FeeScreenFragment
import app.fee.setOnBind
import app.media.hide
import app.media.show
import app.media.visibleOrGone
import app.state.FeeListState
import io.noone.androidwallet.databinding.FeeSpeedBinding
import wallet.addresses.ClickHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * The fee list's optimal row setup (FeeScreenFragment's SpeedLambdas(this, 1), rows of FeeListState.LoadedState): each
 * bind shows the level's title, speed, fiat cost (or the not-enough-funds message in its place), the selection mark and
 * the gas lines; a click on the row picks its fee (ClickHandler kind 1).
 */
class SpeedLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val holder = value as BindingHolder<*, *>
        val binding = holder.binding as FeeSpeedBinding
        holder.setOnBind {
            val state = holder.item as FeeListState.LoadedState
            binding.tvTitle.text = state.title
            binding.tvEstimatedTime.visibleOrGone(state.status != null)
            binding.tvEstimatedTime.text = state.status ?: ""
            binding.tvFiatPrice.text = state.displayText
            if (state.selected) binding.vSelectIndicator.show() else binding.vSelectIndicator.hide()
            if (state.statusValid) {
                binding.tvNotEnoughFundsMessage.show()
                binding.tvFiatPrice.hide()
            } else {
                binding.tvNotEnoughFundsMessage.hide()
                binding.tvFiatPrice.show()
            }
            binding.tvFeeDetails.visibleOrGone(state.feeDetails.isNotEmpty())
            binding.tvFeeDetails.text = state.feeDetails.joinToString("\n") { "${it.label}: ${it.value}" }
        }
        binding.root.setOnClickListener(ClickHandler(1, holder, fragment))
        return Unit
    }
}
