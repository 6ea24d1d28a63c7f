package tabs

import app.assets.rx.AssetsTabs
import resources.ResourcesRepository

/**
 * The assets tabs' presenter as app.events7.ResourcesTabFactory builds it: the app's texts and the tab that is open
 * first. No caller reads more of it.
 */
class TabsPresenter(
    val resources: ResourcesRepository,
    val defaultTab: AssetsTabs.Tab,
)
