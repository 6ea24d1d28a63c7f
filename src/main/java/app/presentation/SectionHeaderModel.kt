package app.presentation

import resources.ResourcesRepository

/** Gives a list's section headers their texts (made from the app's resources; DaoMFactory kind 3 builds it). */
class SectionHeaderModel(val resourcesRepository: ResourcesRepository)
