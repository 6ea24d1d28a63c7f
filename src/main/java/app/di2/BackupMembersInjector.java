package app.di2;

import backup.BackupFragment;
import backup.BackupPm;
import backupdi.BackupInjector;
import dagger.internal.Factory;

public final class BackupMembersInjector implements BackupInjector {
    public Factory<BackupPm> backupPmProvider;

    @Override
    public final void inject(BackupFragment backupFragment) {
        // Requires backupPmProvider to be assigned first, otherwise a NullPointerException.
        backupFragment.pm = backupPmProvider.get();
    }

}
