package app.di11

import app.di2.PipelineModule
import app.wallet.di.StatisticsInjector

/**
 * The statistics screen's component (StatisticsFragment keeps it in App.componentStore while the screen lives): the
 * first commit's own graph, built by [ProviderFactory] (a PipelineModule over a new NavigatorHolder).
 */
class StatisticsComponentFactory : () -> PipelineModule {
    override fun invoke(): PipelineModule = ProviderFactory().invoke() as PipelineModule
}

/** The graph's injectMembers under the name StatisticsFragment calls it by. */
fun StatisticsInjector.inject(fragment: StatisticsFragment) = injectMembers(fragment)
