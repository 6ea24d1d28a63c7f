package app.ui.popup

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.popup2.TechnicalWorksPopupModel
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * A tap on a technical-works popup: opens the page that the notice links to ([TechnicalWorksPopupModel.url])
 * in the browser; a notice without a link does nothing.
 */
class TechnicalWorksClickListener(
    private val activity: MainActivity,
    private val model: TechnicalWorksPopupModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (model.url.isBlank()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.url)))
    }
}
