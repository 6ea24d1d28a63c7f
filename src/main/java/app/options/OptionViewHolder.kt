package app.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.LimitsClickListener

/**
 * A row offering one option: a tap hands the option's value, as it is when tapped, to [onOptionClickListener]
 * (app.ui.LimitsClickListener kind 5).
 */
class OptionViewHolder(view: View, val onOptionClickListener: (Any?) -> Unit) : RecyclerView.ViewHolder(view) {

    private var option: Option? = null

    /** Shows [option]; the row's tap goes through app.ui.LimitsClickListener kind 5. */
    fun bind(option: Option) {
        this.option = option
        itemView.setOnClickListener(LimitsClickListener(this, 5))
    }

    /** The option shown now. */
    fun item(): Option = requireNotNull(option) { "No option bound" }

    /** One option of the row. */
    fun interface Option {
        fun value(): Any?
    }
}
