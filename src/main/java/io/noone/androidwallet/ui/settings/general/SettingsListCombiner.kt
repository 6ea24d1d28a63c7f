/*
 * Turns the balance flag and the current theme mode into the general settings rows. Every label is
 * read through the view model's injected resources repository, so this must only be applied after
 * that view model has been injected. The addresses row appears only when the flag is true. The
 * appearance row is always present and comes last.
 */
package io.noone.androidwallet.ui.settings.general

import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.BiFunction
import models.OrientationModel
import app.wallet10.ThemeMode

class SettingsListCombiner(private val viewModel: GeneralSettingsViewModel) :
    BiFunction<Boolean, ThemeMode, List<SettingsItem>> {

    override fun apply(
        walletsForAddressesIsExist: Boolean,
        appearance: ThemeMode
    ): List<SettingsItem> {
        val list = mutableListOf<SettingsItem>()

        // The flag is true when the balances list is non-empty, so with no balances the list holds
        // only the appearance row.
        if (walletsForAddressesIsExist) {
            list.add(
                SettingsItem(
                    firstText = viewModel.resourcesRepository
                        .getString(R.string.settings_general_addresses),
                    type = SettingsItem.Type.ADDRESSES,
                    secondText = "",
                    orientation = OrientationModel.SINGLE
                )
            )
        }

        // Picks the value shown beside the appearance title from the theme mode. This when has no
        // else branch, so every ThemeMode must have its own case here.
        val appearanceValue = when (appearance) {
            ThemeMode.SYSTEM -> {
                viewModel.resourcesRepository.getString(R.string.settings_appearance_system)
            }

            ThemeMode.LIGHT -> {
                viewModel.resourcesRepository.getString(R.string.settings_appearance_light)
            }

            ThemeMode.DARK -> {
                viewModel.resourcesRepository.getString(R.string.settings_appearance_dark)
            }
        }

        list.add(
            SettingsItem(
                firstText = viewModel.resourcesRepository
                    .getString(R.string.settings_general_appearance),
                type = SettingsItem.Type.APPEARANCE,
                secondText = appearanceValue,
                orientation = OrientationModel.SINGLE
            )
        )


        return list
    }
}
