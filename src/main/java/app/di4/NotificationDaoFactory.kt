/*
 * Yields either the AppDatabase's Solana wallet DAO (case 0, passed through
 * ValidationUtils.checkNonNullProvides) or a new CredentialGatewayHolder around the provider's
 * TransactionRepository (any other index). The ModuleMarker constructor selects 0 and the
 * provider-only constructor selects 1, so the chosen overload also fixes what the provider must
 * yield.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import app.module.ModuleMarker
import io.noone.androidwallet.data.database.AppDatabase
import app.api3.TransactionRepository
import app.credentials.CredentialGatewayHolder
import app.di2.ValidationUtils

public class NotificationDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.solanaWalletDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> {
            val instance = `provider`.`get`() as TransactionRepository
            CredentialGatewayHolder(instance)}
    }

    public constructor(provider: InstanceProvider<*>) : this(provider, 1)

    public constructor(module: ModuleMarker, provider: InstanceProvider<*>) : this(provider, 0)
}
