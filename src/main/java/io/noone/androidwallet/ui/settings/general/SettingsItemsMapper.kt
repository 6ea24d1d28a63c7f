/*
 * Copies each settings row with an orientation derived from its index, replacing the SINGLE
 * orientation that SettingsListCombiner sets. A row's look therefore depends on where it ends up
 * in the list.
 */
package io.noone.androidwallet.ui.settings.general

import io.reactivex.rxjava3.functions.Function
import models.OrientationModel

class SettingsItemsMapper : Function<List<SettingsItem>, List<SettingsItem>> {

    override fun apply(t: List<SettingsItem>): List<SettingsItem> {
        // fromPosition gets 0 as the first index and t.lastIndex as the last, so with two rows it
        // sees (0, 0, 1) and (0, 1, 1). An empty list maps to an empty list.
        return t.mapIndexed { index, settingsItem ->
            SettingsItem(
                firstText = settingsItem.firstText,
                type = settingsItem.type,
                secondText = settingsItem.secondText,
                orientation = OrientationModel.fromPosition(0, index, t.lastIndex)
            )
        }.toList()
    }
}
