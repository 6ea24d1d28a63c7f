package app.portfolio.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.ui.adapters.MainCardViewHolder
import app.ui.walletconnect.WcRequestDialogFragment

/**
 * One supplier a [kind]: 3, the balance card's pulse while its details load (the loading section's alpha, back and forth,
 * until cancelled); any other, the request dialog's Close row (its maker's number): the dialog closes.
 */
class ViewSupplier(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> ObjectAnimator.ofFloat((target as MainCardViewHolder).binding.loadingContainer.root, View.ALPHA, 1f, 0.3f).apply {
            duration = 700L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        else -> (target as WcRequestDialogFragment).dismiss()
    }
}
