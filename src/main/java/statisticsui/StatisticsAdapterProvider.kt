package statisticsui

import app.dashboard.adapters.DashboardAdapter
import app.di11.StatisticsFragment

/** Makes the statistics list's adapter (the first commit's DashboardAdapter) with the screen as its cards' listener. */
class StatisticsAdapterProvider(private val fragment: StatisticsFragment) : () -> DashboardAdapter {
    override fun invoke(): DashboardAdapter = DashboardAdapter(fragment)
}
