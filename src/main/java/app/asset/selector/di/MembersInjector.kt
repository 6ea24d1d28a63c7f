package app.asset.selector.di

import app.asset.selector.AssetSelectorFragment

/** Fills the asset selector with its model (app.di2.ConfigurationMembersInjector). */
interface MembersInjector {
    fun injectMembers(assetSelectorFragment: AssetSelectorFragment)
}
