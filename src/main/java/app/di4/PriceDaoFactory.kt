/*
 * Returns either the AppDatabase's ripple transaction DAO (case 0) or a Retrofit-created
 * TonProxyApi implementation (any other index), each passed through
 * ValidationUtils.checkNonNullProvides first. The private primary constructor is reached only
 * through the three-argument constructor, which drops the module and forwards the index. So 1, or
 * any other non-zero value, gives the API.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import io.noone.androidwallet.data.database.AppDatabase
import retrofit2.Retrofit as RetrofitClient
import app.model.ton.TonProxyApi
import app.di2.ValidationUtils

public class PriceDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.rippleTransactionDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as RetrofitClient
            val providesInstance = instance.create(TonProxyApi::class.java)
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance}
    }

    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)
}
