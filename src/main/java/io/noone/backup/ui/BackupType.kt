/*
 * Lists the four parcelable modes a backup screen can open in, so the chosen mode can be passed
 * inside a Bundle.
 */
package io.noone.backup.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BackupType : Parcelable {
    @Parcelize
    data object Description : BackupType
    @Parcelize
    data object StartCreating : BackupType

    @Parcelize
    data object StartImporting : BackupType

    @Parcelize
    data object StartRefreshing : BackupType
}
