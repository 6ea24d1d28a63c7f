/*
 * Concrete Epoxy model for the title row. It adds Epoxy's pre- and post-bind state validation,
 * equality and hashing over the title and whether a listener is set, and chained setters.
 */
package exchange2

import io.noone.androidwallet.R
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController as p_2
import com.airbnb.epoxy.EpoxyHolder as s_2
import com.airbnb.epoxy.EpoxyModel as u_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel as z_2

class ExchangeTitleEpoxyModel : ExchangeTitleBaseModel(R.layout.exchange_title), z_2<ExchangeTitleHolder> {

    /**
     * The title starts non-null, so a model built without calling title() binds blank text rather
     * than null.
     */
    init {
        title = ""
    }

    override fun handlePostBind(holder: ExchangeTitleHolder, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ExchangeTitleHolder, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)
    }

    override fun addTo(controller: p_2) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ExchangeTitleEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (title != other.title) {
            return false
        }
        // A changed listener lambda alone does not break equality; only whether one is set counts.
        return (onClickListener == null) == (other.onClickListener == null)
    }

    override fun hashCode(): Int {
        // Example: with super.hashCode() 0, title "A" (hash 65) and no listener, the result is (0
        // + 65) * 31 + 0 = 2015.
        return (super.hashCode() * 28629151 + (title?.hashCode() ?: 0)) * 31 + (if (onClickListener != null) 1 else 0)
    }

    /**
     * The root click handler set in bind stays in place; unbind only checks the holder type and
     * throws ClassCastException for any other.
     */
    override fun unbind(holder: ExchangeTitleHolder) {
        holder as ExchangeTitleHolder
    }

    fun p(holder: Any?) {
        holder as ExchangeTitleHolder
    }

    override fun createNewHolder(viewParent: ViewParent): ExchangeTitleHolder {
        return ExchangeTitleHolder()
    }

    override fun id(id: Long): u_2<ExchangeTitleHolder> {
        super.id(id)
        return this
    }

    /** The builder calls of the generated model (NewExchangeController chains them). */
    override fun id(id: CharSequence?): ExchangeTitleEpoxyModel = apply { super.id(id) }

    /**
     * Accepts only non-null text, although the field itself is nullable.
     */
    fun title(title: String): ExchangeTitleEpoxyModel = apply { this.title = title }

    fun onClickListener(listener: () -> Unit): ExchangeTitleEpoxyModel = apply { onClickListener = listener }

    override fun toString(): String {
        return "ExchangeTitleEpoxyModel_{title=" + title + "}" + super.toString()
    }

}
