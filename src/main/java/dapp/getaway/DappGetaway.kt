/*
 * Implements DappListSource by calling DappService.fetchDapps on the IO dispatcher, so the network
 * call leaves the caller's thread.
 */
package dapp.getaway

import app.dapps.DappListResponse
import app.dapps.DappService
import dapp.source.DappListSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DappGetaway(
    val dappApi: DappService
) : DappListSource {

    override suspend fun fetchDappList(): DappListResponse {
        return withContext(Dispatchers.IO) {
            dappApi.fetchDapps()
        }
    }
}
