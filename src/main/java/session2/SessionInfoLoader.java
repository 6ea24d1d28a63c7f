/*
 * Callable that reads WalletKit's active sessions and maps each to a SessionItem. Sessions without
 * metadata are dropped first. For the rest it takes the first icon URL, the name (falling back to
 * "Dapp"), and the URL (or an empty string), and wraps the topic and namespaces in SignState.Sign.
 * The returned list is new and keeps WalletKit's order.
 */
package session2;

import kotlin.collections.CollectionsKt;

import com.reown.android.Core;
import com.reown.walletkit.client.Wallet;
import com.reown.walletkit.client.WalletKit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import sessions.SessionItem;

import kotlin.text.StringsKt;

public final class SessionInfoLoader implements Callable {
    @Override
    public final Object call() {
        List allSession = WalletKit.INSTANCE.getListOfActiveSessions();
        ArrayList filterSession = new ArrayList<>();
        // Only sessions with metadata pass, so the output can be shorter than the active list; for
        // example, three sessions with one lacking metadata give two items.
        for (Object element : allSession) {
            if (((Wallet.Model.Session) element).getMetaData() != null) {
                filterSession.add(element);
            }
        }
        // filterSession is an ArrayList, so this is its exact size; the default of 10 applies only
        // to inputs that are not collections.
        int capacity = CollectionsKt.collectionSizeOrDefault(filterSession, 10);
        ArrayList items = new ArrayList<>(capacity);
        int position = 0;
        for (Object item : filterSession) {
            int nextPosition = position + 1;
            // position only counts items, and raises the Kotlin index-overflow error if the count
            // wraps negative.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Wallet.Model.Session session = (Wallet.Model.Session) item;
            Core.Model.AppMetaData metaData = session.getMetaData();
            List<String> iconList = metaData != null ? metaData.getIcons() : null;
            String iconLink = null;
            if (iconList != null) {
                // An empty icon list yields null, the same as a missing list.
                iconLink = CollectionsKt.firstOrNull(iconList);
            }
            Core.Model.AppMetaData metaData2 = session.getMetaData();
            String sessionName = metaData2 != null ? metaData2.getName() : null;
            // blank or missing names fall back to a generic label
            if (sessionName == null || StringsKt.isBlank(sessionName)) {
                sessionName = "Dapp";
            }
            String sessionUrl = metaData2 != null ? metaData2.getUrl() : null;
            // A missing URL becomes an empty string, so SessionItem never receives null for it.
            if (sessionUrl == null) {
                sessionUrl = "";
            }
            LinkedHashMap namespaces = session.getNamespaces();
            // The session's topic and namespaces go into the sign state unchanged.
            SignState.Sign signState = new SignState.Sign(session.getTopic(), namespaces);
            items.add(new SessionItem(iconLink, sessionName, signState, sessionUrl));
            position = nextPosition;
        }
        return items;
    }
}
