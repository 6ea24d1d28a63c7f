/*
 * Binds a text row: title goes into the text view, and every bind sets a root click handler that
 * calls onClickListener, doing nothing while it is null.
 */
package exchange2

import androidx.annotation.LayoutRes
import bindings2.LinearTextBinding
import app.binding.EpoxyBaseModel

abstract class ExchangeTitleBaseModel(
    @LayoutRes layoutRes: Int
) : EpoxyBaseModel<ExchangeTitleHolder>(layoutRes) {

    var title: String? = null
    var onClickListener: (() -> Unit)? = null

    final override fun bind(holder: ExchangeTitleHolder) {
        (holder.binding as LinearTextBinding).apply {
            text.text = title
            root.setOnClickListener {
                onClickListener?.invoke()
            }
        }
    }

}
