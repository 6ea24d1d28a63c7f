package settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.inflater
import app.ui.binding.ImageTwoTextsBinding

/**
 * The advanced settings screen's rows: one titled row for each [Detail]; the rows are compared by ItemDiffCallback.
 */
class AdvancedSettingsAdapter(
    val fragment: AdvancedSettingsFragment
) : ListAdapter<AdvancedSettingsAdapter.Detail, AdvancedSettingsAdapter.DetailViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback()).build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder =
        DetailViewHolder(ImageTwoTextsBinding.inflate(parent.inflater, parent))

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) = with(holder.binding) {
        val item = getItem(position)
        title.text = item.title
        subtitle.visibility = View.GONE
    }

    class DetailViewHolder(val binding: ImageTwoTextsBinding) : RecyclerView.ViewHolder(binding.root)

    /** One row: its title, what it sets, and its place in the list's card (first or last row). */
    data class Detail(val title: String, val type: Type, val position: Position) {
        enum class Type { BTC_PATH, ETH_ACCOUNTS }
        enum class Position { TOP, BOTTOM }
    }
}
