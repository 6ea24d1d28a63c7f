/*
 * Epoxy row that shows a fee error message in recycler_item_alert_2. Its holder wraps the row's
 * TextView in a TextPairBinding, and bind writes message into it.
 */
package app.exchange3

import io.noone.androidwallet.R
import app.binding.EpoxyBaseModel
import android.view.ViewParent
import bindings2.TextPairBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
open class ExchangeFeeErrorEpoxyModel : EpoxyBaseModel<ExchangeFeeErrorHolder>(
    layoutRes = R.layout.recycler_item_alert_2
) {
    /**
     * Defaults to empty, so a model built without message(...) binds blank text.
     */
    @EpoxyAttribute
    var message: String = ""

    /**
     * The holder's one TextView stands in both slots of the pair; the message goes to it.
     */
    override fun bind(holder: ExchangeFeeErrorHolder) {
        (holder.binding as TextPairBinding).firstText.text = message
    }

    override fun createNewHolder(parent: ViewParent) = ExchangeFeeErrorHolder()

    /**
     * Returns the concrete type so calls to id and message can chain.
     */
    override fun id(id: CharSequence?): ExchangeFeeErrorEpoxyModel = apply { super.id(id) }

    fun message(message: String): ExchangeFeeErrorEpoxyModel = apply { this.message = message }
}
