package app.di4

import app.transactions.ui.DetailedTransactionFormatter
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** The exchange orders' details rows formatter over the texts. */
class RepositoryDaoFactory(private val resources: Provider<ResourcesRepository>) : Factory<DetailedTransactionFormatter> {
    override fun get(): DetailedTransactionFormatter = DetailedTransactionFormatter(resources.get())
}
