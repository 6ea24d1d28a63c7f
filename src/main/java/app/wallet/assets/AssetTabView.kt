package app.wallet.assets

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import io.noone.androidwallet.R

/** Gives the tab its custom view: its title (R.id.tab_title) and, beside it, its new-content dot (R.id.tab_indicator). */
fun TabLayout.Tab.setTitleView() {
    val context = parent!!.context
    customView = LinearLayout(context).apply {
        addView(TextView(context).apply { id = R.id.tab_title })
        addView(View(context).apply { id = R.id.tab_indicator })
    }
}
