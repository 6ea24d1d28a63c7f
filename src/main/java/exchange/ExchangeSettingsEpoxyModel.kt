/*
 * Concrete settings-row model that supplies a layout, creates ExchangeSettingsViewHolder and adds
 * the checks a generated model carries. The pre-bind and post-bind hooks throw if the model
 * changes after it is added or while it binds. Equality and hash use the settings model and only
 * whether a click lambda is present. unbind removes the click listener that the inherited bind set
 * up. The builder setters return this for chaining.
 */
package exchange

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController as p_2
import com.airbnb.epoxy.GeneratedModel as z_2
import bindings2.ConstraintPairBinding

class ExchangeSettingsEpoxyModel : ExchangeSettingsBaseModel(2131558715),
    z_2<ExchangeSettingsViewHolder> {

    override fun handlePostBind(holder: ExchangeSettingsViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: ExchangeSettingsViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: p_2) {
        super.addTo(controller)
        // Runs after the normal add so the debug checks see the model as already registered.
        addWithDebugValidation(controller)
    }

    override fun unbind(holder: ExchangeSettingsViewHolder) {
        (holder.binding as ConstraintPairBinding).root.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ExchangeSettingsEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (model != other.model) {
            return false
        }
        // Only presence is compared, so replacing one click lambda with another does not force a
        // rebind.
        if ((onSettingsClickListener == null) != (other.onSettingsClickListener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        result = result + (model?.hashCode() ?: 0)
        // Example: superclass hash 0 and model hash 3 give 3, then 31 * 3 + 1 = 94 when a listener
        // is set, or 93 when none is.
        result = 31 * result + (if (onSettingsClickListener != null) 1 else 0)
        return result
    }

    override fun id(id: Long): ExchangeSettingsEpoxyModel {
        super.id(id)
        return this
    }



    override fun createNewHolder(viewParent: android.view.ViewParent): ExchangeSettingsViewHolder {
        return ExchangeSettingsViewHolder()
    }
    // The generated builder setters ExchangeDetailsDexController calls.
    override fun id(id: CharSequence?): ExchangeSettingsEpoxyModel = apply { super.id(id) }

    /**
     * null is accepted here, but bind then throws.
     */
    fun model(model: app.exchange3.ExchangeSettingsModel?): ExchangeSettingsEpoxyModel = apply { this.model = model }

    /**
     * Leaving this null makes a tap on the row throw inside ExchangeClickListener.
     */
    fun settingsClickListener(listener: (() -> Unit)?): ExchangeSettingsEpoxyModel = apply { onSettingsClickListener = listener }

    override fun toString(): String {
        return "ExchangeSettingsEpoxyModel_{" +
            "model=" + model +
            "}" + super.toString()
    }
}
