package app.status

import resources.ResourcesRepository

/** The error state's model: its dependencies give the texts of the error it shows (app.asset.ActionHandler kind 1). */
class ErrorStateViewModel(@JvmField val dependencies: Dependencies) {
    class Dependencies(@JvmField val resourceProvider: ResourcesRepository)
}
