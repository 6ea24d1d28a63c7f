/*
 * Epoxy model for a sub-parameter row that shows a title and a description, with the checks a
 * generated model carries. The pre-bind and post-bind hooks throw if the model changes after it is
 * added to a controller or while it binds. Equality and hash use the superclass state and the
 * ExchangeSubParamModel, so Epoxy rebinds only when that data changes. subParam must be called
 * before binding, because a null model throws.
 */
package exchange

import android.view.ViewParent
import app.binding.EpoxyBaseModel
import com.airbnb.epoxy.EpoxyController as p_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel as z_2
import bindings2.ConstraintTextBinding
import app.exchange3.ExchangeSubParamModel

/**
 * The number is the layout resource inflated for this row.
 */
class ExchangeSubParameterEpoxyModel : EpoxyBaseModel<ExchangeSubParameterViewHolder>(2131558704),
    z_2<ExchangeSubParameterViewHolder> {

    @JvmField
    var model: ExchangeSubParamModel? = null

    override fun handlePostBind(holder: ExchangeSubParameterViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ExchangeSubParameterViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: p_2) {
        super.addTo(controller)
        // Runs after the normal add so the debug checks see the model as already registered.
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ExchangeSubParameterEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (model != other.model) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // Example: superclass hash 1 and model hash 4 give 28629151 + 4 = 28629155, and Int
        // overflow wraps.
        result = result + (model?.hashCode() ?: 0)
        return result
    }

    override fun id(id: Long): ExchangeSubParameterEpoxyModel {
        super.id(id)
        return this
    }

    override fun unbind(holder: ExchangeSubParameterViewHolder) {
        // Nothing to release on unbind
    }

    override fun createNewHolder(viewParent: ViewParent): ExchangeSubParameterViewHolder {
        return ExchangeSubParameterViewHolder()
    }

    override fun toString(): String {
        return "ExchangeSubParameterEpoxyModel_{" +
            "model=" + model +
            "}" + super.toString()
    }

    override fun bind(holder: ExchangeSubParameterViewHolder) {
        val binding = holder.binding as ConstraintTextBinding
        // With no sub-parameter set, binding fails the way an unset lateinit property would.
        val model = this.model
            ?: throw UninitializedPropertyAccessException("lateinit property model has not been initialized")

        // Set the title and description of the sub-parameter
        binding.secondText.text = model.title
        // The description goes to firstText and the title to secondText, matching the binding's
        // field order.
        binding.firstText.text = model.description
    }

    /** The builder calls of the generated model (ExchangeDetailsJalvenoController chains them). */
    override fun id(id: CharSequence?): ExchangeSubParameterEpoxyModel = apply { super.id(id) }

    /**
     * Stores the sub-parameter as the model; changing it after the model is added trips the debug
     * checks.
     */
    fun subParam(subParam: app.exchange3.ExchangeSubParamModel): ExchangeSubParameterEpoxyModel = apply { model = subParam }
}
