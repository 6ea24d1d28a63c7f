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

    /** The title of an included toolbar (app.settings4.ToolbarFragment's header). */
    val title: android.widget.TextView get() = rootView.findViewById(io.noone.androidwallet.R.id.title)

    companion object {
        @JvmStatic
        fun bind(view: View): IncludedBinding = IncludedBinding(view)
    }
}
