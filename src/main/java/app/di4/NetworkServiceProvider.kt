/*
 * Builds a new object on every get call: for id 0, an AssetsApi from the Retrofit that provider
 * returns; for any other id, a TransactionDependencies that pairs a DogeGateway from module with a
 * TxViewModelMapper from provider.
 */
package app.di4

import app.assets.api.AssetsApi
import app.transactions.ui.TxViewModelMapper
import app.send2.TransactionDependencies
import doge.gateway.DogeGateway
import factory.Factory
import provider.Provider
import retrofit2.Retrofit

public class NetworkServiceProvider<T>(
  public val module: Any,
  public val provider: Provider<*>,
  public val id: Int
) : Factory<T> {
  override fun `get`(): T = when (id) {
    0 -> {
      val retrofit: Retrofit = provider.get() as Retrofit
      module as ByteUtils
      val assetsApi: AssetsApi = retrofit.create(AssetsApi::class.java)
      assetsApi as T
    }
    else -> {
      // In this branch both module and provider are used as factories, while branch 0 expects
      // provider to yield a Retrofit.
      val dogeGateway: DogeGateway = (module as Factory<DogeGateway>).get()
      val txViewModelMapper: TxViewModelMapper = (provider as Factory<TxViewModelMapper>).
          get()
      val transactionDependencies: TransactionDependencies = TransactionDependencies(dogeGateway,
          txViewModelMapper)
      transactionDependencies as T
    }
  }
}
