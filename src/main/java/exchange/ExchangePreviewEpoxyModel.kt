/*
 * Epoxy model for an exchange preview row, with the checks a generated model carries. bind puts
 * the title, description and the send and receive coin images into an OverlayBinding, then dims
 * them all when the preview is inactive. Equality and hash use the superclass state and the
 * Preview, so Epoxy rebinds the row only when the Preview changes. setPreview must run before
 * binding, because a null model throws at bind.
 */
package exchange

import android.view.ViewParent
import app.binding.EpoxyBaseModel
import com.airbnb.epoxy.EpoxyController as p_2
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel as z_2
import bindings2.OverlayBinding
import app.exchange3.Preview

/**
 * The number passed in is the layout resource inflated for this row.
 */
class ExchangePreviewEpoxyModel : EpoxyBaseModel<ExchangePreviewViewHolder>(2131558706)
    , z_2<ExchangePreviewViewHolder> {

    @JvmField
    var model: Preview? = null

    override fun handlePostBind(holder: ExchangePreviewViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ExchangePreviewViewHolder, position: Int) {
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

        if (other !is ExchangePreviewEpoxyModel) {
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
        // Example: superclass hash 2 and preview hash 7 give 2 * 28629151 + 7 = 57258309, and Int
        // overflow wraps.
        result = result + (model?.hashCode() ?: 0)
        return result
    }

    override fun id(id: Long): ExchangePreviewEpoxyModel {
        super.id(id)
        return this
    }

    override fun unbind(holder: ExchangePreviewViewHolder) {
        // Nothing to release on unbind
    }

    override fun createNewHolder(viewParent: ViewParent): ExchangePreviewViewHolder {
        return ExchangePreviewViewHolder()
    }

    override fun toString(): String {
        return "ExchangePreviewEpoxyModel_{" +
            "model=" + model +
            "}" + super.toString()
    }

    override fun bind(holder: ExchangePreviewViewHolder) {
        val binding = holder.binding as OverlayBinding
        val model = this.model
            ?: throw UninitializedPropertyAccessException("lateinit property model has not been initialized")


        binding.secondText.text = model.title
        binding.firstText.apply {
            text = model.description
        }
        // The send image comes first and the receive image second; with no placeholder given, none
        // is passed.
        binding.overlayImages.setImages(
            images = listOf(model.coinImages.sendCoinImage, model.coinImages.receiveCoinImage),
            placeholderRes = null
        )
        // Example: an inactive preview gets 0.4 on all three views and an active one 1.0; both
        // branches assign alpha, so a recycled view never keeps the previous row's dimming.
        val alphaValue = if (model.active) 1.0f else 0.4f

        binding.secondText.alpha = alphaValue
        binding.firstText.alpha = alphaValue
        binding.overlayImages.alpha = alphaValue
    }

    fun resetId() {
        // Calls the superclass id directly, sets -1 and returns nothing, so it cannot be chained
        // like id(Long).
        super.id(-1L)
    }

    /** The preview the controller shows (ExchangeDetailsController sets it before each build). */
    fun setPreview(preview: app.exchange3.Preview) {
        // Replacing the preview after the model is added trips the pre-bind or post-bind check.
        model = preview
    }
}
