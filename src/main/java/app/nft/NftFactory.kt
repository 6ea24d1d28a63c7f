package app.nft

import app.transactions2.TronGateway
import app.tron.TronResourceDeps
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** Kind 1: the Tron details load's dependencies over the Tron gateway (app.di2.ScreenComponent's nftCache) and the texts, as TronResourceDepsProvider builds them. */
class NftFactory(
    private val tronGateway: Provider<TronGateway>,
    private val resources: Provider<ResourcesRepository>,
    val kind: Int,
) : Factory<TronResourceDeps> {
    override fun get(): TronResourceDeps = TronResourceDeps(tronGateway.get(), resources.get())
}
