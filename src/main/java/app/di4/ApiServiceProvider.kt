/*
 * Creates one of two objects on each get call, picked by the id that the chosen constructor
 * stores. The ByteUtils constructor sets 0 and yields a WalletAddressApi made by the Retrofit from
 * switchingProvider. The ReceiveAddressUseCaseFactory constructor sets 1 and yields a new
 * TxAddressResolver.
 */
package app.di4

import app.api3.TokenRepository
import app.wallet.api.WalletAddressApi
import app.wallet.sync.TxAddressResolver
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet.balance.WalletFactory as ReceiveAddressUseCaseFactory
import factory.Factory
import provider.Provider
import retrofit2.Retrofit

public class ApiServiceProvider<T> private constructor(
  public val id: Int,
  public val module: Any,
  public val switchingProvider: Provider<*>
) : Factory<T> {
  public constructor(module: ByteUtils, switchingProvider: Provider<*>) : this(0, module,
      switchingProvider)

  public constructor(switchingProvider: Provider<*>, module: ReceiveAddressUseCaseFactory) : this(1,
      module, switchingProvider)

  override fun `get`(): T = when (id) {
    0 -> {
      val retrofit: Retrofit = switchingProvider.get() as Retrofit
      module as ByteUtils
      val walletAddressApi: WalletAddressApi = retrofit.create(WalletAddressApi::class.java)
      walletAddressApi as T
    }
    else -> {
      // Any id other than 0 lands here, so switchingProvider must return a TokenRepository and
      // module must be the factory, or these casts throw ClassCastException.
      val tokenRepo: TokenRepository = switchingProvider.get() as TokenRepository
      val receiveAddressUseCase: ReceiveAddressUseCase =
          (module as ReceiveAddressUseCaseFactory).get() as ReceiveAddressUseCase
      val txAddressResolver: TxAddressResolver = TxAddressResolver(tokenRepo,
          receiveAddressUseCase)
      txAddressResolver as T
    }
  }
}
