package bindings

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import io.noone.ui_components.ui.ResizableHintEditText

/**
 * An exchange input row (exchange2.ExchangeInputHolder builds it): the amount field, its caption and
 * message, the loader with the curtain laid over the field while a quote loads, and the swap block.
 */
class ExchangeInputBinding(
    @JvmField val swap: ExchangeSwapBinding,
    @JvmField val editText: ResizableHintEditText,
    @JvmField val message: TextView,
    @JvmField val caption: TextView,
    @JvmField val loader: LottieAnimationView,
    @JvmField val viewInputCurtain: View,
    @JvmField val messageContainer: View,
    @JvmField val root: ConstraintLayout,
) : ViewBinding {

    override fun getRoot(): View = root
}
