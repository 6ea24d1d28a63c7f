package tasks;

import io.reactivex.rxjava3.functions.Action;

/**
 * A step that resets a screen model's flag once a load ends (actions.ClearFlagRunnable): an RxJava Action, run from a
 * stream's doFinally / doOnTerminate.
 */
public interface FlagTask extends Action {
}
