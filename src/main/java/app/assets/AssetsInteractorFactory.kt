/*
 * Supplies BrareNiaViewModel instances as a javax.inject Provider. It keeps one provider for each
 * of the view model's five dependencies and asks each for a value only when get runs. c_2 and a_2
 * both alias javax.inject.Provider, so the differing aliases on the fields mark no difference in
 * type.
 */
package app.assets

import app.di4.ContactDaoFactory

import javax.inject.Provider as c_2

import javax.inject.Provider as a_2

import Pq.e_2

import app.domain.interactors.MarketSyncDependencies

import app.brarenia.BrareNiaViewModel

import app.text.AmountPolicyProvider

import assetgateway.AssetGatewayHolder

import app.balance.BalanceRepository

class AssetsInteractorFactory(
    module: e_2,
    private val marketInteractorProvider: c_2<MarketSyncDependencies>,
    private val walletsProvider: ContactDaoFactory,
    private val assetsProvider: AmountPolicyProvider,
    private val assetsGatewayProvider: a_2<BalanceRepository>,
    private val assetProviderFactory: c_2<AssetGatewayHolder>
) : c_2<BrareNiaViewModel> {

    /**
     * Builds a new BrareNiaViewModel on every get call, with arguments taken from the
     * providers in constructor order.
     */
    override fun get(): BrareNiaViewModel = BrareNiaViewModel(
        marketInteractorProvider.get(),
        walletsProvider.get(),
        assetsProvider.get(),
        assetsGatewayProvider.get(),
        assetProviderFactory.get()
    )
}
