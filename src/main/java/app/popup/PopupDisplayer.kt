/*
 * Acts as an RxJava Consumer that turns each AlertMessage into a popup at the top of the screen,
 * keeping shared state in PopupHelper: priority, currentPopup, mainHandler and dismissRunnable. An
 * alert first passes a priority gate and, for CHECK_PIN, a check that no pin fragment is showing;
 * a preset sentinel then clears the current popup instead of showing one. Action and
 * technical-works alerts are inflated here into a PopupWindow that replaces
 * PopupHelper.currentPopup, while dismiss and default alerts are built as ErrorPopupModel and
 * handed to PopupHelper.showPopup.
 */
package app.popup

import app.media.loadImageFromModel
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.contract.PinFragmentContract
import app.media.hide
import app.media.setVisibleIf
import app.media.show
import app.ui.popup.TechnicalWorksClickListener
import app.ui.popup.ActionPopupClickListener
import app.ui.popup.PopupHelper
import app.ui.popup.SwipeDismissTouchListener as PopupTouchListener
import app.ui.popup.TypeClickListener
import app.ui.popup2.ActionPopupModel
import app.ui.popup2.ErrorPopupModel
import app.ui.popup2.AlertPriority as PopupPriority
import app.popup.AlertBehavior as PopupType
import app.ui.popup2.TechnicalWorksPopupModel
import app.utils.Optional
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.reactivex.functions.Consumer
import app.popup.ActivitySupplier as SwitchSupplier

/**
 * source is the popup callback in every model, and activity supplies the fragment manager.
 * owner.source is cast to MainActivity as each model's context, so any other type there throws
 * ClassCastException.
 */
