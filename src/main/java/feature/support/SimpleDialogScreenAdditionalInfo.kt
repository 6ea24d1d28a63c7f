/*
 * A parcelable holder of text arguments, so it can travel inside bundles.
 */
package feature.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleDialogScreenAdditionalInfo(
    val commonTextArgs: List<String>
) : Parcelable
