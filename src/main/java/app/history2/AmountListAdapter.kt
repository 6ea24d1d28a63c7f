/*
 * Renders BaseAction items as icon-and-label chips, with list diffs computed off the main thread
 * through AmountDiffCallback. Every item maps to view type 1, which builds a ContentViewHolder.
 * Binding sets margins from the position, then fills the label and click listener for
 * CarouselParameterModel items.
 */
package app.history2

import io.noone.androidwallet.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filters.CarouselParameterModel
import app.media.inflater
import app.media.updateMargins
import io.noone.androidwallet.databinding.IconLabelChipBinding
import ui.listitem.ClickListener

class AmountListAdapter(
    val handler: (CarouselParameterModel) -> Unit,
    context: Context,
) : ListAdapter<BaseAction, RecyclerView.ViewHolder>(
    createConfig(),
) {

    /**
     * Pixel gap placed to the right of every chip and also to the left of the first one.
     */
    private val itemSpacing = context.resources.getDimensionPixelOffset(R.dimen.spacing_small)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The when is exhaustive over ActionViewType, so a new value needs a branch here and a
        // matching case in onCreateViewHolder.
        return when (item.viewType) {
            ActionViewType.ACTION -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ContentViewHolder(
                binding = IconLabelChipBinding.inflate(parent.inflater,
                    parent, false),
            )

            else -> {
                // Any view type other than 1 fails immediately.
                throw IllegalAccessError("uncorrected recycler view type")
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever yields ContentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getItem(position), position)
    }

    companion object {
        private fun createConfig(): AsyncDifferConfig<BaseAction> {
            return AsyncDifferConfig.Builder(AmountDiffCallback()).build()
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: BaseAction, position: Int) {}
    }

    inner class ContentViewHolder(
        private val binding: IconLabelChipBinding,
    ) : BaseViewHolder(binding.root) {
        override fun bind(item: BaseAction, position: Int) {
            binding?.let { binding ->
                val view = binding.root
                // Only the first item gets a leading margin.
                if (position == 0) {
                    // With spacing s, chip 0 gets s on both sides and later chips get s on the
                    // right only, so every gap, including both ends, is s.
                    view.updateMargins(left = itemSpacing, right = itemSpacing)
                } else {
                    view.updateMargins(left = 0, right = itemSpacing)
                }
            }

            // Other item types get margins only, and their label and click listener stay as they
            // were.
            val action = item as? CarouselParameterModel ?: return
            binding.label.text = action.parameterName
            binding.icon.setOnClickListener(ClickListener(1, this@AmountListAdapter, item))
        }
    }
}
