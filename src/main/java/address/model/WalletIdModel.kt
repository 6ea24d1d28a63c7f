package address.model

/** The wallet-id model under the names the first commit's config sync (app.wallet.sync.UpdateWalletsCoroutine) imports. */
typealias ParsedAddress = walletmodel.ParsedAddress

typealias ParsedParams = walletmodel.ParsedParams

typealias ParsedScheme = walletmodel.ParsedScheme

/** A wallet id's base block (chain, address type): walletmodel.WalletInfo. */
typealias PayloadType = walletmodel.WalletInfo
