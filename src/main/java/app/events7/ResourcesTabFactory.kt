/*
 * Supplies a TabsPresenter for injection: each get() call pulls the current resources repository
 * and default tab from the two providers and builds a fresh presenter from them.
 */
package app.events7

import app.assets.rx.AssetsTabs
import resources.ResourcesRepository
import tabs.TabsPresenter

class ResourcesTabFactory(
    private val component: EvmDataGateway,
    private val resourcesProvider: Xn.a_2<ResourcesRepository>,
    private val defaultTabProvider: J8.b_2<AssetsTabs.Tab>,
) : javax.inject.Provider<TabsPresenter> {
    override fun get(): TabsPresenter {
        val resources = resourcesProvider.get()
        val defaultTab = defaultTabProvider.get()
        return TabsPresenter(
            resources = resources,
            defaultTab = defaultTab,
        )
    }

}
