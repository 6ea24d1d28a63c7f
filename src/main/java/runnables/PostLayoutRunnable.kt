package runnables

import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ScreenMarketBinding
import zg.MarketFragment

/**
 * Run after the first layout: the market list starts at its top (the branch of the merged
 * FragmentCallback for MarketFragment). Skipped when the view or a linear layout manager is missing.
 */
class PostLayoutRunnable(private val fragment: MarketFragment, private val kind: Int) : Runnable {

    override fun run() {
        val binding = fragment.viewBinding as ScreenMarketBinding? ?: return
        (binding.rvContent.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
    }
}
