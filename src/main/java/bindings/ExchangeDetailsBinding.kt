package bindings

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** A DEX swap's details row: the transaction cost, the recommended slippage, the amounts from and to, and the loader. */
class ExchangeDetailsBinding(
    @JvmField val transactionCostValue: TextView,
    @JvmField val recommendedSlippageValue: TextView,
    @JvmField val fromValue: TextView,
    @JvmField val toValue: TextView,
    @JvmField val loader: LottieAnimationView,
    @JvmField val root: ConstraintLayout,
) : ViewBinding {

    override fun getRoot(): View = root
}
