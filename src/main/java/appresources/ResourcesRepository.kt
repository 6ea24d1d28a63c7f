package appresources

/** ResourcesRepository under the name this package's importers use (resources.ResourcesRepository). */
typealias ResourcesRepository = resources.ResourcesRepository
