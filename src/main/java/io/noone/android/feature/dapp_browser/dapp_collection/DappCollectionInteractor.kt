package io.noone.android.feature.dapp_browser.dapp_collection

import dapp.model.Dapp
import dapp.source.DappListSource

/** The dapp collection's list: the backend's dapps, as [source] (dapp.getaway.DappGetaway) fetches them. */
class DappCollectionInteractor(private val source: DappListSource) {
    suspend fun getDapps(): List<Dapp> = source.fetchDappList()
}
