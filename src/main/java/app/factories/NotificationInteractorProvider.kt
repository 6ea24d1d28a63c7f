/*
 * Dependency factory that, on each get call, takes one CacheRepository and one BalanceRepository
 * from its providers and returns them wrapped in a new QuoteRepository.
 */
package app.factories

import B5.ByteBufferEncoder
import J8.Factory
import Xn.Provider
import Y2.BalanceRepository
import Yd.CacheRepository
import Zd.QuoteRepository

class NotificationInteractorProvider(
  val module: ByteBufferEncoder,
  val notificationsGatewayProvider: Provider<CacheRepository>,
  val assetsGatewayProvider: Provider<BalanceRepository>
) : Factory<Any> {

  override fun get(): Any {
    val notificationsGateway = notificationsGatewayProvider.get()
    val assetsGateway = assetsGatewayProvider.get()
    return QuoteRepository(notificationsGateway, assetsGateway)
  }
}
