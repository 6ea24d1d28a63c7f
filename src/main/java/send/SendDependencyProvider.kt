/*
 * Dagger factory shared by four send-flow bindings. Each public constructor fixes kind and decides
 * what moduleInstance holds. get() casts moduleInstance and sourceProvider back to the types that
 * kind implies, then builds a FeeRowFactory, LanriFenPresenter, JettonFeeEstimator or StateHolder.
 * The primary constructor is private, so outside code cannot pair a kind with arbitrary objects.
 */
package send

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import quotes.QuoteEntityMapper
import app.di4.TokenDaoFactory
import javax.inject.Provider
import feeui.FeeRowFactory
import common.Optional
import app.ton2.JettonFeeEstimator
import app.component3.AppComponentImpl
import dex.DexExchangeGateway
import wallets.WalletsRepository
import swap.StateHolder
import resources.ResourcesRepository
import wallet.data2.WalletDataSource
import lanrifen.LanriFenPresenter
import org.ton.lite.client.LiteClient

// kind selects which of the bindings this shared factory provides
class SendDependencyProvider private constructor(private val moduleInstance: Any,private val sourceProvider: Provider<*>,private val kind: Int) : Factory<Any> {

    /**
     * This stores the TokenDaoFactory as moduleInstance with kind 2, and get() reads a LiteClient
     * from it.
     */
    constructor(sourceProvider: Provider<*>, liteClientFactory: TokenDaoFactory) : this(liteClientFactory, sourceProvider, 2)

    constructor(moduleInstance: QuoteEntityMapper, sourceProvider: Provider<*>) : this(moduleInstance, sourceProvider, 0)

    /**
     * The session store provider becomes moduleInstance with kind 3, which get() handles in its
     * else branch to obtain a WalletsRepository.
     */
    constructor(moduleInstance: QuoteEntityMapper, sourceProvider: Provider<*>, walletsRepositoryProvider: AppComponentImpl.SessionStoreProvider) : this(walletsRepositoryProvider, sourceProvider, 3)

    /**
     * Kind 1 keeps the InstanceFactory as moduleInstance so that get() can read the Optional asset
     * from it.
     */
    constructor(moduleInstance: QuoteEntityMapper, assetFactory: InstanceFactory<*>, sourceProvider: Provider<*>) : this(assetFactory, sourceProvider, 1)

    override fun get(): Any? {
            return when(kind){

                0 -> {

                    val resourcesRepository = sourceProvider.get() as ResourcesRepository
                    (moduleInstance as QuoteEntityMapper).run {

                        FeeRowFactory(resourcesRepository)
                    }
                }
                1 -> {
                    // This cast is unchecked because the Optional element type is erased, so a
                    // wrong asset type surfaces only later, where the asset is used.
                    val asset = (moduleInstance as InstanceFactory<*>).get() as Optional<app.asset4.Asset>

                    val resourcesRepository = sourceProvider.get() as ResourcesRepository
                           LanriFenPresenter(asset,resourcesRepository)
                }
                2 -> {
                        val walletDataSource = sourceProvider.get() as WalletDataSource
                        val liteClient = (moduleInstance as TokenDaoFactory).get() as LiteClient
                         JettonFeeEstimator(walletDataSource,liteClient)
                }
                else -> {

                    val dexExchangeGateway = sourceProvider.get() as DexExchangeGateway
                    val walletsRepository = (moduleInstance as AppComponentImpl.SessionStoreProvider).get() as WalletsRepository
                    StateHolder(dexExchangeGateway,walletsRepository)


                }
            }

    }
}
