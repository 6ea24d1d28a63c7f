package app.di2;

import app.backup2.BackupConfirmFragment;
import app.backup2.BackupBasePresenter;
import app.domain.login.ServiceFactory;
import app.di4.BalanceDaoFactory;
import app.di4.WalletDaoFactory;
import app.erc20.send.EvmUseCaseFactory;
import app.wallet.screen.MembersInjector;

/**
 * Its fields are assigned externally. Only listProvider is read during injection.
 */
public final class ListenerMembersInjector implements MembersInjector {
    public EvmUseCaseFactory evmUseCaseFactory;
    public WalletDaoFactory walletDaoFactory;
    public dagger.internal.InstanceFactory log;
    public BalanceDaoFactory balanceDaoFactory;
    public ServiceFactory clientFactory;
    public javax.inject.Provider<BackupBasePresenter> listProvider;

    @Override
    public final void injectMembers(BackupConfirmFragment backupConfirmFragment) {
        // listProvider must be set before this call.
        backupConfirmFragment.baseBackupConfirmPm = listProvider.get();
    }
}
