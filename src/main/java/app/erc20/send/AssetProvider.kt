package app.erc20.send

/** The assets as the wallet details pager reads them (assetgateway.AssetGatewayHolder), as ServiceProviderFactory provides them. */
typealias AssetProvider = assetgateway.AssetGatewayHolder
