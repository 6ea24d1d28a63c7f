/*
 * Supplies, by caseIndex, the AppDatabase's wallet DAO (0), a DailyLimitsProvider over a
 * ContractRepository (1), or a DecodeDependencies bundle (any other index). The bundle pairs the
 * provider's BitcoinGateway2 with a BitcoinTransactionDecoder and a
 * BitcoinTransactionSignatureValidator, both created new on each get() call.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.api3.ContractRepository
import app.wallet.sync.DailyLimitsProvider
import app.bitcoin.BitcoinGateway2
import app.decoder.BitcoinTransactionDecoder
import app.validator.BitcoinTransactionSignatureValidator
import bitcoin.decode.DecodeDependencies
import app.di2.ValidationUtils

public open class SwapDaoFactory(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.walletDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = `provider`.`get`() as ContractRepository
            DailyLimitsProvider(instance)
        }

        else -> {
            val instance = `provider`.`get`() as BitcoinGateway2
            DecodeDependencies(instance,
        BitcoinTransactionDecoder(), BitcoinTransactionSignatureValidator())}
    }

    /**
     * The ModuleMarker overload always selects 0; index 1 and any other value need the public
     * primary constructor.
     */
    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
