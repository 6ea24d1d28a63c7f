package assetgateway

import provider.AssetProvider

/** The assets, as the wallet details pager reads them. */
class AssetGatewayHolder(val assetGateway: AssetProvider)
