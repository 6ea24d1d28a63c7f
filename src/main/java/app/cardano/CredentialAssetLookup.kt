package app.cardano

import app.ada.FixedFeeOption as AdaWalletItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Stores a new Ada wallet for the given asset under the given credential,
 * then continues with that wallet.
 */
class CredentialAssetLookup(
    private val accountIndex: Int,
    private val gateway: CardanoGateway,
) : BiFunction<String, Int, Any> {
    /**
     * Only the era, account index and asset name are set explicitly; every other wallet field
     * keeps its constructor default.
     */
    override fun apply(assetName: String, credentialId: Int): Any {
        val asset = AdaWalletItem(
            era = AdaWalletItem.Era.SHELLY,
            accountIndex = accountIndex,
            assetId = assetName,
        )
        val dao = gateway.walletDao
        val record = gateway.mappers.toAdaWallet(asset, credentialId)
        // The insert runs lazily on subscription, and the wallet source emits only after it
        // completes. An insert failure ends the chain before the wallet is emitted.
        return Completable.fromAction { dao.replaceWallet(record) }.andThen(Single.just(asset))
    }
}
