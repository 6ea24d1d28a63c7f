package app.filters

import android.content.res.Resources
import app.filters.model.FilterTab

/** What the asset filter chips are built for (app.navigation.ActionHandler's combine): the screen's resources and its selected tab. */
interface AssetFilterBuilder {
    val resources: Resources
    val selectedMode: FilterTab.Mode
}
