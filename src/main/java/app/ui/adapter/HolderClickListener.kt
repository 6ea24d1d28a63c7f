package app.ui.adapter

import android.view.View
import app.media.showKeyboard
import app.ui.binding.FeeItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * A click inside a list row. Kind 1 is the selected custom fee row's description (FeeDelegateCallbacks kind 0 sets it
 * only while the row is selected): the click opens the typing in the row's fee field, focused with its keyboard.
 */
class HolderClickListener(
    private val holder: BindingHolder<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val field = (holder.binding as FeeItemBinding).etCustomFeeValue
        field.requestFocus()
        field.showKeyboard()
    }
}
