/*
 * Shows chart samples as rows of a single type, using a differ config that the caller supplies.
 * onCreateViewHolder inflates one subtitle binding per row, and onBindViewHolder writes the
 * sample's name and caption and tints the separator.
 */
package app.dashboard.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chart.list.Section
import app.media.inflater
import app.media.ViewUtils
import app.ui.binding.SubtitleRowBinding

class StatusItemAdapter(diffCallback: AsyncDifferConfig<Section.ChartSample>) :
    ListAdapter<Section.ChartSample, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as StatusViewHolder).binding
        val item = getItem(position)
        binding.text.setText(item.name, item.caption)
        val root = binding.root
        // Color codes 0, 1 and 2 each pick a fixed color resource; any other code, negative ones
        // included, falls back to a color read from a theme attribute.
        ViewUtils.setTint(
            when (item.color) {
                0 -> root.context.getColor(2131099773)
                1 -> root.context.getColor(2131099774)
                2 -> root.context.getColor(2131099775)
                else -> ViewUtils.getColorFromAttr(root.context, 2130968674)
            },
            binding.separator
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = StatusViewHolder(
        SubtitleRowBinding.inflate(parent.inflater, parent, false)
    )

    inner class StatusViewHolder(val binding: SubtitleRowBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
