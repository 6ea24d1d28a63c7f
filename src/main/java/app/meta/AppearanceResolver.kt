package app.meta

import app.alerts2.WalletAndAssets
import app.asset4.AssetAppearance

/** The colours an asset screen takes: the wallet's, else its asset's, else the detected balance's asset's. */
object AppearanceResolver {
    fun resolveAppearance(walletAndAssets: WalletAndAssets): AssetAppearance? =
        walletAndAssets.wallet?.assetAppearance
            ?: walletAndAssets.asset?.appearance
            ?: walletAndAssets.detectedBalanceAsset?.asset?.appearance
}
