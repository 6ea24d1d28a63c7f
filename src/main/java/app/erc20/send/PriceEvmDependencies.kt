/*
 * Injectable holder of the price gateway and EVM gateway that the ERC-20 sync coroutines read.
 */
package app.erc20.send

import app.api3.NotificationRepository
import app.evm.data.EvmDataGateway
import javax.inject.Inject

class PriceEvmDependencies @Inject constructor(val priceGateway: NotificationRepository, val evmGateway: EvmDataGateway)
