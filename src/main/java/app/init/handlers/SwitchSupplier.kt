/*
 * A no-argument supplier that fetches or builds one object from target, with variant choosing
 * which. The choices are a use case from App, a dimension from resources, a randomized placeholder
 * animation, a filter adapter, injectors for session and onboarding screens, a word list, or a
 * WfComponent for an asset details fragment. Each branch casts target to the type it expects, so a
 * mismatched target and variant throws ClassCastException. Branches 2, 3, 4, 6 and the default
 * build new objects on every call.
 */
package app.init.handlers

import android.animation.AnimatorSet
import app.common.Optional
import app.di2.DiInjector
import app.di2.DialogInjector
import app.di2.ValidationUtils
import app.di2.WfComponent
import app.di4.DaoServiceProvider
import app.di8.SessionScreenProvider
import app.home.FilterCalendarFragment
import app.media.ViewUtils
import models.BackupTarget as SessionScreen
import app.modules.WfModule
import app.session.SessionScreenModule
import app.ui.PlaceholderItemView
import app.wallet.assets.AssetDetailsFragment
import app.wallet.onboarding.WpOnboardingFragment
import app.wallet.sync.LazyHolder
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import filter.adapter.FilterParameterAdapter
import filter.parameter.FilterParameterFragment
import io.noone.androidwallet.App
import kotlin.random.Random

class SwitchSupplier(val target: Any?, val variant: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (this.variant) {
            0 -> {
                return (this.target as App).getUserIdBlockingUseCase
            }
            1 -> {
                // Reads a dimension as a pixel offset from its resource ID; requireContext throws
                // if the fragment is not attached.
                return (this.target as FilterCalendarFragment).requireContext().getResources()
                    .getDimensionPixelOffset(2131165184)
            }
            2 -> {
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    ViewUtils.createAnimator(
                        (this.target as PlaceholderItemView).binding.placeholder.root,
                        0.4f,
                        0L,
                        0L,
                        null,
                        0,
                        -1,
                        30
                    )
                )
                // Each call draws a start delay from 0 until 200 ms and a duration from 400 until
                // 800 ms, so sets created separately do not run in lockstep.
                animatorSet.setStartDelay(Random.nextLong(0L, 200L))
                animatorSet.setDuration(Random.nextLong(400L, 800L))
                return animatorSet
            }
            3 -> {
                val fragment = this.target as FilterParameterFragment
                // Passes a bound reference to this fragment's handler, so the adapter's clicks
                // call back into this fragment instance.
                return FilterParameterAdapter(
                    fragment::onParameterClickListener,
                    fragment.requireContext()
                )
            }
            4 -> {
                val appComponent = App.appComponent
                val screen = this.target as SessionScreen
                val module = SessionScreenModule()
                val injector = DiInjector()
                val transactionRepositoryProvider = appComponent.selfRef.transactionRepositoryProvider
                // The helper is set first because it is read back below and handed to
                // SessionScreenProvider.
                injector.helper = DaoServiceProvider(transactionRepositoryProvider)
                val screenFactory = InstanceFactory.create(screen) as InstanceFactory<SessionScreen>
                val daoServiceProvider = injector.helper
                // DoubleCheck.provider makes the wrapped provider create its value once and return
                // that same value afterwards.
                injector.provider = DoubleCheck.provider(SessionScreenProvider(module, daoServiceProvider, screenFactory))
                return injector
            }
            5 -> {
                return (this.target as LazyHolder).walletApi.getWordList()
            }
            6 -> {
                val appComponent = App.appComponent
                // A null target throws IllegalArgumentException instead of passing null to
                // DialogInjector.
                val args =
                    this.target as WpOnboardingFragment.WpOnboardingFragmentFactory.Args?
                        ?: throw IllegalArgumentException("Required value was null.")
                return DialogInjector(appComponent.selfRef, args)
            }
            else -> {
                val fragment = this.target as AssetDetailsFragment
                val component = App.dfEvents.find<app.di2.WfComponentFactory>(fragment)
                if (component != null) {
                    val builder = component.builder()
                    // Each !! asserts that the view-model value is already loaded; an unset one
                    // throws NullPointerException before the builder is used.
                    builder.provider2 = fragment.marketViewModel.value!!
                    builder.provider = fragment.cryptoAlertViewModel.value!!
                    builder.provider3 = fragment.assetNetworkViewModel.value!!
                    builder.tag = fragment.assetId ?: ""
                    builder.helper = WfModule()
                    ValidationUtils.requireSet(Optional::class.java, builder.provider)
                    ValidationUtils.requireSet(Optional::class.java, builder.provider2)
                    ValidationUtils.requireSet(Optional::class.java, builder.provider3)
                    ValidationUtils.requireSet(String::class.java, builder.tag)
                    if (builder.helper == null) {
                        builder.helper = WfModule()
                    }

                    return WfComponent(
                        builder.component,
                        builder.module,
                        builder.helper,
                        builder.provider,
                        builder.provider3
                    )
                }

                // When no component factory is found for the fragment, the supplier yields null.
                return null
            }
        }
    }
}
