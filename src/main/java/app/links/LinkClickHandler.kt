package app.links

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A tap on a link in a screen's text ([kind] 2: the notice banner's link, app.jalveno.SwapActionHandler
 * kind 14): opens [url] in the browser.
 */
class LinkClickHandler(val fragment: Fragment, val kind: Int, val url: String? = null) : View.OnClickListener {
    override fun onClick(view: View) {
        val link = url ?: (view as? android.widget.TextView)?.text?.toString() ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
