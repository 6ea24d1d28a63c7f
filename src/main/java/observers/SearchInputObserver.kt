package observers

import android.view.View
import app.media.showKeyboard
import databinding.ScreenMarketBinding
import zg.MarketFragment

/** Search mode on: the search field and its cancel button show and the field takes the keyboard; off: they go. */
class SearchInputObserver(private val fragment: MarketFragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(active: Any) {
        val binding = fragment.viewBinding as ScreenMarketBinding? ?: return
        val on = active == true
        binding.etSearch.visibility = if (on) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if (on) View.VISIBLE else View.GONE
        if (on) {
            binding.etSearch.requestFocus()
            binding.etSearch.showKeyboard()
        } else {
            fragment.hideKeyboard()
        }
    }
}
