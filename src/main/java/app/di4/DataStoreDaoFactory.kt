package app.di4

import app.transactions.ui.TxDetailsMapper
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** The details screen's rows of an exchange order (TxDetailsMapper), over the app's texts. */
class DataStoreDaoFactory(private val resources: Provider<ResourcesRepository>) : Factory<TxDetailsMapper> {
    override fun get(): TxDetailsMapper = TxDetailsMapper(resources.get())
}
