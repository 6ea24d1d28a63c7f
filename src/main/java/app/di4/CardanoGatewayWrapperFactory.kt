package app.di4

import app.di.Factory
import app.di.Provider

/** The Dagger factory of the Cardano client's holder (app.wallet.ada.CardanoGatewayWrapper): [DaoFFactory] kind 1. */
class CardanoGatewayWrapperFactory(apiClient: Provider<*>) : Factory<Any> by DaoFFactory(apiClient, 1)
