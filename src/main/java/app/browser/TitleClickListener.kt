package app.browser

import android.view.View

/**
 * The browser's title click (kind 0): stops loading the page, and the model hears that loading stopped.
 */
class TitleClickListener(
    private val kind: Int,
    private val fragment: BrowserFragment,
    private val presenter: PermissionViewModel,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.binding.webView.stopLoading()
                presenter.stopAction.consumer.accept(false)
            }
        }
    }
}
