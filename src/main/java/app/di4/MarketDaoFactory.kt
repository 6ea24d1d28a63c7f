/*
 * Returns, according to caseIndex, the AppDatabase's TRC-20 token DAO (0), a Retrofit-created
 * SolanaApi implementation (1), or a new CredentialHolder wrapping a TransactionRepository (any
 * other index). The two provided values go through ValidationUtils.checkNonNullProvides before
 * being returned. The holder is returned directly.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import io.noone.androidwallet.data.database.AppDatabase
import retrofit2.Retrofit as RetrofitClient
import app.solana.api.SolanaApi
import app.api3.TransactionRepository
import app.wallet.sync.CredentialHolder
import app.di2.ValidationUtils

public class MarketDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * The provider's value must match the type cast for the selected index, or this throws
     * ClassCastException.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.trc20TokenDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = `provider`.`get`() as RetrofitClient
            val providesInstance = instance.create(SolanaApi::class.java)
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as TransactionRepository
            CredentialHolder(instance)}
    }

    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)

    /**
     * Uses index 2, which has no branch of its own and so falls into else.
     */
    public constructor(provider: InstanceProvider<*>) : this(null, provider, 2)
}
