/*
 * Provides one shared factory whose create looks up the entry stored under the GEM key in the
 * given scope and returns it as found.
 */
package entries;

import entry.Entry;
import entry.EntryLookup;
import entry.EntryScope;

import keys.EntryKeys;

public final class DefaultEntryFactory implements EntryFactory {
    public static final DefaultEntryFactory instance;

    static {
        final DefaultEntryFactory defaultEntryFactory = new DefaultEntryFactory();
        instance = defaultEntryFactory;
    }

    @Override
    public final Entry create(EntryScope scope) {
        final Entry entry = EntryLookup.find(scope, EntryKeys.GEM);

        return entry;
    }
}
