/*
 * Looks up a transaction or a token on the block explorer for an asset and a hash, converts the
 * reply with ExchangeRateMapper and returns a fallback value on failure instead of an error.
 */
package app.gateway

import app.api3.TokenRepository
import blockexplorer.BlockExplorerApi
import app.rates.ExchangeRateMapper
import app.bundle.subscribeOnIoSingle
import io.reactivex.rxjava3.core.Single

class AssetDetailsGateway(private val blockExplorerApi: BlockExplorerApi) : TokenRepository {

    override fun fetchToken(assetId: String, hash: String): Single<Any> {
        return blockExplorerApi.fetchTransaction(assetId, hash)
            .map(ExchangeRateMapper(this, 7))
            .onErrorReturn(ErrorMapper(0))
            .subscribeOnIoSingle()
    }

    override fun fetchTokenBalance(assetId: String, hash: String): Single<Any> {
        return blockExplorerApi.fetchToken(assetId, hash)
            .map(ExchangeRateMapper(this, 4))
            .onErrorReturn(TaskResultFallback())
            .subscribeOnIoSingle()
    }

}
