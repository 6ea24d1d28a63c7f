/*
 * RxJava Action that writes one debug log line, tagged BottomNavigationPm, each time it runs.
 */
package app.navigation;

import io.reactivex.rxjava3.functions.Action;
import logging.Logger;

public final class CexUpdatedLogger implements Action {

    @Override
    public final void run() {
        Logger.LoggerInstance.d("BottomNavigationPm", "cex updated");
    }
}
