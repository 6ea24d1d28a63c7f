package app.di2

import app.walletrepo.WalletRepository
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The graph of one activity, below the app's root (FlowScope, TransferComponentBuilder hold it). */
class ActivityComponent(appComponent: AppComponent) {
    /** The wallet the activity's screens work on: the root's selected wallet. */
    @JvmField
    val currentWallet: Provider<WalletRepository> = appComponent.selectedWalletProvider

    @JvmField
    val getAccountUseCase: Provider<GetAccountUseCase> = DoubleCheck.provider(Provider { GetAccountUseCase() })

    @JvmField
    val accountSelector: Provider<AccountSelector> = DoubleCheck.provider(Provider { AccountSelector() })
}
