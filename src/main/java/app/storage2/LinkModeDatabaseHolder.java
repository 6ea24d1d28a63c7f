/*
 * Wraps a LinkModeStore; LinkModeInsertCoroutine reads it through the database field.
 */
package app.storage2;

import app.base4.LinkModeStore;

public final class LinkModeDatabaseHolder {
    public final LinkModeStore database;

    public LinkModeDatabaseHolder(LinkModeStore database) {
        this.database = database;
    }
}
