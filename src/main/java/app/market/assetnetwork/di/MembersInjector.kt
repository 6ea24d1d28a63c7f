package app.market.assetnetwork.di

import app.market.assetnetwork.NorroNexFragment

/** Fills the asset's network dialog with its model (app.di2.ConfigMembersInjector). */
interface MembersInjector {
    fun injectMembers(norroNexFragment: NorroNexFragment)
}