class PopupDisplayer(
    private val source: MainActivity,
    private val activity: MainActivity,
    private val owner: SwitchSupplier
) : Consumer<AlertMessage> {
    override fun accept(popup: AlertMessage) {
        val currentPriority = PopupHelper.priority
        val alertPriority = popup.priority
        // ACTION alerts always pass. Others pass only at or above the current level: level 1
        // against a current level 2 is dropped, while level 2 against 2 is shown.
        if (alertPriority != PopupPriority.ACTION && alertPriority.level < currentPriority.level) return

        val fm = activity.supportFragmentManager

        // Skip this popup while CheckPinFragment is shown
        if (popup.behavior == PopupType.CHECK_PIN) {
            // The elvis chain checks only the first holder that has a fragment, so a non-pin
            // fragment in the bottom sheet holder ends the search.
            val currentFragment = fm.findFragmentById(R.id.bottom_sheet_fragment_holder)
                ?: fm.findFragmentById(R.id.fullscreen_fragment_holder)
                ?: fm.findFragmentById(2131362727)
            if (currentFragment is PinFragmentContract) return
        }

        // Sentinel: dismiss the current popup and reset priority
        if (popup == AlertMessage.ErrorPreset.PRESET || popup == AlertMessage.ActionPreset.PRESET) {
            // A preset shows nothing. It lowers the priority to LOW so any later alert passes,
            // closes the popup on screen and cancels its pending auto-dismiss.
            PopupHelper.setPriority(PopupPriority.LOW)
            PopupHelper.currentPopup?.dismiss()
            PopupHelper.mainHandler.removeCallbacks(PopupHelper.dismissRunnable)
            return
        }

        // This is evaluated before the when, so the cast runs for every alert type, including
        // those only passed to showPopup.
        val src = owner.source as MainActivity

        when (popup) {
            is AlertMessage.ActionAlert -> {
                // A missing badgeCount becomes Optional(null), which hides the multi-icon view
                // when no images are given either.
                val model = ActionPopupModel(
                    priority = alertPriority,
                    message = popup.text,
                    popupCallback = source,
                    timeout = popup.timeoutMillis,
                    isDismissible = popup.dismissible,
                    popupType = popup.behavior,
                    context = src,
                    title = popup.title,
                    iconUrl = popup.iconResource,
                    imageUrls = popup.image,
                    badge = popup.badgeCount?.let { Optional(it) } ?: Optional(null)
                )

                // Priority is raised before inflation, so it stays raised even if an exception is
                // caught below.
                PopupHelper.setPriority(model.priority)

                val timeout = model.timeout
                val dismissible = model.isDismissible

                // Touch interceptor, only wired when the model enables it
                val dismissCallback = if (model.isSwipeEnable) {
                    // This is built only when swipe is enabled; with no timeout it falls back to
                    // 3500 ms, the same default the auto-dismiss uses below.
                    PopupHelper.dismissFactory(
                        dismissible,
                        timeout ?: 3500L
                    ) { PopupHelper.dismissRunnable }
                } else null

                try {
                    val view = with(PopupHelper) { model.context.inflateLayout(R.layout.popup_action_ux2) }

                    view.findViewById<TextView>(R.id.main_text).text = model.title

                    // Without an activity to call back, tapping the popup does nothing.
                    model.popupCallback?.let { callback ->
                        view.findViewById<ConstraintLayout>(R.id.main_view_root)
                            .setOnClickListener(ActionPopupClickListener(model, callback))
                    }

                    // The optional views are looked up as nullable, so each step is skipped when
                    // the layout lacks that view.
                    val iconView = view.findViewById<ImageView?>(R.id.icon_view)
                    iconView?.let {
                        val hasUrl = model.iconUrl != null
                        it.setVisibleIf(hasUrl)
                    }

                    val multiIconView = view.findViewById<ImageView?>(R.id.multi_icons_view)
                    multiIconView?.let { iv ->
                        when {
                            // imageUrls wins over the badge. The badge value is cast to Int and
                            // used as the placeholder resource, so a non-Int value throws.
                            model.imageUrls != null -> {
                                iv.show()
                                iv.loadImageFromModel(model.imageUrls)
                            }
                            model.badge.value != null -> {
                                iv.show()
                                iv.loadImageFromModel(null, placeholderRes = model.badge.value as Int)
                            }
                            else -> iv.hide()
                        }
                    }

                    val subText = view.findViewById<TextView?>(R.id.sub_text)
                    subText?.let {
                        // A null or blank message hides the view, though the text is still
                        // assigned.
                        it.setVisibleIf(!model.message.isNullOrBlank())
                        it.text = model.message
                    }

                    val popupWindow = with(PopupHelper) { view.createPopupWindow() }

                    // Only one popup is tracked at a time: the previous one is closed before the
                    // new one is shown.
                    val current = PopupHelper.currentPopup
                    if (current != null) current.dismiss()

                    dismissCallback?.let { cb -> popupWindow.setTouchInterceptor(PopupTouchListener(view, cb)) }
                    popupWindow.showAtLocation(view, Gravity.TOP, 0, 0)
                    // The window is stored so a later alert or preset can dismiss it.
                    PopupHelper.currentPopup = popupWindow

                    // The pending dismissRunnable is removed before any reschedule, so at most one
                    // stays queued. Non-dismissible popups get none.
                    PopupHelper.mainHandler.removeCallbacks(PopupHelper.dismissRunnable)
                    if (dismissible) {
                        PopupHelper.mainHandler.postDelayed(
                            PopupHelper.dismissRunnable,
                            timeout ?: 3500L
                        )
                    }
                } catch (e: Exception) {
                    // Inflation or display failures are only printed, and accept returns normally
                    // instead of throwing.
                    e.printStackTrace()
                }
            }

            is AlertMessage.DismissAlert -> {
                // PopupHelper shows this with its dismiss timer on and a check-circle icon.
                PopupHelper.showPopup(
                    ErrorPopupModel(
                        priority = alertPriority,
                        message = popup.text,
                        popupCallback = source,
                        isDismissTimerEnable = true,
                        popupType = popup.behavior,
                        context = src,
                        drawable = Optional(R.drawable.outline_check_circle_24px)
                    )
                )
            }

            is AlertMessage.DefaultAlert -> {
                // Same as DismissAlert, except the dismiss timer is off and an error icon is used.
                PopupHelper.showPopup(
                    ErrorPopupModel(
                        priority = alertPriority,
                        message = popup.text,
                        popupCallback = source,
                        isDismissTimerEnable = false,
                        popupType = popup.behavior,
                        context = src,
                        drawable = Optional(R.drawable.outline_error_24px)
                    )
                )
            }

            is AlertMessage.TechnicalWorksAlert -> {
                // The alert's message2 becomes the model's url.
                val model = TechnicalWorksPopupModel(
                    priority = alertPriority,
                    message = popup.text,
                    popupCallback = source,
                    popupType = popup.behavior,
                    context = src,
                    title = popup.title,
                    url = popup.message2
                )
                val message = model.message
                Log.d("POPUP_DEBUG", "error: $message")
                PopupHelper.setPriority(model.priority)
                try {
                    val view = with(PopupHelper) { model.context.inflateLayout(2131558799) }
                    view.findViewById<TextView>(2131363204).text = model.title
                    view.findViewById<TextView>(2131363203).text = message

                    model.popupCallback?.let { callback ->
                        view.findViewById<ImageView>(2131362346)
                            .setOnClickListener(TypeClickListener(0, callback, model))
                        // The root view gets a separate listener from the image view above, and
                        // both are wired only when there is a callback.
                        view.findViewById<ConstraintLayout>(2131362075)
                            .setOnClickListener(TechnicalWorksClickListener(callback, model))
                    }

                    // Unlike the action branch, no touch interceptor is set and no auto-dismiss is
                    // scheduled or cancelled.
                    val popupWindow = with(PopupHelper) { view.createPopupWindow() }

                    val current = PopupHelper.currentPopup
                    if (current != null) current.dismiss()

                    popupWindow.showAtLocation(view, Gravity.TOP, 0, 0)
                    PopupHelper.currentPopup = popupWindow
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
