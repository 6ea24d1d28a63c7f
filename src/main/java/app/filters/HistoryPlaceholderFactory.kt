package app.filters

import resources.ResourcesRepository

/**
 * Handed to the history's presenter with the screen's resources; the presenter builds its
 * placeholder rows itself (HistoryPresenter.onBind), so nothing is read from it.
 */
class HistoryPlaceholderFactory(private val resourcesRepository: ResourcesRepository)
