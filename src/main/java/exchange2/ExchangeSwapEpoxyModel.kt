/*
 * Concrete Epoxy model for the swap icon row. It adds the debug state checks that Epoxy's
 * GeneratedModel hooks run before and after binding. It defines equality and hashing over isEnable
 * and whether a listener is set, and it offers chained setters for building the model.
 */
package exchange2

import io.noone.androidwallet.R
import android.view.ViewParent
import bindings2.LinearImageBinding
import com.airbnb.epoxy.EpoxyController as p_2
import com.airbnb.epoxy.EpoxyHolder as s_2
import com.airbnb.epoxy.EpoxyModel as u_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel as z_2

class ExchangeSwapEpoxyModel : ExchangeSwapBaseModel(R.layout.exchange_swap), z_2<ExchangeSwapHolder> {

    override fun handlePostBind(holder: ExchangeSwapHolder, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ExchangeSwapHolder, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)
    }

    /**
     * Adds the model to the controller, then lets Epoxy's debug validation check that it is not
     * changed after being added.
     */
    override fun addTo(controller: p_2) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ExchangeSwapEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (isEnable != other.isEnable) {
            return false
        }
        // Only the presence of a listener is compared, so replacing one lambda with another does
        // not make two models unequal.
        return (onClickListener == null) == (other.onClickListener == null)
    }

    override fun hashCode(): Int {
        // Example: with super.hashCode() 0, enabled and a listener set, the result is (0 + 1) * 31
        // + 1 = 32.
        return (super.hashCode() * 28629151 + (if (isEnable) 1 else 0)) * 31 + (if (onClickListener != null) 1 else 0)
    }

    override fun unbind(holder: ExchangeSwapHolder) {
        ((holder as ExchangeSwapHolder).binding as LinearImageBinding).icon.setOnClickListener(null)
    }

    /**
     * Does the same as unbind; any holder that is not an ExchangeSwapHolder throws
     * ClassCastException.
     */
    fun p(holder: Any?) {
        ((holder as ExchangeSwapHolder).binding as LinearImageBinding).icon.setOnClickListener(null)
    }

    override fun createNewHolder(viewParent: ViewParent): ExchangeSwapHolder {
        return ExchangeSwapHolder()
    }

    override fun id(id: Long): u_2<ExchangeSwapHolder> {
        super.id(id)
        return this
    }

    /** The builder calls of the generated model (NewExchangeController chains them). */
    override fun id(id: CharSequence?): ExchangeSwapEpoxyModel = apply { super.id(id) }

    fun enabled(enabled: Boolean): ExchangeSwapEpoxyModel = apply { isEnable = enabled }

    fun onClickListener(listener: () -> Unit): ExchangeSwapEpoxyModel = apply { onClickListener = listener }

    override fun toString(): String {
        return "ExchangeSwapEpoxyModel_{isEnable=" + isEnable + "}" + super.toString()
    }

}
