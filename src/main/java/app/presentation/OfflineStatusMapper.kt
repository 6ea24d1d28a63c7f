package app.presentation

import resources.ResourcesRepository

/** Gives screens the texts for the connection state (one per screen model, made from the app's resources). */
class OfflineStatusMapper(val resourcesRepository: ResourcesRepository)
