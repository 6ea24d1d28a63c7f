/*
 * Exposes a BackupUiController and a BackupManager to whoever holds an implementation.
 */
package app.backup;

import backup.BackupManager;
import backup.BackupUiController;

public interface ProvidesTokenSources {

    BackupUiController getPrimarySource();

    BackupManager getSecondarySource();
}
