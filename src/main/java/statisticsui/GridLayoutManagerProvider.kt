package statisticsui

import androidx.recyclerview.widget.GridLayoutManager
import app.di11.StatisticsFragment
import io.noone.androidwallet.ui.statistic.StatisticLayoutManager

/**
 * Makes the statistics list's layout manager: the first commit's StatisticLayoutManager (the list stands still while
 * the screen says so), on a grid of two columns, the span app.di11.SpanLookup gives a full-width card (type 1, a
 * text row, takes one column, so two rows sit side by side).
 */
class GridLayoutManagerProvider(private val fragment: StatisticsFragment) : () -> GridLayoutManager {
    override fun invoke(): GridLayoutManager = StatisticLayoutManager(fragment).apply { spanCount = 2 }
}
