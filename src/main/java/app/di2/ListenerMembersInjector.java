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
    /** The bindings under the names app.backup2.ScreenModelProvider fills them by: the settings analytics, the balance
     *  analytics, the screen type, the wallet creation source and the logout use case's factory. */
    public app.erc20.send.EvmUseCaseProvider2 presenterProvider;
    public BalanceDaoFactory eventProvider;
    public dagger.internal.InstanceFactory logProvider;
    public app.di4.DaoServiceProvider dataProvider;
    public app.domain.login.AccountInteractorFactory mapperProvider;

    @Override
    public final void injectMembers(BackupConfirmFragment backupConfirmFragment) {
        // listProvider must be set before this call.
        backupConfirmFragment.baseBackupConfirmPm = listProvider.get();
    }
}
