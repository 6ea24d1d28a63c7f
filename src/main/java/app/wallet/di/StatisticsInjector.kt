package app.wallet.di

import app.di11.StatisticsFragment

/** The statistics screen's graph (app.di2.PipelineModule): fills the screen's model. */
interface StatisticsInjector {
    fun injectMembers(statisticsFragment: StatisticsFragment)
}
