/*
 * Shows the general settings items as RecyclerView rows, with list diffs computed by
 * AsyncDifferConfig using SettingsItemDiffCallback. Each bound row gets a background picked by its
 * item's background type, the item's title and subtitle, and a SettingsClickListener built from
 * this adapter and the item.
 */
package settings.click

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.inflater
import app.ui.binding.ImageTwoTextsBinding
import io.noone.androidwallet.ui.settings.general.GeneralSettingsListItem
import io.noone.androidwallet.ui.settings.general.SettingsItemDiffCallback

/**
 * Адаптер списка пунктов экрана общих настроек.
 */
internal class GeneralSettingsAdapter(
    val itemClickHandler: (GeneralSettingsListItem) -> Unit
) : ListAdapter<GeneralSettingsListItem, GeneralSettingsAdapter.GeneralSettingsViewHolder>(
    AsyncDifferConfig.Builder(SettingsItemDiffCallback()).build()
) {

    override fun onBindViewHolder(holder: GeneralSettingsViewHolder, position: Int) = with(holder.binding) {
        val item = getItem(position)
        // фон пункта выбирается по порядковому номеру его типа фона
        root.setBackgroundResource(
            when (item.background.ordinal) {
                // An ordinal outside 0 to 3 throws NoWhenBranchMatchedException, so a new
                // background type needs its own branch here.
                0 -> 2131230873
                1 -> 2131230927
                2 -> 2131230860
                3 -> 2131230928
                else -> throw NoWhenBranchMatchedException()
            }
        )
        title.setText(item.title)
        subtitle.setText(item.subtitle)
        root.setOnClickListener(SettingsClickListener(this@GeneralSettingsAdapter, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralSettingsViewHolder {
        return GeneralSettingsViewHolder(
            ImageTwoTextsBinding.inflate(parent.inflater, parent)
        )
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views directly.
     */
    inner class GeneralSettingsViewHolder(
        val binding: ImageTwoTextsBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
