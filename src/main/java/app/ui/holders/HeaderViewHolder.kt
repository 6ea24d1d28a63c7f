package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.exchange3.ProcessingParamRvModel
import app.media.applyOrientation
import app.media.updateSpacing
import app.params.LoadingParamItemModel
import app.sizes.R
import bindings2.ConstraintTextPairBinding

class HeaderViewHolder(private val binding: ConstraintTextPairBinding) : BaseViewHolder(binding.root) {
    /**
     * Resolved lazily on first bind, once per holder, since the context is not needed before then.
     */
    private val spacing by lazy { binding.root.context.resources.getDimensionPixelOffset(R.dimen.milli_till_micro) }

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingParamRvModel) return
        binding.root.applyOrientation(item.orientationModel)
        // Collapsed pads only the start, TwoLine only the end, Inflated both and OneLine neither;
        // with spacing 8 px, Collapsed gives 8 to 0.
        val (startSpacing, endSpacing) = when (item.orientationModel) {
            LoadingParamItemModel.OrientationModel.Collapsed -> spacing to 0
            LoadingParamItemModel.OrientationModel.OneLine -> 0 to 0
            LoadingParamItemModel.OrientationModel.TwoLine -> 0 to spacing
            LoadingParamItemModel.OrientationModel.Inflated -> spacing to spacing
        }
        // Both sides are set every time so a reused row drops the padding of its previous
        // orientation.
        binding.root.updateSpacing(end = endSpacing, start = startSpacing)
        binding.secondText.text = item.title
        binding.firstText.text = item.description
        // Alpha is set in both branches so a reused row does not keep a dimmed state.
        if (item.enabled) {
            binding.secondText.alpha = 1.0f
            binding.firstText.alpha = 1.0f
        } else {
            binding.secondText.alpha = 0.4f
            binding.firstText.alpha = 0.4f
        }
    }
}
