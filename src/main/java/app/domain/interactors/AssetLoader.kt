package app.domain.interactors

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the observed token wallet to its asset id for the asset detail state: present while the
 * repository still holds the wallet the store was asked about, absent once it is gone.
 */
class AssetLoader(
    val store: AssetDetailsStore,
    val wallet: Wallet
) : Function<Optional<Wallet>, Optional<String>> {
    override fun apply(observed: Optional<Wallet>): Optional<String> {
        val current = observed.value
        return if (current != null && current.isSameWallet(wallet)) {
            Optional(current.assetId())
        } else {
            Optional(null)
        }
    }
}
