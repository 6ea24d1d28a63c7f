package app.di4

import javax.inject.Provider

/** The statistics graph's name (app.di2.PipelineModule, kind 2) for [DaoHFactory]'s holder of the selected fiat currency. */
class ClockDaoFactory(provider: Provider<*>, kind: Int) : DaoHFactory(provider, kind)
