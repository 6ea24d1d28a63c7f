package app.ui.adapters

import android.animation.ValueAnimator
import app.dalnelia.ItemClickListener
import app.transfer.items.ActionEventB
import app.transfer.items.TransferItem
import app.ui.binding.TransferItemBinding

/**
 * A wallet's transfer row of the main card list: the wallet's name; a tap opens the wallet
 * (app.ui.adapters.ItemClickListener). A touch plays [pressScaleAnimator] (the row shrinks
 * while pressed, PressAnimationListener), a long press goes to the screen (LongClickListener), and
 * [bounceAnimator] fades the row back in when a drag ends (app.dalnelia.ItemTouchCallback).
 */
class TransferViewHolder(
    @JvmField val binding: TransferItemBinding,
    @JvmField val clickListener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    @JvmField val pressScaleAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0.95f).apply {
        duration = 150L
        addUpdateListener(ScaleUpdateListener(this, this@TransferViewHolder))
    }

    @JvmField val bounceAnimator: ValueAnimator = ValueAnimator.ofFloat(0.5f, 1f).apply {
        duration = 300L
        addUpdateListener(AlphaUpdateListener(this, this@TransferViewHolder))
    }

    init {
        binding.root.setOnTouchListener(PressAnimationListener(this))
        binding.root.setOnLongClickListener(LongClickListener(this))
    }

    override fun bind(item: ActionEventB) {
        val wallet = (item as? TransferItem)?.wallet ?: return
        binding.walletName.text = wallet.displayName
        binding.root.setOnClickListener(app.ui.adapters.ItemClickListener(this, wallet))
    }
}
