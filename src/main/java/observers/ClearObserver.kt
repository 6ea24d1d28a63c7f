package observers

import databinding.ScreenMarketBinding
import zg.MarketFragment

/** The search field is emptied and the keyboard put away (search closed, or a market picked). */
class ClearObserver(private val fragment: MarketFragment, private val kind: Int) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val binding = fragment.viewBinding as ScreenMarketBinding? ?: return
        binding.etSearch.text?.clear()
        fragment.hideKeyboard()
    }
}
