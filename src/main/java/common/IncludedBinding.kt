package common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of a layout pulled into a screen with `<include>`: it holds the included layout's
 * root. The screens' bindings build it with [bind] from the view the include stands for.
 */
class IncludedBinding(@JvmField val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The back button of an included toolbar (the paper wallet onboarding screen's). */
    val backButton: View get() = rootView.findViewById(io.noone.androidwallet.R.id.back_button)

    companion object {
        @JvmStatic
        fun bind(view: View): IncludedBinding = IncludedBinding(view)
    }
}
