package mappers

import app.wallet.sync.SyncManager
import resources.ResourcesRepository

/**
 * What the main list's rows are built with (app.bits.WalletViewMapper's main-list role): the app's
 * texts, and the sync runs, which tell a row whether its wallet is syncing or failed to sync.
 */
class MainModelMapper(
    val resources: ResourcesRepository,
    val syncTracker: SyncManager,
)
