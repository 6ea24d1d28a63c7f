/*
 * For one fetched alert item, zips the gateway's assets source and fiat currency source.
 * PairTransformer kind 0 then maps the alert against both lists through
 * balanceAlertAssetEntityMapper.
 */
package app.gateway

import alerts.FetchAlertItem
import flowops.BalanceFlow
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BalanceLoader(val repo: BalanceAlertDataGateway) : Function<Any, Any> {
    override fun apply(item: Any): Any {
        val input = item as FetchAlertItem
        val r = repo
        val assets = BalanceFlow(r.assetsGateway.observeAssets())
        return Single.zip(
            assets,
            BalanceFlow(r.fiatCurrencyGateway.fiatCurrencies()),
            PairTransformer(0, r, input)
        )
    }
}
