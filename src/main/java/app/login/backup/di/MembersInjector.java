package app.login.backup.di;

import presenter.Presenter;
import login.backup.BackupAlertFragment;

/**
 * Sets the backup alert screen's members; as the alert's component, inject hands the screen to it.
 */
public interface MembersInjector extends Presenter {
    void injectMembers(BackupAlertFragment fragment);

    @Override
    default void inject(BackupAlertFragment fragment) {
        injectMembers(fragment);
    }
}
