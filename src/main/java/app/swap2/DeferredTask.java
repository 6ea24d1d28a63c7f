/*
 * RxJava Action whose work is chosen by id. Id 0 treats the target as a SwapViewModel, sets its
 * loading flag to false and posts the ready state. Any other id treats the target as a RatioStore
 * and calls PreferenceStore.update on it with its current value and Boolean.FALSE.
 */
package app.swap2;

import app.storage3.PreferenceStore;
import app.util.ActionUtils;
import dalralix.BuyState;
import io.reactivex.rxjava3.functions.Action;
import app.state.StateHolder;
import swap.RatioStore;

public final class DeferredTask implements Action {
    public final int id;
    public final Object target;

    public DeferredTask(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // functions.Action
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        // The target's runtime type must match the id; otherwise the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                SwapViewModel viewModel = (SwapViewModel) obj;
                ActionUtils.setValue(viewModel.loading, Boolean.FALSE);
                ActionUtils.post(viewModel.state, BuyState.ReadyState.INSTANCE);
                return;
            default:
                RatioStore store = (RatioStore) obj;
                PreferenceStore.update(store, (StateHolder) store.value, null, Boolean.FALSE, 6);
                return;
        }
    }
}
