package app.fee.click

import android.view.View
import app.fee.FeeScreenFragment
import app.state.FeeListState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * A click on the EVM custom fee row (app.selector.ui.ActionLambda kind 2's FeeItemClickListener(1, holder, fragment)):
 * an unselected row becomes the chosen fee, as the other rows' clicks do (ClickListener kind 0, FeeClickHandler kind 0);
 * a selected row takes its values through its fields instead.
 */
class FeeItemClickListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val holder: BindingHolder<*, *>,
    private val fragment: FeeScreenFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = holder.item as FeeListState.FeeUiStateLoaded
        if (!state.selected) {
            fragment.presenter.balanceState.accept(state)
        }
    }
}
