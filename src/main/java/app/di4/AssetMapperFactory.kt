/*
 * Returns one of four objects selected by caseIndex, taking its dependency as an untyped value
 * that each branch casts to what it needs. Cases 0 to 2 treat it as an InstanceProvider and yield
 * the TRC-20 token DAO, an AssetClickTracker or a TransactionMapper. Any other index expects a
 * CoreModule and returns a new TransactionDataMapper.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import io.noone.androidwallet.data.database.AppDatabase
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.analytics.AssetClickTracker
import app.storage.AppStorage
import app.transaction2.TransactionMapper
import app.core.CoreModule
import app.transaction.mapping.TransactionDataMapper
import app.di2.ValidationUtils

public class AssetMapperFactory(
    private val `provider`: Any,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    /**
     * A mismatch between caseIndex and the kind of object passed surfaces only here, as a
     * ClassCastException.
     */
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as AppDatabase
            val providesInstance = instance.trc20TokenDao
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as PriceAlertAnalyticsTracker
            AssetClickTracker(instance)
        }

        2 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as AppStorage
            TransactionMapper()
        }

        else -> {
            (`provider` as CoreModule).javaClass
            TransactionDataMapper()}
    }

    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)
}
