/*
 * Supplies DetailsPresenter instances as a javax.inject Provider. Each get call reads the entry
 * point from an instance factory and asks every other provider for a fresh value. It then passes
 * all seven to a new presenter in that order. c_2 and a_2 are both aliases of
 * javax.inject.Provider.
 */
package app.sendflow

import app.meta.NavigatorHolder

import dagger.internal.InstanceFactory as b_2

import javax.inject.Provider as c_2

import javax.inject.Provider as a_2

import app.state.SendEntryPoint

import app.exchange4.SendState

import app.fee.DetailsPresenter

import app.fee.StatusLabelFormatter

import app.wallet.balance.FeeEstimator

import app.wallet.sync.MultiCoinTransactionFactory

import app.resources.ResourcesRepository

import app.wallets.WalletsRepository

class SendFlowFactory(
    private val presenter: NavigatorHolder,
    private val entryPoint: b_2<*>,
    private val sendRepositoryProvider: a_2<SendState>,
    private val getFeeUseCaseProvider: c_2<FeeEstimator>,
    private val feeMapperProvider: c_2<StatusLabelFormatter>,
    private val resourcesRepositoryProvider: a_2<ResourcesRepository>,
    private val walletsRepositoryProvider: c_2<WalletsRepository>,
    private val feeCalculatorProvider: c_2<MultiCoinTransactionFactory>
) : c_2<DetailsPresenter> {

    /**
     * If entryPoint yields something other than a SendEntryPoint, the cast fails with a
     * ClassCastException when get runs, not when the factory is built.
     */
    override fun get(): DetailsPresenter = DetailsPresenter(
        entryPoint.get() as SendEntryPoint,
        sendRepositoryProvider.get(),
        getFeeUseCaseProvider.get(),
        feeMapperProvider.get(),
        resourcesRepositoryProvider.get(),
        walletsRepositoryProvider.get(),
        feeCalculatorProvider.get()
    )
}
