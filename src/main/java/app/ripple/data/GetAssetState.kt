package app.ripple.data

import app.asset4.Asset

class GetAssetState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): Asset {
        // Reads the credential for asset "xrp" on chain "coin" and keeps only its first entry.
        val asset = gateway.accountStore.toAsset(
            gateway.getWalletSource().updateCredential(
                passphrase = null,
                assetId = "xrp",
                chainId = "coin"
            ).first()
        )
        return asset
    }
}
