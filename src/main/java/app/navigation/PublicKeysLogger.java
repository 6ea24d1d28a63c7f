/*
 * RxJava Action that writes one debug log line, tagged BottomNavigationPm, saying the public keys
 * request was sent.
 */
package app.navigation;

import io.reactivex.rxjava3.functions.Action;
import logging.Logger;

public final class PublicKeysLogger implements Action {

    @Override
    public final void run() {
        Logger.LoggerInstance.d("BottomNavigationPm", "public keys request sent");
    }

}
