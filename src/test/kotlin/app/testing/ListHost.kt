package app.testing

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Shared set-up of the adapter tests: the adapter's list on a themed activity, given its items and laid out on a 1080x1920 screen. */
fun showInList(adapter: RecyclerView.Adapter<*>, submitItems: () -> Unit): RecyclerView {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setTheme(R.style.AppTheme)
    val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
    activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(1080, 1920)) })
    submitItems()
    ShadowLooper.idleMainLooper()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list
}

/** The view of the row at [position]. */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
