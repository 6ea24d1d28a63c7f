package app.alertsettings

import app.list.LoadingItemModel
import app.list.Typed

/** A row of the alert settings list; its [viewType] is the row's content (and view type). */
abstract class AlertSettingsRvModel : LoadingItemModel() {
    abstract val viewType: AlertSettingsViewType

    override val content: Typed get() = viewType
}
