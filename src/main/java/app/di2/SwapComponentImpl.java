/*
 * Wires a swap screen scope. The constructor makes a quote state provider from the swap module and
 * analytics. It then makes a SwapPm provider that takes that provider along with account, wallet,
 * balance and clipboard dependencies from the app and activity components. inject gives the
 * fragment a pm from the SwapPm provider.
 */
package app.di2;

import dagger.internal.Factory;
import inject.LazyFactory;
import swap.SwapFragment;
import swap.SwapPm;
import swapdi.SwapComponent;
import swapdi.SwapModule;
import swapdi.SwapPmFactory;
import swapdi.SwapQuoteStateFactory;
import swapmodel.SwapQuoteState;

public final class SwapComponentImpl implements SwapComponent {
    public final SwapComponentImpl self = this;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final Factory<SwapQuoteState> swapQuoteStateProvider;
    public final Factory<SwapPm> swapPmProvider;

    public SwapComponentImpl(AppComponent appComponent, ActivityComponent activityComponent, SwapModule swapModule) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;

        swapQuoteStateProvider = LazyFactory.of(new SwapQuoteStateFactory(swapModule, appComponent.analytics, 0));
        // Must stay after swapQuoteStateProvider, which it receives; Java rejects reading that
        // blank final field before it is assigned.
        swapPmProvider = LazyFactory.of(new SwapPmFactory(
                swapModule,
                activityComponent.getAccountUseCase,
                appComponent.walletStore,
                swapQuoteStateProvider,
                appComponent.accountFactory,
                appComponent.analytics,
                appComponent.balanceRepository,
                activityComponent.accountSelector,
                activityComponent.currentWallet,
                appComponent.featureFlagsFactory,
                appComponent.clipboard
        ));
    }

    @Override
    public final SwapChildComponent childComponent() {
        // Passes self so the child scope can use this component's providers.
        return new SwapChildComponent(appComponent, activityComponent, self);
    }

    @Override
    public final void inject(SwapFragment swapFragment) {
        swapFragment.pm = swapPmProvider.get();
    }
}
