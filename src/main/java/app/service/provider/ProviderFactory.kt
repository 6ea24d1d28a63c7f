/*
 * Serves three unrelated objects through one Factory type, chosen by the index each constructor
 * sets. Index 0 builds a DappRepository from a wallet DAO and dapp storage. Index 1 builds a
 * ClientService from a string and the component module's client. Index 2 builds TitledResources
 * from resources and a title string. Each get() builds a new object, and its casts assume the
 * argument types of the constructor that set the index.
 */
package app.service.provider

import app.transaction3.WalletDao
import config.ProviderConfig
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dapp.DappRepository
import app.di8.AppComponent
import service.ClientService
import dapp.DappStorage
import exchange.preview.TitledResources
import resources.ResourcesRepository

class ProviderFactory : Factory<Any> {
    val index: Int
    val clientProvider: Factory<*>
    val factory: Factory<*>

    constructor(instanceFactory: InstanceFactory<*>, component: AppComponent.ComponentImpl) {
        index = 1
        clientProvider = instanceFactory
        factory = component
    }

    /**
     * config is not stored; only the two providers decide what index 0 builds.
     */
    constructor(config: ProviderConfig, clientProvider: ClientProvider, factory: Factory<*>) {
        index = 0
        this.clientProvider = clientProvider
        this.factory = factory
    }

    /** The title row of a buy selector's list (app.di4.ScreenProvider reads it for screen types 2 and 3): the title over the texts. */
    constructor(title: InstanceFactory<*>, resources: ResourcesRepository) {
        index = 2
        clientProvider = title
        // Wrapping resources keeps factory a Factory, so get() reads both fields the same way.
        factory = InstanceFactory.create(resources)
    }

    override fun get(): Any {
        return when (index) {
            0 -> {
                val walletDao = (clientProvider as ClientProvider).get() as WalletDao
                val dappStorage = factory.get() as DappStorage
                DappRepository(walletDao, dappStorage)
            }
            2 -> TitledResources(factory.get() as ResourcesRepository, clientProvider.get() as String)
            else -> {
                val value = (clientProvider as InstanceFactory<*>).get() as String
                // Any index other than 0 or 2 lands here; the client is fetched from the module on
                // each call.
                val client = (factory as AppComponent.ComponentImpl).module.client()
                ClientService(client, value)
            }
        }
    }
}
