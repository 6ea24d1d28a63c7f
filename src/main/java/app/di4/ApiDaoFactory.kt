/*
 * Supplies one of three injectable objects according to caseIndex: the AppDatabase's Litecoin
 * transaction DAO (0), a Retrofit-created XrpProxyApi implementation (1), or a new
 * CredentialGatewayHolder around the provider's TransactionRepository (any other index). Both
 * provided values pass through ValidationUtils.checkNonNullProvides before being returned; the
 * holder does not.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import retrofit2.Retrofit as RetrofitClient
import xrp.XrpProxyApi
import app.credentials.CredentialGatewayHolder
import app.api3.TransactionRepository
import app.di2.ValidationUtils
import io.noone.androidwallet.data.database.AppDatabase

public class ApiDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.litecoinTransactionDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = `provider`.`get`() as RetrofitClient
            // Retrofit.create builds an implementation of the XrpProxyApi interface, so each get()
            // call yields a separate proxy.
            val providesInstance = instance.create(XrpProxyApi::class.java)
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val transactionRepository = `provider`.`get`() as TransactionRepository
            CredentialGatewayHolder(transactionRepository)}
    }

    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)

    /**
     * Delegates with index 2, so get() takes the else branch.
     */
    public constructor(provider: InstanceProvider<*>) : this(null, provider, 2)
}
