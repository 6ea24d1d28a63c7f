package cards

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of the card included at the foot (or head) of a screen or row, such as the loading card
 * a row shows in place of its button: the screens show and hide it through [getRoot].
 */
class FooterCardView(@JvmField val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FooterCardView = FooterCardView(view)
    }
}
