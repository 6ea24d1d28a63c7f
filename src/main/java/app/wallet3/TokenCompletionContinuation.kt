/*
 * Saves one newly built Trc20Token through tronGateway, passing it to saveTokens through
 * CollectionUtils.wrapSingleton.
 */
package app.wallet3

import app.shimmer.CollectionUtils
import app.transactions2.Trc20Token

internal suspend fun TokenCompletionContinuation(controller: WalletController, created: Trc20Token) {
    controller.tronGateway.saveTokens(CollectionUtils.wrapSingleton(created))
}
