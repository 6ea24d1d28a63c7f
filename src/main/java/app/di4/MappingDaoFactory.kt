package app.di4

import app.email.EmailProvider
import app.wallet.sync.SupportEmailProvider
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/** The support e-mail and its links (a transaction's support request), over the app's texts. */
class MappingDaoFactory(private val resources: Provider<ResourcesRepository>) : Factory<SupportEmailProvider> {
    override fun get(): SupportEmailProvider = resources.get().let { SupportEmailProvider(it, EmailProvider(it, emptyMap())) }
}
