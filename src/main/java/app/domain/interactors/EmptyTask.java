/*
 * RxJava action whose run does nothing, for callers that need an Action.
 */
package app.domain.interactors;

import io.reactivex.rxjava3.functions.Action;

public final class EmptyTask implements Action {
    @Override
    public final void run() {
    }
}
