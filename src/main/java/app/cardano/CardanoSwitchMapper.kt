/*
 * Picks one of two Rx mapping behaviours by kind, casting the untyped gateway, source and input to
 * what that branch expects. Kind 0 replaces all stored NFTs with one CardanoNft per
 * CardanoTransaction in source, keyed by the profile's failedAttempts. Every other kind takes the
 * first wallet and first asset from the interactor's subjects, pairs them and maps the pair
 * together with the fee provider, the assets and the preset state.
 */
package app.cardano

import app.ada.CardanoTransaction
import app.exchange.jalveno.JalvenoAssetSource
import app.exchange.ui.SendViewModel
import app.exchange3.PresetState
import app.model.CardanoNft
import db.UserProfile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import swap.ClassDescriptorIndex
import swap.PairCombiner

internal class CardanoSwitchMapper(
    private val kind: Int,
    private val gateway: Any,
    private val source: Any
) : Function<Any, Any> {
    /**
     * A cast that does not match the branch's expected types throws ClassCastException.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> {
            val profile = t as UserProfile
            val wallet = gateway as CardanoGateway
            // Insertion is chained after deleteAll, so it runs only once that completes.
            wallet.store.deleteAll().andThen(
                wallet.store.insertNfts(
                    (source as ArrayList<CardanoTransaction>).map { tx ->
                        CardanoNft(
                            profile.failedAttempts,
                            tx.assetId,
                            tx.policyId,
                            tx.assetName,
                            tx.availableBalance,
                            tx.name,
                            tx.decimals,
                            tx.darkIconUrl,
                            "",
                            "",
                            "SHELLEY"
                        )
                    }
                )
            )
        }
        else -> {
            // Any other kind needs a SendViewModel, a JalvenoAssetSource and a PresetState
            // input.
            val gateway = gateway as SendViewModel
            val interactor = gateway.interactor
            val source = source as JalvenoAssetSource
            // firstOrError makes the zip fail if either subject completes without emitting.
            Single.zip(
                interactor.walletSubject.firstOrError(),
                interactor.assetSubject.firstOrError(),
                PairCombiner.instance
            ).map(
                ClassDescriptorIndex(gateway.feeProvider, source.assets, t as PresetState, interactor)
            )
        }
    }
}
