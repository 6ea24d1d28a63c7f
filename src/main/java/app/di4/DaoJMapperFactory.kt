/*
 * Returns one of three objects, chosen by kind: 0 gives the detectedAssetBalanceDao of the
 * provided AppDatabase, 1 a new CredentialCheckUseCase over a TransactionRepository, and any other
 * kind a new TxOutputMapper.
 */
package app.di4

import app.api3.TransactionRepository
import app.di.Factory
import app.di.Provider
import app.di2.ValidationUtils
import app.wallet.mapper.TxInputMapper
import app.wallet.mapper.TxOutputMapper
import app.wallet.sync.CredentialCheckUseCase
import io.noone.androidwallet.data.database.AppDatabase

class DaoJMapperFactory private constructor(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    /**
     * The marker argument is discarded, and only provider and kind are kept.
     */
    constructor(marker: Any?, provider: Provider<*>, kind: Int) : this(provider, kind)

    constructor(provider: Provider<*>) : this(provider, 1)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                val detected = dao.detectedAssetBalanceDao
                return ValidationUtils.checkNonNullProvides(detected)
            }
            1 -> {
                return CredentialCheckUseCase((this.provider as Provider<*>).get() as TransactionRepository)
            }
            else -> {
                // The dependency is resolved but the mapper is built without it.
                (provider as Factory<*>).get() as TxInputMapper
                return TxOutputMapper()
            }
        }
    }
}
