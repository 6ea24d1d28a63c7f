package entries;

import entry.Entry;
import entry.EntryScope;

/**
 * Creates the entry a caller needs from the given scope (DefaultEntryFactory).
 */
public interface EntryFactory {
    Entry create(EntryScope scope);
}
