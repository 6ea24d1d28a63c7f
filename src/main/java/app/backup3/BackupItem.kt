/*
 * Defines the two kinds of row a backup list shows, a stored backup entry and an add-backup row,
 * each carrying only its display text. Both are Parcelable so that lists of them can travel in
 * fragment arguments. Each subclass writes its text as a single string, and its CREATOR reads that
 * string back, so the write and read sides must stay in step.
 */
package app.backup3

import android.os.Parcel
import android.os.Parcelable

sealed class BackupItem(open val text: String) : Parcelable {

    class BackupEntryItem(override val text: String) : BackupItem(text) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<BackupEntryItem> {
            /**
             * Throws if the parcel holds a null string at this position, because the cast requires
             * a non-null String.
             */
            override fun createFromParcel(parcel: Parcel): BackupEntryItem =
                BackupEntryItem(parcel.readString() as String)

            override fun newArray(size: Int): Array<BackupEntryItem?> =
                arrayOfNulls(size)
        }
    }

    class AddBackupItem(override val text: String) : BackupItem(text) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<AddBackupItem> {
            override fun createFromParcel(parcel: Parcel): AddBackupItem =
                AddBackupItem(parcel.readString() as String)

            override fun newArray(size: Int): Array<AddBackupItem?> =
                arrayOfNulls(size)
        }
    }
}
