/*
 * Builds a WalletTransferPresenter, imported as JalveRexModel, for dependency injection by pulling
 * each of its ten constructor inputs from its own provider. Each get() call asks every provider
 * for a value once, so whether two models share an account, fee or interactor depends on how those
 * providers are scoped.
 */
package app.jalveno.fee

import app.jalveno.di.JalvenoFeeModule
import app.jalveno.interactor.JalvenoFloatingInteractor
import app.payment.WalletTransferPresenter as JalveRexModel
import app.jalveno.preview.FeePreviewerFactory
import app.exchange.ExchangeOption
import dagger.internal.Factory
import app.exchange.jalveno.InstanceFactory
import app.fee4.FeeDescription
import app.inject.Provider
import java.math.BigDecimal

class JalvenoFeeFactory(
    module: JalvenoFeeModule,
    val accountProvider: JalvenoFeeComponent.AccountProvider,
    val feeAmountProvider: InstanceFactory<BigDecimal>,
    val feeDescriptionProvider: InstanceFactory<FeeDescription>,
    val exchangeRateProvider: JalvenoFeeComponent.ExchangeRateProvider,
    val optionProvider: InstanceFactory<ExchangeOption>,
    val assetProvider: JalvenoFeeComponent.AssetProvider,
    val walletBalanceProvider: JalvenoFeeComponent.WalletBalanceProvider,
    val previewProvider: FeePreviewerFactory,
    val settingsProvider: JalvenoFeeComponent.SettingsProvider,
    val floatingInteractor: Provider<JalvenoFloatingInteractor>,
) : Factory<JalveRexModel> {

    /**
     * Creates a new model on each call; if any provider throws, the exception propagates and no
     * model is built.
     */
    override fun get(): JalveRexModel {
        // Dependencies are resolved in declaration order before the model is built.
        val account = this.accountProvider.get()
        val feeAmount = this.feeAmountProvider.get()
        val feeDescription = this.feeDescriptionProvider.get()
        val exchangeRate = this.exchangeRateProvider.get()
        val option = this.optionProvider.get()
        val asset = this.assetProvider.get()
        val walletBalance = this.walletBalanceProvider.get()
        // This source is a FeePreviewerFactory rather than an InstanceFactory, but its value is
        // fetched the same way and passed in ninth position.
        val preview = this.previewProvider.get()
        val settings = this.settingsProvider.get()
        // floatingInteractor is a Provider, so the interactor is obtained here, only when a model
        // is actually being built.
        val jalvenoFloatingInteractor = this.floatingInteractor.get()
        // Argument order differs from fetch order: the floating interactor goes fourth and asset
        // before exchange rate, matching the JalveRexModel constructor positions.
        return JalveRexModel(
            account,
            feeAmount,
            feeDescription,
            jalvenoFloatingInteractor,
            asset,
            walletBalance,
            exchangeRate,
            option,
            preview,
            settings,
        )
    }
}
