package app.di2

import app.events5.EventListener
import app.wallet.onboarding.WpOnboardingFragment
import app.wallet.onboarding.WpOnboardingFragment.WpOnboardingFragmentFactory.Args
import app.wallet.onboarding.WpOnboardingViewModel

/**
 * The paper wallet onboarding screen's component (app.init.handlers.SwitchSupplier kind 6): hands the fragment its
 * model, built from the screen's arguments and the root component's settings store.
 */
class DialogInjector(private val appComponent: AppComponent, private val args: Args) : EventListener {
    override fun onEvent(wpOnboardingFragment: WpOnboardingFragment) {
        wpOnboardingFragment.wpOnboardingPm = WpOnboardingViewModel(args, appComponent.dataStoreGatewayProvider.get())
    }
}
