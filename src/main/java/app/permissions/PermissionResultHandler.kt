package app.permissions

import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultCallback
import app.browser.BrowserFragment

/**
 * The answer to the browser's runtime permission request (camera, microphone) for a page's pending WebView request:
 * the page gets the resources whose permissions were granted; permissions refused are handed to the model, which
 * opens the matching settings screen; with nothing granted the page's request is refused.
 */
class PermissionResultHandler(private val fragment: BrowserFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val request: PermissionRequest = fragment.pendingPermissionRequest ?: return
        fragment.pendingPermissionRequest = null
        val granted = result.filterValues { it }.keys.mapNotNull { fragment.pendingResourceMap[it] }
        val denied = result.filterValues { !it }.keys.toList()
        if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
        if (denied.isNotEmpty()) fragment.browserPm.handlePermissionDenied(denied)
    }
}
