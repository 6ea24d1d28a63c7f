package listrender

import databinding.ScreenMarketBinding
import zg.MarketFragment

/** The search's empty text shows while the search is open and there is nothing to search in. */
class ListStateRenderer(private val fragment: MarketFragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(empty: Any) {
        val binding = fragment.viewBinding as ScreenMarketBinding? ?: return
        binding.tvEmpty.visibility = if (empty == true) android.view.View.VISIBLE else android.view.View.GONE
    }
}
