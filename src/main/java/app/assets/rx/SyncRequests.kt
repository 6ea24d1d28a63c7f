package app.assets.rx

import app.wallet.sync.SyncManager
import app.wallet.state.Requests

/** The add-assets reload's sync request (PickerReloadHandler's filterStore.update): the sync manager starts it. */
fun SyncManager.update(request: Requests.WalletRequest) = requestSync(request)
