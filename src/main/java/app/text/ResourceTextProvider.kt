package app.text

import javax.inject.Provider
import resources.ResourcesRepository

/**
 * The app's texts as the coin selector's model takes them in its policy slot (app.navigation.FeatureProvider builds it
 * with binding [kind] 2 over the root's texts); each get hands on what [texts] gives.
 */
class ResourceTextProvider(private val texts: Provider<ResourcesRepository>, val kind: Int) : Provider<ResourcesRepository> {
    override fun get(): ResourcesRepository = texts.get()
}
