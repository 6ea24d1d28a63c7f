/*
 * Runs one of six small UI actions, picked by kind, on a payload whose type depends on that kind.
 * Kinds 0 through 4 are matched exactly, and any other value hides the event holder's indicator.
 */
package app.adapters

import app.media.animateAlpha
import android.animation.AnimatorSet
import app.alertsettings.ui.AlertsScreenCallbacks
import app.callbacks.Action
import app.common.InsetAwareFragment
import actions2.TxDetailsAdapter
import actions2.indicator
import app.media.EndCallbackListener
import app.navigation.BottomNavFragment
import app.settings4.SettingsFragment
import app.ui.binding.MainBinding
import app.ui.binding.navigationBar
import app.ui.binding.RecyclerLinearBinding

class UiActionRunnable(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Calling cancel with true allows the future's running work to be interrupted.
        if (kind == 0) {
            (payload as SurfaceHandle).cancellationFuture.cancel(true)
        } else if (kind == 1) {
            val navFragment = payload as BottomNavFragment
            // Returns early when the fragment is detached or has no view, because the binding
            // below is force-unwrapped.
            if (!navFragment.isAdded() || navFragment.view == null) {
                return
            }

            val mainBinding = navFragment.binding!!
            val navigationBar = (mainBinding as MainBinding).navigationBar
            // The bar's current height is sent as the bottom inset to every child fragment that
            // implements InsetAwareFragment; other children are skipped.
            val height = navigationBar.height

            val iterator = navFragment.childFragmentManager.fragments.iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                if (child is InsetAwareFragment) {
                    child.onBottomInset(height)
                }
            }
        } else if (kind == 2) {
            val onHideListener = payload as Action
            onHideListener.invoke()
        } else if (kind == 3) {
            // Passes the FullyDrawnReporter to FullyDrawnReports.run.
            FullyDrawnReports.run(payload as androidx.activity.FullyDrawnReporter)
        } else if (kind == 4) {
            val eventsFragmentSettingsView = payload as SettingsFragment
            // The same detached-or-no-view guard as kind 1 protects the force-unwrapped binding.
            if (eventsFragmentSettingsView.view == null || !eventsFragmentSettingsView.isAdded()) {
                return
            }

            val animatorSet = AnimatorSet()
            val recyclerLinearBinding = eventsFragmentSettingsView.binding!!
            val constraintLayout = (recyclerLinearBinding as RecyclerLinearBinding).constraintLayout
            // Fades the root layout to fully transparent over 500 ms. When the set ends,
            // EndCallbackListener runs AlertsScreenCallbacks built with the fragment and 10.
            val animator = constraintLayout.animateAlpha(0.0f)

            animatorSet.playTogether(animator)
            animatorSet.setDuration(500L)
            animatorSet.addListener(EndCallbackListener(AlertsScreenCallbacks(eventsFragmentSettingsView, 10)))
            animatorSet.start()
        } else {
            val eventHolder = payload as TxDetailsAdapter.EventHolder
            // Hides the indicator in the holder's binding.
            eventHolder.binding.indicator.hide()
        }
    }
}
