package repositories

import resources.ResourcesRepository

/** The texts of the send screen's notices, read from [resources]. */
class NoticeTexts(val resources: ResourcesRepository)
