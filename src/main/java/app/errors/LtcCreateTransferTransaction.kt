/*
 * Exposes the wallet repository as the gateway and passes 13 to BaseTransferCriteria.
 */
package app.errors

import usecase.BaseTransferCriteria
import app.wallet2.WalletRepository

class LtcCreateTransferTransaction(
    val litecoinGateway: WalletRepository,
) : BaseTransferCriteria(13)
