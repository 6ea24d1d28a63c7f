package settingsitems

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToggleRowBinding

/**
 * The settings lists' switch rows. A row's tap flips its switch (app.logging.SettingsClickListener,
 * any kind but 0), which then tells its own checked-change listeners.
 */
class SwitchItemAdapter {

    /** One switch row: the switch and its text. */
    class SwitchItemBinding(@JvmField val binding: ToggleRowBinding) : RecyclerView.ViewHolder(binding.root)
}
