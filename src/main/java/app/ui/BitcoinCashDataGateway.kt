package app.ui

import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.databinding.AssetCheckItemBinding

/**
 * The asset list's rows that the first commit's click listeners name (app.ui.RowClickListener kind 0). Only the
 * members those listeners read.
 */
class BitcoinCashDataGateway {

    /** An asset row with a checkbox; a tap on the row toggles the box (app.ui.RowClickListener kind 0). */
    class ItemType(val binding: AssetCheckItemBinding) : RecyclerView.ViewHolder(binding.root)
}
