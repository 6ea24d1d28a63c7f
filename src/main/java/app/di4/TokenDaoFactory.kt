/*
 * Returns, by caseIndex, the AppDatabase's Litecoin wallet DAO (0), a LiteClient over the
 * provider's LiteApi (1), or an AssetSyncer over a BalanceRepository (any other index). Only the
 * DAO branch calls ValidationUtils.checkNonNullProvides.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import io.noone.androidwallet.data.database.AppDatabase
import org.ton.lite.api.LiteApi
import org.ton.lite.client.LiteClient
import app.domain.gateway.BalanceRepository
import app.wallet.sync.AssetSyncer
import app.di2.ValidationUtils

public class TokenDaoFactory private constructor(
    private val `provider`: InstanceProvider<*>,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = `provider`.`get`() as AppDatabase
            val providesInstance = instance.litecoinWalletDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = `provider`.`get`() as LiteApi
            // A new client is made on each call; only the LiteApi comes from the provider.
            LiteClient(instance)
        }

        else -> {
            val instance = `provider`.`get`() as BalanceRepository
            AssetSyncer(instance)}
    }

    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)

    /**
     * Forwards index 2, which lands in the else branch, so the provider must yield a
     * BalanceRepository.
     */
    public constructor(provider: InstanceProvider<*>) : this(null, provider, 2)
}
