/*
 * Shows a summary item's title, subtitle and value, with all three colored by one theme color
 * chosen from the item's status.
 */
package app.fee

import app.media.resolveThemeAttr
import app.state.FeeListState
import app.ui.binding.DetailBinding
import util.StatusUtils

// Выводит тексты элемента; цвет текста зависит от статуса элемента.
class TextColorBinder(
    private val holder: g7.a_2<*, *>,
    private val fragment: FeeCallback
) : kotlin.jvm.functions.Function1<List<Any?>, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") payloads: List<Any?>) {
        val state = holder.item as FeeListState.SummaryState

        val isSelected = StatusUtils.isSelected(state.info.status)
        val binding = holder.binding as DetailBinding

        // A selected status uses the theme's secondary text color and any other status the
        // primary. The color is resolved from the current theme, and requireContext throws when
        // the fragment is detached.
        val color = fragment.requireContext().resolveThemeAttr(if (isSelected) android.R.attr.textColorSecondary else android.R.attr.textColorPrimary)

        binding.tvTitle.setTextColor(color)
        binding.tvSubtitle.setTextColor(color)
        binding.tvValue.setTextColor(color)

        binding.tvTitle.text = state.title
        binding.tvSubtitle.text = state.subtitle
        binding.tvValue.text = state.value
    }
}
