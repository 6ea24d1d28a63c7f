package repositories

import resources.ResourcesRepository

/** The app's texts as the DI graph hands them on (app.events2.ResourcesRepositoryProvider), over the Context-backed repository. */
class ResourcesRepositoryImpl(val resources: ResourcesRepository)
