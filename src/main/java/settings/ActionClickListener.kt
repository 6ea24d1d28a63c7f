/*
 * Handles row clicks for three lists; type chooses the branch, and source and holder are cast to
 * whatever that branch needs.
 */
package settings

import android.view.View
import app.asset2.AssetsViewModel
import app.fee.FeePresenter
import app.fee.FeeScreenFragment
import app.state.FeeListState
import app.ui.ResourceState
import app.state.ScreenState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

// Shared click listener; [type] selects which screen's click handling runs.
class ActionClickListener(
    private val type: Int,
    private val source: Any,
    private val holder: Any,
) : View.OnClickListener {

    /**
     * Every type other than 0 and 1 takes the resource-state branch.
     */
    override fun onClick(clickedView: View) {
        when (type) {
            0 -> {
                val detail = source as AdvancedSettingsAdapter.Detail
                // Neither entry reacts to clicks.
                when (detail.type) {
                    AdvancedSettingsAdapter.Detail.Type.BTC_PATH -> Unit
                    AdvancedSettingsAdapter.Detail.Type.ETH_ACCOUNTS -> Unit
                }
            }
            1 -> {
                val bindingHolder = source as BindingHolder<*, *>
                val fragment = holder as FeeScreenFragment
                val state = bindingHolder.item as FeeListState.FeeUiStateLoaded
                // Only an unselected fee row sends its item to the presenter's feeSelections, so
                // tapping the row that is already selected does nothing.
                if (!state.selected) {
                    val item = bindingHolder.item
                    val selections = ((fragment.presenter as FeePresenter).feeSelections)
                    selections.accept(item!!)
                }
            }
            else -> {
                val resourceState = source as ResourceState
                // All other resource states are ignored; a period option sends its period to the
                // AssetsViewModel's periodSelections through the resolved screen's fragment.
                if (resourceState is ResourceState.PeriodOption) {
                    val fragment = (holder as ScreenState.Resolved).fragment
                    ((fragment.presenter as AssetsViewModel).periodSelections).accept(resourceState.period)
                }
            }
        }
    }
}
