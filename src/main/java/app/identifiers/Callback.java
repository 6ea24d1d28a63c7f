/*
 * Callback contract that exposes a KeyType, with one handler for a DefaultAnalyticEvent and one
 * for a failure carrying an IdentifierTable.
 */
package app.identifiers;

import app.alerts2.DefaultAnalyticEvent;

public interface Callback {
    KeyType getType();

    void onData(DefaultAnalyticEvent defaultAnalyticEvent);

    void onFailure(IdentifierTable identifierTable);
}
