package assetgateway

import provider.AssetProvider

/** The assets, as the wallet details pager reads them. */
class AssetGatewayHolder(val assetGateway: AssetProvider) {
    /** The holder over the stored asset list (app.erc20.send.ServiceProviderFactory provides it so). */
    constructor(assets: app.balance.BalanceRepository) : this(AssetProvider(assets))
}
