/*
 * Handles a pair of a flag and an asset. When the flag is true, it marks the presenter's wallet
 * state finished, pushes an empty resource into it and emits an asset-selected UI event. When it
 * is false, it starts a balance flow for that one asset through observeOnMainSingle, hands the
 * result to a presenter consumer and keeps the subscription in the presenter's disposables.
 */
package app.asset2

import app.asset4.Asset

import app.callbacks.PresenterConsumer

import app.bundle.observeOnMainSingle

import app.event.UiEvent

import app.domain.interactors.Resource

import app.relays.emit

import app.shimmer.CollectionUtils

import io.reactivex.rxjava3.functions.Consumer as e_2

@Suppress("UNCHECKED_CAST")
class AssetSelectionConsumer<T : Any>(private val presenter: AssetsViewModel) : e_2<T> {

    override fun accept(t: T) {
        val value = t as Pair<Boolean, Asset>
        val isAdded = value.first
        val asset = value.second

        if (isAdded) {
            presenter.walletState.apply {
                this.isFinished = true
                walletState.accept(Resource.Empty())
            }
            UiEvent.AssetSelected(asset)
                .let(presenter.eventRelay::emit)
        } else {
            // The lone asset is wrapped in a one-element list and gets the same batch settings the
            // merge consumer uses, with graph firing and exchange retention both on.
            app.wallet3.AssetBatch().apply {
                addAssets(CollectionUtils.wrapSingleton(asset))
                isGraphFires = true
                isRetainExchange = true
            }.buildBalanceFlow()
                .observeOnMainSingle()
                .subscribe(
                    PresenterConsumer(presenter, 5),
                    AssetSelectionErrorConsumer
                )
                .let(presenter.disposables::add)
        }
    }
}
