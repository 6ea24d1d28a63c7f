package app.erc20.send

import assetgateway.AssetGatewayHolder
import javax.inject.Provider

/** The coin selector's asset gateway over the stored asset list [assets] (the root's pinCache, app.navigation.FeatureProvider); a new one on each get. */
class TxSelector(private val assets: Provider<app.balance.BalanceRepository>) : Provider<AssetGatewayHolder> {
    override fun get(): AssetGatewayHolder = AssetGatewayHolder(assets.get())
}
