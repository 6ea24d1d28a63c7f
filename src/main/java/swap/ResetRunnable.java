package swap;

import app.relay.StateRelay;
import io.reactivex.rxjava3.functions.Action;
import app.storage3.PreferenceStore;

public final class ResetRunnable implements Action {
    public final DetailStore detailStore;

    public ResetRunnable(DetailStore detailStore) {
        this.detailStore = detailStore;
    }

    @Override
    public final void run() {
        // Calls the static helper with the store's context cast to StateRelay; a context of
        // another type throws.
        PreferenceStore.updateRelayOptionalError(this.detailStore, (StateRelay) this.detailStore.context, null, false, 6);
    }
}
