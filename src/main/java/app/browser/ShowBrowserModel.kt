/*
 * Parcelable screen arguments: mode, payload, optional placeholder and script, and flags for
 * address editing and hidden controls.
 */
package app.browser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowBrowserModel(
    val browserMode: BrowserMode,
    val payload: String,
    val placeholder: String?,
    val addressEditable: Boolean,
    val controlsHidden: Boolean,
    val customInjection: String?,
) : Parcelable
