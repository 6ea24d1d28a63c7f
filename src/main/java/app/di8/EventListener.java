/*
 * Callback with one method, onEvent, which receives a BackupScreenFragment instance.
 */
package app.di8;

import app.backupscreen.BackupScreenFragment;

public interface EventListener {
    void onEvent(BackupScreenFragment event);
}
