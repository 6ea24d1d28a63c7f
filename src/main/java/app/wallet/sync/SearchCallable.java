/*
 * Callable that takes the first space-separated word of a query and matches it as a
 * case-insensitive prefix against the tag list held by a LazyHolder. The tags are built on the
 * holder's first access, so the first call may bear that cost.
 */
package app.wallet.sync;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.text.StringsKt;

public final class SearchCallable implements Callable {
    public final String query;
    public final LazyHolder holder;

    public SearchCallable(String str, LazyHolder lazyHolder) {
        this.query = str;
        this.holder = lazyHolder;
    }

    // Returns up to five tags starting with the first word of the query, ignoring case.
    @Override
    public final Object call() {
        // Splits on single spaces, so a leading space yields an empty first word: " btc" gives "",
        // and the result is empty.
        String searchQuery = (String) CollectionsKt.firstOrNull(StringsKt.split(this.query, new String[]{" "}, false, 0));
        Object tags = EmptyList.INSTANCE;
        // A null, empty or blank word returns the shared empty list instead of a new one.
        if (searchQuery != null && !StringsKt.isBlank(searchQuery) && searchQuery.length() != 0) {
            ArrayList filteredList = new ArrayList();
            tags = filteredList;
            // The lazy value is cast to List, so the supplier must produce a list of strings.
            Iterator it = ((List) this.holder.tags.getValue()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = (String) it.next();
                if (StringsKt.startsWith(str, searchQuery, true)) {
                    filteredList.add(str);
                }
                // Checked after each tag, so the scan stops as soon as the fifth match is added
                // and later tags are never read.
                if (filteredList.size() >= 5) {
                    break;
                }
            }
        }
        return tags;
    }
}
