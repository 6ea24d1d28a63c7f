/*
 * Runs one of two deferred actions chosen by case id. Case 0 sends Unit through a search
 * presenter's args provider via RelayUtils, and any other id calls perform on a Task2. The target
 * is cast on each run, so a mismatched type fails at that point.
 */
package app.selector.ui;

import kotlin.Unit;
import app.relay.RelayUtils;
import app.swap2.Task2;
import assetsearch.SearchListPresenter;

public final class DeferredAction implements Runnable {
    public final int caseId;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                RelayUtils.send(Unit.INSTANCE, ((SearchListPresenter) this.target).getArgsProvider());
                return;
            default:
                ((Task2) this.target).perform();
                return;
        }
    }
}
