package app.alerts5

import app.list.LoadingItemModel

/**
 * A row of the balance/price alert list (AlertsAdapter): the title, the alerts and their loaders.
 * Every row passes 0 as [flags] (no row sets one).
 */
abstract class AlertItem(val flags: Int) : LoadingItemModel()
