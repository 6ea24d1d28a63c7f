/*
 * Picks one of eight actions by caseIndex and applies it to the incoming element. The actions show
 * an image picker, build balance alert rows with localized text, map theme modes, drive the PIN
 * screen label for a balance alert state and launch an image picker. The last three test string
 * equality or wrap an Observable in an ObservableAction for the market or Jalveno presenter.
 * Side-effect branches return Unit; the others return a list, an Observable, a Boolean or an
 * ObservableAction.
 */
package app.navigation

import android.view.View
import android.view.animation.Animation
import app.alerts2.BalanceAlert
import app.bundle.formatDecimal
import app.dialog.ImagePickerDialog
import app.main.rx.BalanceAlertState
import app.main.rx.CheckPinFragment
import zg.MarketPresenter
import app.media.ResizeAnimation
import uikit.dpToPx
import app.media.fadeOut
import app.media.isDisplayed
import app.media.tintWithAttr
import app.notifications.BalanceAlertsItem
import app.resources.ResourcesRepository
import app.rx.actions.ObservableAction
import io.reactivex.rxjava3.internal.functions.Functions
import app.wallet10.ThemeMode
import app.ui.txdetails.JalvenoTxDetailsPm
import app.ui2.QrScanFragment
import appearance.ThemePresenter
import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel
import io.reactivex.rxjava3.core.Observable as o_2

/** Runs the action selected by [caseIndex] against [target]. */
class AlertsActionDispatcher(
    val target: Any,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Each case casts target and element to its own types, so a mismatched pair throws
     * ClassCastException. Indexes above 6 build the Jalveno status action.
     */
    override fun invoke(element: Any?): Any? = when (caseIndex) {
        0 -> {
            // A false element shows nothing but still returns Unit; the dialog is added with no
            // tag.
            if (element as Boolean) {
                ImagePickerDialog().show(
                    (target as BottomNavFragment).childFragmentManager, null
                )
            }
            Unit
        }

        1 -> {
            // Rows follow the BalanceAlertFilter ordering; the input list itself is not reordered.
            val alerts = (element as List<BalanceAlert>)
                .sortedWith(AlertsListViewModel.AlertOrder.BalanceAlertFilter())
            val mapper = (target as AlertsListViewModel).balanceAlertsItemRvModelMapper
            alerts.map { from ->
                val item = from.item
                // The wallet count chooses the text form below.
                val size = item.wallets.size
                val symbol = item.symbol
                val amount = item.amount
                // The mapper's resources must be a ResourcesRepository, or this cast throws.
                val resources = mapper.resources as ResourcesRepository
                // A single entry gets its own text; several entries are shown with their count.
                val text = if (size == 1) {
                    // The inner format fills symbol and amount, and the outer one wraps it. For
                    // example, one wallet uses the single template, while three wallets use the
                    // count template with 3. Zero wallets also take the count branch and show 0.
                    String.format(
                        resources.getString(2131952046),
                        String.format(
                            resources.getString(2131951813),
                            symbol,
                            formatDecimal(amount, true, false, 0, 14)
                        )
                    )
                } else {
                    String.format(
                        resources.getString(2131952047),
                        size,
                        String.format(
                            resources.getString(2131951813),
                            symbol,
                            formatDecimal(amount, true, false, 0, 14)
                        )
                    )
                }
                // Each row keeps the alert's id alongside the composed text.
                BalanceAlertsItem(item.id, text)
            }
        }

        // map only builds a new Observable; nothing is subscribed here, so the theme mapper runs
        // only once the caller subscribes.
        2 -> (element as o_2<ThemeMode>).map(
            ThemePresenter.ThemeModeMapper(target as ThemePresenter)
        )

        3 -> {
            val state = element as BalanceAlertState
            val fragment = target as CheckPinFragment
            when (state) {
                is BalanceAlertState.Visible -> {
                    val labelOne = fragment.binding!!.labelOne
                    // Both specs are UNSPECIFIED with size 0, letting the label measure at its
                    // natural size.
                    labelOne.measure(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    )
                    // The target is 24dp converted to pixels, since the subtracted term is 0dp.
                    val targetHeight = dpToPx(24) - dpToPx(0)
                    labelOne.visibility = View.VISIBLE
                    // The label is made visible at 1 pixel high so the resize animation grows it
                    // from nearly collapsed to the target height.
                    labelOne.layoutParams.height = 1
                    val animation: Animation = ResizeAnimation(labelOne, targetHeight)
                    val density = labelOne.context.resources.displayMetrics.density
                    // The animation runs for 300 ms with no start delay, and the PIN dots are
                    // reset right after it starts.
                    animation.duration = 300L
                    animation.startOffset = 0L
                    labelOne.startAnimation(animation)
                    fragment.resetPinDots()
                }

                is BalanceAlertState.Hidden ->
                    fragment.resetPinDots()

                else -> {
                    // The label fades out over 100 ms only if it is currently shown; the search
                    // box icon is re-tinted in every case that reaches this branch.
                    if (fragment.binding!!.labelOne.isDisplayed()) {
                        fragment.binding!!.labelOne.fadeOut(100L)
                    }
                    tintWithAttr(2130969644, fragment.binding!!.searchBox.icon)
                }
            }
            Unit
        }

        4 -> {
            (target as QrScanFragment).getContentLauncher.launch("image/*")
            Unit
        }

        // Returns whether the element equals the target string, by structural equality.
        5 -> element as String == target as String

        // Functions.identity passes each emitted value unchanged to the LoadingResetConsumer;
        // negative indexes skip this and reach the Jalveno branch.
        6 -> ObservableAction(
            element as o_2<Any>,
            MarketPresenter.LoadingResetConsumer(target as MarketPresenter),
            Functions.identity<Any>()
        )

        else -> ObservableAction(
            element as o_2<Any>,
            JalvenoTxDetailsPm.JalvenoStatusHandler(target as JalvenoTxDetailsPm),
            Functions.identity<Any>()
        )
    }
}
