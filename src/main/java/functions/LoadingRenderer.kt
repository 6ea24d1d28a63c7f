package functions

import databinding.ScreenMarketBinding
import zg.MarketFragment

/** While the markets load (placeholder rows) there is nothing to search: the search button is off. */
class LoadingRenderer(private val fragment: MarketFragment, private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        val binding = fragment.viewBinding as ScreenMarketBinding? ?: return
        binding.ivSearch.isEnabled = !loading
        binding.ivSearch.alpha = if (loading) 0.4f else 1f
    }
}
