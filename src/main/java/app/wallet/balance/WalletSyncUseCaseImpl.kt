/*
 * Syncs an asset by first checking whether a wallet exists for its identifier and handing that
 * answer to ExistenceCheckMapper, and defines the sync states and the paired sync and config
 * state.
 */
package app.wallet.balance

import app.asset4.Asset
import app.btcgateway.BitcoinGateway2
import app.config.ConfigStateProvider
import app.sync.WalletSyncUseCase
import app.util.ConfigState
import app.wallet.repository.SyncRepository
import app.wallet.repository.WalletsRepository
import app.wallet.state.WalletSyncState

/**
 * Default implementation of [WalletSyncUseCase].
 */
class WalletSyncUseCaseImpl(
    val walletsRepository: WalletsRepository,
    val syncRepository: SyncRepository,
    val configStateProvider: ConfigStateProvider,
    val bitcoinGateway: BitcoinGateway2,
) : WalletSyncUseCase {

  /**
   * A failed existence lookup becomes false instead of failing the sync; the answer goes to
   * ExistenceCheckMapper along with this use case, the asset and z.
   */
  override fun syncAsset(
    asset: Asset,
    z: Boolean
  ) = walletsRepository.hasWallet(asset.identifier)
      .onErrorReturnItem(false)
      .flatMap(
          ExistenceCheckMapper(
              this,
              asset,
              z
          )
      )


    /**
   * Sync states.
   */
  sealed class SyncState {
    // Idle and Done carry no data, so each is one shared instance.
    object Idle : SyncState()

    object Done : SyncState()

    /**
		 * Sync failed.
		 *
		 * @property error Throwable that describes the failure.
		 */
    data class Error(val error: Throwable) : SyncState()
  }

  /**
   * Sync manager state together with the config fetch state.
   */
  data class SyncStateSetEntity(
    val syncManagerState: WalletSyncState,
    val fetchConfigState: ConfigState<Unit>,
  )
}
