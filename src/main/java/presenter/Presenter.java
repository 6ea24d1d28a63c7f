package presenter;

import login.backup.BackupAlertFragment;

/**
 * The logout backup alert's graph, as BackupAlertFragment.presenterRegistry keeps it per screen: sets
 * the alert screen's presenter.
 */
public interface Presenter {
    void inject(BackupAlertFragment fragment);
}
