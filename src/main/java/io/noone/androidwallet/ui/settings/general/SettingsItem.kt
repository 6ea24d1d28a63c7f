package io.noone.androidwallet.ui.settings.general

import layout.OrientationModel
import settings.click.GeneralSettingsItemClickAction

/** The general settings screen's rows: the list that the screen's adapter shows (its row, a [SettingsItem]). */
typealias GeneralSettingsListItem = SettingsItem

/**
 * A row of the general settings screen: its title, its value (the chosen appearance), what a tap opens and where it
 * stands in its group (its background).
 */
data class SettingsItem(
    val firstText: String,
    val type: Type,
    val secondText: String,
    val orientation: OrientationModel,
) {
    enum class Type { ADDRESSES, APPEARANCE }

    val title: String get() = firstText
    val subtitle: String get() = secondText
    val background: OrientationModel get() = orientation

    /** The Addresses row opens the wallets' address lists, the appearance row the theme. */
    val action: GeneralSettingsItemClickAction
        get() = when (type) {
            Type.ADDRESSES -> GeneralSettingsItemClickAction.Wallets
            Type.APPEARANCE -> GeneralSettingsItemClickAction.Appearance
        }
}
