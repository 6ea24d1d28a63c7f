/*
 * Shows filter chips in a RecyclerView, with list changes diffed through AsyncDifferConfig and
 * FilterListItemDiffCallback. Each bind styles the row from isActive, shows the badge only when it
 * has text, and installs an AddWalletsClickListener of kind 0, which calls onFilterSelected with
 * the item's filterType.
 */
package app.base3

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import viewext.setTextColorAttr
import app.media.hide
import app.media.inflater
import app.media.show
import io.noone.androidwallet.databinding.ViewAddWalletsFilterItemBinding as TwoTextsCardBinding

class FilterListAdapter(
    val onFilterSelected: ActionLambda

) : ListAdapter<FilterListItem, FilterListAdapter.FilterViewHolder>(
    AsyncDifferConfig.Builder(FilterListItemDiffCallback())
        .build()
) {


    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // The root and tvName selection both follow isActive; the click listener checks
            // tvName.isSelected, so those two must stay in step.
            root.isSelected = item.isActive
            tvName.run {
                isSelected = item.isActive
                text = item.name
                setTextColorAttr(
                    when (item.isActive) {
                        true -> android.R.attr.textColorPrimary
                        false -> android.R.attr.textColorSecondary
                    }
                )

            }
            with(item.badge) {
                with(tvBadge) {
                    // Both branches run on every bind because holders are reused; an empty badge
                    // hides tvBadge so an earlier item's badge does not stay visible.
                    if (isNotEmpty()) {
                        text = item.badge
                        this.show()
                    } else {
                        tvBadge.hide()
                    }

                }

            }

            root.run { 
                // A new listener per bind captures the current holder and item.
                setOnClickListener(
                    AddWalletsClickListener(
                        kind = 0,
                        target = holder,
                        data = item
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return  FilterViewHolder(
                FilterItemBindingInflater.INFLATER.invoke(parent.inflater,parent,false),
                onFilterSelected
            )

    }


    class FilterViewHolder(
        val binding: TwoTextsCardBinding,
        val onFilterSelected : ActionLambda
    ) : RecyclerView.ViewHolder(binding.root)
}
