/*
 * When given a backup screen fragment, this event listener sets the fragment's newBackupPm from
 * backupPmProvider. That public field must be assigned first, or onEvent throws
 * NullPointerException.
 */
package app.di2;

import app.backupscreen.BackupScreenFragment;
import app.backupscreen.BackupViewModel2;
import app.di8.EventListener;
import dagger.internal.Factory;

public final class BackupMembersInjector implements EventListener {
    public Factory<BackupViewModel2> backupPmProvider;

    @Override
    public final void onEvent(BackupScreenFragment backupFragment) {
        backupFragment.newBackupPm = backupPmProvider.get();
    }

}
