/*
 * Returns the file filesDir/datastore/<name>.preferences_pb. For example, the name "settings"
 * gives datastore/settings.preferences_pb.
 */
package app.datastore

import android.content.Context
import java.io.File

internal class DataStoreFileProvider(
    private val context: Context,
    private val delegate: PreferencesDataStoreDelegate
) : () -> File {
    override fun invoke(): File =
        File(
            context.applicationContext.filesDir,
            "datastore/${delegate.name + ".preferences_pb"}"
        )
}
