/*
 * Builds a ConfirmDeleteAccountPm each time get is called. It pulls one fresh value from every
 * provider, casts the untyped values to the types the presenter expects, and passes them on in
 * constructor order. A value of the wrong type makes the matching cast throw ClassCastException
 * inside get.
 */
package app.send.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import ui.send.confirm.ConfirmDeleteAccountPm
import app.wallet.ripple.DeleteRippleAccountUseCase
import app.wallet.ripple.FeeCalculatorProvider
import app.sync.SyncManager
import app.resources.ResourcesRepository
import app.wallet3.AssetBalanceRepository
import app.support.ConfirmRepository
import java.math.BigDecimal
import app.send.module.SendTransactionModule

class SendTransactionProvider(
    moduleOwner: SendTransactionModule,
    private val walletControllerProvider: Provider<AssetBalanceRepository>,
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
    private val assetIdProvider: Factory<String>,
    private val addressProvider: InstanceFactory<*>,
    private val amountProvider: InstanceFactory<*>,
    private val feeProvider: InstanceFactory<*>,
    private val nonceProvider: InstanceFactory<*>,
    private val feeCalculatorProvider: FeeCalculatorProvider,
    private val decimalFormatterProvider: Factory<*>,
    private val externalActionProvider: Factory<*>,
    private val syncManagerProvider: Provider<SyncManager>,
) : Factory<ConfirmDeleteAccountPm> {

    override fun get(): ConfirmDeleteAccountPm {
        val walletController = walletControllerProvider.get()
        val resourcesRepository = resourcesRepositoryProvider.get()
        val assetId = assetIdProvider.get()
        // The address, amount, fee and nonce factories are untyped, so these casts are the only
        // type check. For example, a nonce boxed as Int would fail the cast to Long.
        val address = addressProvider.get() as String
        val amount = amountProvider.get() as BigDecimal
        val fee = feeProvider.get() as BigDecimal
        val nonce = nonceProvider.get() as Long
        // The fee calculator provider has to supply a DeleteRippleAccountUseCase, or this cast
        // fails.
        val feeCalculator = feeCalculatorProvider.get() as DeleteRippleAccountUseCase
        // This value is passed on without a cast, so its type is checked only by the presenter's
        // first parameter.
        val transactionShare = decimalFormatterProvider.get()
        val externalActionHandler = externalActionProvider.get() as ConfirmRepository
        val syncManager = syncManagerProvider.get()
        // The arguments do not follow the order of the fields: the formatter and the action
        // handler come first.
        return ConfirmDeleteAccountPm(
            transactionShare,
            externalActionHandler,
            syncManager,
            walletController,
            resourcesRepository,
            assetId,
            address,
            amount,
            fee,
            when {
                // Any negative nonce becomes null. For example, -1 or -5 give null, while 0 is
                // passed on as 0.
                nonce <= -1L -> null
                else -> nonce
            },
            feeCalculator,
        )
    }

}
