/*
 * Returns one object chosen by kind: 0 returns the defiExchangeTransactionDao of the provided
 * AppDatabase, 1 a ResourcesGateway and any other kind a SectionHeaderModel, both over a
 * ResourcesRepository, and 2 a FeeEstimator over a LocalStore.
 */
package app.di4

import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.gateway.ResourcesGateway
import app.presentation.SectionHeaderModel
import app.resources.ResourcesRepository
import app.api3.LocalStore
import app.wallet.sync.FeeEstimator
import io.noone.androidwallet.data.database.AppDatabase

/**
 * Kinds other than 0 can only be reached through this public primary constructor, since the marker
 * constructor fixes kind 0, and the single provider must yield whatever type the chosen branch
 * casts to.
 */
class DaoMFactory(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                val defiExchangeDao = dao.defiExchangeTransactionDao
                return ValidationUtils.checkNonNullProvides(defiExchangeDao)
            }
            1 -> {
                return ResourcesGateway((this.provider as Provider<*>).get() as ResourcesRepository)
            }
            2 -> {
                return FeeEstimator((this.provider as Provider<*>).get() as LocalStore)
            }
            else -> {
                return SectionHeaderModel((this.provider as Provider<*>).get() as ResourcesRepository)
            }
        }
    }
}
