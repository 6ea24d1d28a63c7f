/*
 * On each update, gives the skip-backup fragment a new SkipBackupViewModel, which takes no
 * dependencies.
 */
package app.di2;

import app.di9.SkipBackupFragment;
import app.di9.SkipBackupViewModel;
import app.events.listener.ResultListener;

public final class EmptyHolderMembersInjector implements ResultListener {
    @Override
    public final void onUpdate(SkipBackupFragment skipBackupFragment) {
        skipBackupFragment.viewModel = new SkipBackupViewModel();
    }
}
