/*
 * Produces one of three kinds of objects from a single upstream provider, selecting the kind by a
 * numeric id fixed at construction.
 */
package app.provider

import app.api3.SessionRepository as BalanceAlertGateway
import app.domain.interactors.BalanceAlertHolder
import app.di8.ProviderModule
import dialogs.SearchResultMapper
import resources.ResourcesRepository
import retrofit2.Retrofit
import wallet.api2.XpubService

class SwitchedProviderFactory<T>(
    private val owner: Any,
    private val provider: javax.inject.Provider<*>,
    private val id: Int,
) : javax.inject.Provider<T> {

    override fun get(): T {
        // Ids 0 and 1 pick fixed branches, and any other id, negative ones included, falls to the
        // Retrofit branch. Each cast on owner or on the upstream value throws ClassCastException
        // when the wiring does not match, and the final cast to T is unchecked.
        return when (id) {
            // Market list mapper
            0 -> {
                owner as ViewsAndChecks
                SearchResultMapper(provider.get() as ResourcesRepository) as T
            }
            // Balance alert holder
            1 -> {
                owner as ProviderModule
                BalanceAlertHolder(provider.get() as BalanceAlertGateway) as T
            }
            // Retrofit API service
            else -> {
                owner as ProviderModule
                val retrofit = provider.get() as Retrofit
                retrofit.create(XpubService::class.java) as T
            }
        }
    }
}
