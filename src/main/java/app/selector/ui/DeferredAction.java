package app.selector.ui;

import app.lang.Unit;
import app.relay.RelayUtils;
import app.tasks2.TaskHolder;
import assetsearch.SearchListPresenter;

/**
 * When caseId is 0, this sends Unit to the presenter's argsProvider; for any other value, target
 * must be a TaskHolder.Task and is performed.
 */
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
                RelayUtils.send(Unit.INSTANCE, ((SearchListPresenter) this.target).argsProvider);
                return;
            default:
                ((TaskHolder.Task) this.target).perform();
                return;
        }
    }
}
