package details

import app.resources.ResourcesRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import detailsui.AssetDetailsUiState

/**
 * An asset's details screen model as app.relay.socket.EventRouter's details branch fills it: the shown asset's
 * [detailsState], the [search] query it resets, and the [memoInput] that takes back a saved memo.
 */
interface AssetDetailsViewModel {
    val resources: ResourcesRepository
    val detailsState: Relay<AssetDetailsUiState>
    val search: Search
    val memoInput: MemoInput

    interface Search {
        val query: Relay<String>
    }

    interface MemoInput {
        val store: Store
        val memo: Relay<String>
    }

    /** Keeps the memo typed last. */
    interface Store {
        val savedMemo: BehaviorRelay<String>
    }
}
