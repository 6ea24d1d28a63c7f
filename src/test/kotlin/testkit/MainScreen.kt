package testkit

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.MainNavigationFragment
import app.settings4.SettingsFragment
import app.sheet.HideAndShowAction
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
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

/** MainActivity launched by the link [uri] (a VIEW intent, as Android hands the app a deep link). */
fun openLink(uri: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
    MainActivity::class.java).setData(Uri.parse(uri)).putExtra("deeplink_with_scheme", true)).setup().get()

/** The main screen's Settings tab, its row [title] tapped (Security, Notifications, About ...). */
fun openSettingsRow(title: String): MainActivity {
    val activity = openMainScreen(R.id.settings_tab)
    val list = { activity.shown<SettingsFragment>()?.binding?.list }
    waitFor { list()?.shownTexts().orEmpty().contains(title) }
    list()!!.row(title).performClick()
    return activity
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
