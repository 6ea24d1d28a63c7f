/*
 * Builds one of three objects by caseIndex: the AppDatabase's coin USD rate DAO (0), a
 * TxAddressResolver from a TokenRepository plus a ReceiveAddressUseCase (2), or a
 * GetSendDailyLimit over a ContractRepository (any other index). Case 2 is the only one that needs
 * a second provider. That provider is kept in a mutable field that only its own constructor fills.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.api3.ContractRepository
import app.sendlimit.GetSendDailyLimit
import app.di2.ValidationUtils

public open class SettingsDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.coinUsdRateDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        // The non-null assertion holds for instances made by the public constructors: index 2 is
        // reachable only through the two-provider constructor, which sets receiveAddresses after
        // the field's null initializer has run.
        2 -> app.wallet.sync.TxAddressResolver(`provider`.`get`() as app.api3.TokenRepository,
            receiveAddresses!!.get() as app.wallet.balance.ReceiveAddressUseCase)

        else -> {
            val instance = `provider`.`get`() as ContractRepository
            GetSendDailyLimit(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)

    private var receiveAddresses: InstanceProvider<*>? = null

    /** Kind 2 (app.di2.ScreenComponent's): a transaction's explorer links over the explorer gateway and the receive addresses. */
    public constructor(explorer: InstanceProvider<*>, receiveAddresses: InstanceProvider<*>) : this(explorer, 2) {
        this.receiveAddresses = receiveAddresses
    }
}
