package testkit

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.alerts.AlertTypeSelectorDialog
import app.alertsettings.ui.AlertsSettingsFragment
import app.event.UiEvent
import app.exchange.ui.NewExchangeFragment
import app.exchange4.SendFragment
import app.mainscreen.MainFeedFragment
import app.navigation.MainNavigationFragment
import app.settings4.SettingsFragment
import app.sheet.HideAndShowAction
import app.testing.texts
import app.testing.waitFor
import app.ui.notifications.NotificationSettingsFragment
import app.walletdetails.WalletDetailsPagerFragment
import bottomsheet.navigator.BottomSheetNavigatorScreen
import io.noone.androidwallet.R
import io.noone.androidwallet.feature.navbar.CustomBottomNavBar
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Opens the main screen as MainActivity opens it for the signed-in account, then taps its tab [tabId] (R.id.history_tab ...). */
fun openMainScreen(tabId: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
    if (activity.supportFragmentManager.fragments.none { it is MainNavigationFragment }) {
        HideAndShowAction.INSTANCE.apply(activity.supportFragmentManager, activity.mFirstBottomSheetBehavior)
    }
    waitFor { activity.findViewById<View>(tabId) != null }
    activity.findViewById<View>(tabId).performClick()
    return activity
}

/** The Wallet tab, then the row of [name] and its details' header action (for an XRP wallet: the account-deletion form). */
fun openWalletAction(name: String): MainActivity {
    val activity = openMainScreen(R.id.token_tab)
    val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
    waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().contains(name) }
    rows().row(name).performClick()
    val action = { activity.shown<WalletDetailsPagerFragment>()?.view?.findViewById<View>(R.id.action_button) }
    waitFor { action()?.visibility == View.VISIBLE }
    action()!!.performClick()
    return activity
}

/** The main screen, then the send screen the sheet's Send row asks for [walletId], once it shows the wallet's balance. */
fun openSendScreen(walletId: String): Pair<MainActivity, View> {
    // The main screen, as MainActivity opens it for a returning user (its Wallet tab), once its start sheet has closed
    // (closing it pops what the sheet held).
    val activity = openMainScreen(R.id.token_tab)
    waitFor {
        activity.supportFragmentManager.findFragmentById(R.id.primary_content) is MainNavigationFragment &&
            activity.supportFragmentManager.findFragmentById(R.id.first_modal_buttom_sheet_frame) == null
    }

    // What the sheet's Send row hands up for the wallet.
    activity.handleMessage(UiEvent.SendClicked(walletId, null))
    var screen: SendFragment? = null
    waitFor {
        screen = activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) as? SendFragment
        screen?.view?.findViewById<TextView>(R.id.balance_label)?.text?.isNotEmpty() == true
    }
    return activity to screen!!.requireView()
}

/** The main screen, then the swap screen that its action sheet's row "Airdrop" opens. */
fun openSwapScreen(): Pair<MainActivity, NewExchangeFragment> {
    val activity = openMainScreen(R.id.token_tab)
    activity.findViewById<CustomBottomNavBar>(R.id.bottom_nav).updateFabState(true)
    var row: View? = null
    waitFor(20) {
        val sheet = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstOrNull { it is BottomSheetNavigatorScreen }?.view as? ViewGroup
        val list = sheet?.let { it as? RecyclerView ?: (0 until it.childCount).map(it::getChildAt).filterIsInstance<RecyclerView>().firstOrNull() }
        row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> "Airdrop" in child.texts() } }
        row != null
    }
    row!!.performClick()
    var screen: NewExchangeFragment? = null
    waitFor(20) { screen = activity.shown(); screen != null }
    return activity to screen!!
}

/** MainActivity launched by the link [uri]: a VIEW intent, resolved through the manifest's filters, as Android hands the app a link. */
fun openLink(uri: String): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
    val target = requireNotNull(app.packageManager.resolveActivity(intent, 0)) { "no activity takes $uri" }.activityInfo
    return Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(target.packageName, target.name)).setup().get()
}

/** The main screen's Settings tab, its row [title] tapped (Security, Notifications, About ...). */
fun openSettingsRow(title: String): MainActivity {
    val activity = openMainScreen(R.id.settings_tab)
    val list = { activity.shown<SettingsFragment>()?.binding?.list }
    waitFor { list()?.shownTexts().orEmpty().contains(title) }
    list()!!.row(title).performClick()
    return activity
}

/** Settings -> Notifications -> Alerts -> add: the alert-type sheet's view (its balance and price choices). */
fun openAlertTypeSheet(): Pair<MainActivity, View> {
    val activity = openSettingsRow("Notifications")
    waitFor { activity.shown<NotificationSettingsFragment>() != null }
    activity.shown<NotificationSettingsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler).row("Alerts").performClick()
    waitFor { activity.shown<AlertsSettingsFragment>()?.view?.findViewById<View>(R.id.btn_add_alert)?.visibility == View.VISIBLE }
    val alerts = activity.shown<AlertsSettingsFragment>()!!
    alerts.requireView().findViewById<View>(R.id.btn_add_alert).performClick()
    val sheet = { alerts.childFragmentManager.fragments.filterIsInstance<AlertTypeSelectorDialog>().firstOrNull() }
    waitFor { sheet()?.view != null }
    return activity to sheet()!!.requireView()
}

/** The screen [T] once its view exists: one that the activity shows, or a tab of the main screen. */
inline fun <reified T : Fragment> MainActivity.shown(): T? =
    (supportFragmentManager.fragments + supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
        .filterIsInstance<T>().firstOrNull { it.view != null }

/** The texts of the list's rows, the list laid out 1080 px wide. */
fun RecyclerView.shownTexts(): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
    layout(0, 0, 1080, 4000)
    return texts()
}

/** The laid-out row that shows [text]. */
fun RecyclerView.row(text: String): View = (0 until childCount).map { getChildAt(it) }.first { it.texts().contains(text) }
