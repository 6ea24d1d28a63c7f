/*
 * Error for an asset whose message is rebuilt from name and shortName on each read.
 */
package app.wallet.error

import app.asset4.Asset

class UnsupportedAsset(val asset: Asset) : Throwable() {
    override val message: String?
        get() = "This wallet is not supported: [${asset.name} ${asset.shortName}]"
}
