package app.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.noone.androidwallet.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared set-up of the screen tests: the screen on a themed activity. */
fun showScreen(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setTheme(R.style.AppTheme)
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** Runs the main thread until [done] (what screens load on background threads comes back there), for up to [seconds] s. */
@JvmOverloads
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    for (i in 0 until seconds * 50) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** Runs the main thread until [read] gives a value, for up to [seconds] s; fails when none comes. */
fun <T : Any> await(seconds: Int = 10, read: () -> T?): T {
    var value: T? = null
    waitFor(seconds) { read().also { value = it } != null }
    return value ?: throw AssertionError("nothing after $seconds s")
}

/** Every text shown in this view and its children. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
