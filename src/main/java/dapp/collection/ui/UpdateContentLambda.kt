/*
 * Loads dapps from the interactor on the Default dispatcher, maps them with uiMapper and publishes
 * them to dappsState. On any exception it prints the trace and publishes a list holding only
 * EmptyRow.
 */
package dapp.collection.ui

import app.dapp.DappListUiModel
import app.list.EmptyRow
import app.shimmer.CollectionUtils
import io.noone.android.feature.dapp_browser.dapp_collection.DappCollectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DappCollectionViewModel.updateContent() {
    try {
        val dapps = withContext(Dispatchers.Default) {
            interactor.getDapps()
        }
        dappsState.value = uiMapper.mapToDapps(dapps)
    } catch (e: Exception) {
        e.printStackTrace()
        dappsState.value = DappListUiModel(CollectionUtils.wrapSingleton(EmptyRow))
    }
}
