/*
 * Creates the settings list's view holders from the integer view type and passes the settings
 * fragment to the holders that handle clicks. Types 2 and 3 share one holder and layout. Any
 * number outside 0 to 5 falls back to LoadingStateAdapter's own creation.
 */
package app.settings.ui

import io.noone.androidwallet.R
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.BalanceItemBinding
import io.noone.androidwallet.databinding.ListItemButtonBinding
import databinding.PasswordStrengthBinding
import app.ui.binding.TwoButtonsTextBinding
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.settings4.SettingsFragment
import app.media.inflater

class ItemAdapter(val listener: SettingsFragment): LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            0 -> BalanceItemViewHolder(BalanceItemBinding.inflate(parent.inflater, parent, false), listener)
            1 -> PasswordStrengthViewHolder(PasswordStrengthBinding.inflate(parent.inflater, parent, false), listener)
            2, 3 -> SettingsViewHolder(ListItemButtonBinding.inflate(parent.inflater, parent, false), listener)
            // The loading layout's root must be a ConstraintLayout; any other root type makes this
            // cast throw ClassCastException.
            4 -> PlaceholderViewHolder(parent.inflater.inflate(R.layout.loading_item, parent, false) as ConstraintLayout)
            // The two_buttons layout is inflated directly and handed to ItemViewHolder as a plain
            // view, with no binding class.
            5 -> ItemViewHolder(parent.inflater.inflate(R.layout.two_buttons, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
