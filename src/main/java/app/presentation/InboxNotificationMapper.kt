package app.presentation

import resources.ResourcesRepository

/** Gives screens the texts of inbox notifications (one per screen model, made from the app's resources). */
class InboxNotificationMapper(val resourcesRepository: ResourcesRepository)
