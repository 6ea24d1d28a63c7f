/*
 * Base Epoxy model for a settings row with a title and a value. bind writes both texts and sets an
 * ExchangeClickListener with tag 0, which calls onSettingsClickListener when tapped. bind is
 * final, so subclasses give only the layout and the Epoxy hooks. A missing model throws at bind
 * time.
 */
package exchange

import androidx.annotation.LayoutRes
import app.binding.EpoxyBaseModel
import bindings2.ConstraintPairBinding
import app.exchange3.ExchangeSettingsModel

/**
 * The layout passed to the superclass must inflate to a view that ExchangeSettingsViewHolder can
 * bind.
 */
abstract class ExchangeSettingsBaseModel(@LayoutRes layout: Int) :
    EpoxyBaseModel<ExchangeSettingsViewHolder>(layout) {

    @JvmField
    var model: ExchangeSettingsModel? = null
    @JvmField
    var onSettingsClickListener: (() -> Unit)? = null

    final override fun bind(holder: ExchangeSettingsViewHolder) {
        val binding = holder.binding as ConstraintPairBinding
        val model = this.model
            ?: throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
        binding.firstText.text = model.title
        binding.secondText.text = model.value
        // Each bind sets a new listener that holds this model, so the tap reaches the current
        // model's lambda.
        binding.root.setOnClickListener(ExchangeClickListener(this, 0))
    }
}
