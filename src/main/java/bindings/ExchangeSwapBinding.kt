package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The swap block inside an exchange input row: its title, the asset image with an extra badge, and the change icon. */
class ExchangeSwapBinding(
    @JvmField val title: TextView,
    @JvmField val additionalImage: ImageView,
    @JvmField val icon: ImageView,
    @JvmField val image: ImageView,
    @JvmField val root: ConstraintLayout,
) : ViewBinding {

    override fun getRoot(): View = root
}
