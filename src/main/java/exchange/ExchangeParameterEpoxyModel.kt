/*
 * Epoxy model that binds ExchangeParameterViewHolder on top of InfoTextModel and adds the checks a
 * generated model carries. The pre-bind and post-bind hooks throw if the model is changed after it
 * is added to a controller or while it binds. Equality and hash use the superclass state, the
 * model, and only whether a question listener is present, so a new lambda alone does not count as
 * a change. The builder methods return this so a controller can chain them.
 */
package exchange

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController as p_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel as z_2

class ExchangeParameterEpoxyModel :
    InfoTextModel(),
    z_2<ExchangeParameterViewHolder> {

    override fun handlePostBind(holder: ExchangeParameterViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ExchangeParameterViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: p_2) {
        super.addTo(controller)
        // Runs after the normal add so the debug checks see the model as already registered.
        addWithDebugValidation(controller)
    }

    override fun unbind(
        holder: ExchangeParameterViewHolder
    ) {
        // Stops any animation still running on the holder being recycled, then drops the reference
        // to it.
        animator?.cancel()
        animator=null
    }
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ExchangeParameterEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (model != other.model) {
            return false
        }
        // Lambdas have no useful equality, so only their presence is compared; replacing one
        // listener with another keeps the models equal.
        if ((onQuestionClickListener == null) != (other.onQuestionClickListener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // Example: superclass hash 1 and model hash 5 give 28629151 + 5 = 28629156, then 31 *
        // 28629156 + 1 once a listener is set; Int overflow simply wraps.
        result = result + (model?.hashCode() ?: 0)
        result = 31 * result + (if (onQuestionClickListener != null) 1 else 0)
        return result
    }

    /**
     * Overridden only to return this type, so chained calls keep access to model and
     * onQuestionClickListener.
     */
    override fun id(id: Long): ExchangeParameterEpoxyModel {
        super.id(id)
        return this
    }


    override fun createNewHolder(viewParent: ViewParent): ExchangeParameterViewHolder {
        return ExchangeParameterViewHolder()
    }
    override fun toString(): String {
        return "ExchangeParameterEpoxyModel_{" +
            "model=" + model +
            "}" + super.toString()
    }

    /** The builder calls of the generated model (ExchangeDetailsController chains them). */
    override fun id(vararg ids: Number?): ExchangeParameterEpoxyModel = apply { super.id(*ids) }

    /**
     * Writing a field after the model has been added trips the pre-bind or post-bind check.
     */
    fun model(model: app.exchange3.ExchangeParamModel): ExchangeParameterEpoxyModel = apply { this.model = model }

    fun onQuestionClickListener(listener: (app.exchange3.QuestionType) -> Unit): ExchangeParameterEpoxyModel =
        apply { onQuestionClickListener = listener }
}
