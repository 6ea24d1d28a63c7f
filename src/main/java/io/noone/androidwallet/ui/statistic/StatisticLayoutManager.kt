/*
 * Single-column grid layout that refuses vertical scrolling once the fragment's statistics loading
 * is cancelled.
 */
package io.noone.androidwallet.ui.statistic

import androidx.recyclerview.widget.GridLayoutManager
import app.di11.StatisticsFragment

class StatisticLayoutManager(val state: StatisticsFragment) :
    GridLayoutManager(state.requireContext(), 1) {
    /**
     * The flag is read on every scroll request, so scrolling resumes as soon as it clears.
     */
    override fun canScrollVertically(): Boolean {
        return !state.isStatisticsLoadingCanceled
    }
}
