package app.erc20.send

import app.api3.NotificationRepository
import app.transaction3.WalletDao
import javax.inject.Inject

/**
 * Shared by the price, transaction and sync-time coroutines.
 */
class PriceEvmDependencies @Inject constructor(val priceGateway: NotificationRepository, val evmGateway: WalletDao)
