package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.exchange3.ProcessingParamRvModel
import app.media.setBackgroundForOrientation as applyOrientation
import app.media.updatePadding
import layout.OrientationModel
import app.sizes.R
import databinding.ViewExchangeProcessingParamBinding

class HeaderViewHolder(val binding: ViewExchangeProcessingParamBinding) : BaseViewHolder(binding.root) {
    /**
     * Resolved lazily on first bind, once per holder, since the context is not needed before then.
     */
    private val spacing by lazy { binding.root.context.resources.getDimensionPixelOffset(R.dimen.milli_till_micro) }

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingParamRvModel) return
        binding.root.applyOrientation(item.orientationModel)
        // The top row of a group pads only its top, the bottom row only its bottom, a single row
        // both and a middle row neither; with spacing 8 px, the top row gets 8 above and 0 below.
        val (startSpacing, endSpacing) = when (item.orientationModel) {
            OrientationModel.TOP -> spacing to 0
            OrientationModel.MIDDLE -> 0 to 0
            OrientationModel.BOTTOM -> 0 to spacing
            OrientationModel.SINGLE -> spacing to spacing
        }
        // Both sides are set every time so a reused row drops the padding of its previous
        // orientation.
        binding.root.updatePadding(bottom = endSpacing, top = startSpacing)
        binding.secondText.text = item.title
        binding.firstText.text = item.description
        // Alpha is set in both branches so a reused row does not keep a dimmed state.
        if (item.isEnable) {
            binding.secondText.alpha = 1.0f
            binding.firstText.alpha = 1.0f
        } else {
            binding.secondText.alpha = 0.4f
            binding.firstText.alpha = 0.4f
        }
    }
}
