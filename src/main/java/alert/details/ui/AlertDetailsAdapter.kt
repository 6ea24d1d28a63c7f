/*
 * Builds the rows of the alert details list by turning each view type number into a view holder.
 * For types 0 to 4 it inflates the matching binding through the base adapter's viewBindingBuilder
 * and wraps it in a control holder together with one of the five constructor callbacks. Any other
 * number goes to LoadingStateAdapter's own creation. Rows arrive through setItems, which passes
 * the whole list to submitList.
 */
package alert.details.ui

import android.view.ViewGroup
import app.alertdetails.DeleteRequestRef
import app.alertdetails.PmForwardRef
import app.alertdetails.PmForwardRefTwo
import app.alertdetails.PmNameRef
import app.alertdetails.PmToggleRef
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.ui.control.AmountInputViewHolder
import app.ui.control.ChevronControlViewHolder
import app.ui.control.DropDownViewHolder
import app.ui.control.HeaderViewHolder
import app.ui.control.SwitcherControlViewHolder
import io.noone.androidwallet.databinding.ViewAlertDetailsAmountInputBinding
import io.noone.androidwallet.databinding.ViewAlertDetailsDropdownBinding
import io.noone.androidwallet.databinding.ViewAlertDetailsHeaderBinding
import io.noone.androidwallet.databinding.ViewControlSwitcherBinding
import io.noone.androidwallet.databinding.ViewPersonalDetailsItemBinding

/**
 * The five callbacks are kept for the adapter's lifetime, so every holder of one view type that
 * this adapter creates receives the same callback instance.
 */
class AlertDetailsAdapter(
    private val amountInputViewCreator: PmForwardRef,
    private val headerViewCreator: PmForwardRefTwo,
    private val personalDetailsViewCreator: PmToggleRef,
    private val switcherViewCreator: DeleteRequestRef,
    private val dropdownViewCreator: PmNameRef,
) : LoadingStateAdapter() {

    /** Replaces the rows as a whole (app.cylevan.UiActionFunction kind 6). */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<*>) = submitList(items as List<app.list.LoadingItemModel>)

    /**
     * viewBindingBuilder is cast to the concrete binding class in each branch, so it must return
     * the binding produced by the given inflate reference; a different class would throw
     * ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only 0 (amount input), 1 (header), 2 (chevron item), 3 (switcher) and 4 (dropdown) are
        // handled locally; for example, type 7 reaches the else branch and gets the base adapter's
        // holder.
        return when (viewType) {
            0 -> AmountInputViewHolder(
                viewBindingBuilder(
                    parent,
                    ViewAlertDetailsAmountInputBinding::inflate
                ) as ViewAlertDetailsAmountInputBinding, dropdownViewCreator
            )
            1 -> HeaderViewHolder(
                viewBindingBuilder(
                    parent,
                    ViewAlertDetailsHeaderBinding::inflate
                ) as ViewAlertDetailsHeaderBinding, amountInputViewCreator
            )
            2 -> ChevronControlViewHolder(
                viewBindingBuilder(
                    parent,
                    ViewPersonalDetailsItemBinding::inflate
                ) as ViewPersonalDetailsItemBinding, headerViewCreator
            )
            3 -> SwitcherControlViewHolder(
                viewBindingBuilder(
                    parent,
                    ViewControlSwitcherBinding::inflate
                ) as ViewControlSwitcherBinding, personalDetailsViewCreator
            )
            4 -> DropDownViewHolder(
                viewBindingBuilder(
                    parent,
                    ViewAlertDetailsDropdownBinding::inflate
                ) as ViewAlertDetailsDropdownBinding, switcherViewCreator
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
