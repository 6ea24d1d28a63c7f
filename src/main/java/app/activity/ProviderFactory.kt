/*
 * Builds one of two objects for dependency injection, chosen by which public constructor created
 * the factory. The private constructor stores a kind code and three untyped slots, and what each
 * slot holds depends on that kind. Each call to get() asks the stored providers for fresh
 * dependencies and builds a new instance.
 */
package app.activity

import app.wallet.id.AddressParser
import app.domain.interactors.PriceAlertState
import app.home.BalanceViewModel
import buy.BuyGateway
import dagger.internal.Factory
import navigation.Router
import notification.NotificationMapper
import javax.inject.Provider
import app.auth3.AuthComponentImpl.StorageProvider
import app.auth3.AuthComponentImpl.TokenProvider
import quote.ModelHolder
import quote.SelectionStreams
import resources.ResourcesRepository

/**
 * Kind 0 builds BalanceViewModel and kind 1 builds ModelHolder. The result is cast to T, and that
 * cast is not checked at runtime because of type erasure.
 */
class ProviderFactory<T : Any> private constructor(
    val providerKind: Int,
    val firstProvider: Any?,
    val secondProvider: Any?,
    val thirdProvider: Any?,
) : Factory<T> {

    /**
     * Kind 0: the second and third slots hold the repository and interactor providers that get()
     * reads.
     */
    constructor(
        mapper: NotificationMapper,
        repositoryProvider: Provider<ResourcesRepository>,
        interactorProvider: Provider<PriceAlertState>,
    ) : this(0, mapper, repositoryProvider, interactorProvider)

    /**
     * Kind 1: the slots hold the SelectionStreams provider, the token provider and the storage
     * provider, in that order.
     */
    constructor(
        addressParser: AddressParser,
        factory: Provider<SelectionStreams>,
        tokenProvider: TokenProvider,
        storageProvider: StorageProvider,
    ) : this(1, factory, tokenProvider, storageProvider)

    override fun get(): T {
        return when (providerKind) {
            0 -> {
                val repository = (secondProvider as Provider<*>).get() as ResourcesRepository
                val interactor = (thirdProvider as Provider<*>).get() as PriceAlertState
                @Suppress("UNCHECKED_CAST")
                BalanceViewModel(repository, interactor) as T
            }
            else -> {
                // Any kind other than 0 takes this branch.
                val streams = (firstProvider as Provider<*>).get() as SelectionStreams
                // The token provider's result is cast to BuyGateway and the storage provider's
                // result is cast to Router.
                val gateway = (secondProvider as TokenProvider).get() as BuyGateway
                val router = (thirdProvider as StorageProvider).get() as Router
                @Suppress("UNCHECKED_CAST")
                ModelHolder(streams, gateway, router) as T
            }
        }
    }
}
