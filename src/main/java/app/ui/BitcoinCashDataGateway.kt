package app.ui

import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.databinding.AssetCheckItemBinding

/**
 * The asset list's rows that the first commit's click listeners name (app.ui.RowClickListener kind 0). Only the
 * members those listeners read.
 */
class BitcoinCashDataGateway {

    /**
     * An asset row with a checkbox on the asset screen ([fragment]); a tap on the row toggles the box (app.ui.RowClickListener
     * kind 0), and the box's change reaches the screen's model (app.ui.CheckedChangeListener).
     */
    class ItemType(val binding: AssetCheckItemBinding, val fragment: app.asset2.AssetScreen) : RecyclerView.ViewHolder(binding.root)
}
