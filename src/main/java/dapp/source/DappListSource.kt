package dapp.source

import app.dapps.DappListResponse

/** Where the dapp collection's list comes from (the backend's `dapps`, through DappGetaway). */
interface DappListSource {
    suspend fun fetchDappList(): DappListResponse
}
