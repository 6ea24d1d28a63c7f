package app.dashboard.adapters

import resources.ResourcesRepository

/** The texts of the statistics list (its titles and notices, read by app.di11's list builders). */
class StatisticMapper(val resources: ResourcesRepository)
