package app.presentation

import resources.ResourcesRepository

/** Gives a list's section footers their texts (made from the app's resources; WalletDaoFactory's last kind builds it). */
class SectionFooterModel(val resourcesRepository: ResourcesRepository)
