package app.wallet.screen;

import app.backup2.BackupConfirmFragment;

/**
 * Sets the recovery phrase check screen's model (app.di2.ListenerMembersInjector).
 */
public interface MembersInjector {
    void injectMembers(BackupConfirmFragment fragment);
}
