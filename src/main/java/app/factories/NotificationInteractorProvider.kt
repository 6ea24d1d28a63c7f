package app.factories

import B5.ByteBufferEncoder
import dagger.internal.Factory
import javax.inject.Provider
import app.storage.BalanceRepository
import app.api3.CacheRepository
import app.domain.interactors.QuoteRepository

/**
 * Builds a fresh QuoteRepository on each get from the two providers. The module argument is kept
 * but not used here.
 */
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
