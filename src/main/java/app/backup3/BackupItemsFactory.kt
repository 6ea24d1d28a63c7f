/*
 * Turns backup file metadata into the rows of the backup sheet: one entry per backup, in input
 * order, followed by an add row while there is room.
 */
package app.backup3

import model.FileMetadata as BackupEntry
import repository.ResourcesRepository

class BackupItemsFactory(private val resourcesRepository: ResourcesRepository) {

    fun buildItems(backups: List<BackupEntry>): ArrayList<BackupItem> {
        val items = arrayListOf<BackupItem>()

        items.addAll(
            backups.map {
                BackupItem.BackupEntryItem(it.name)
            }
        )

        // The add row appears only below five backups. For example, 3 backups give 4 items ending
        // in the add row, 5 give 5 entries and no add row, and an empty list gives the add row
        // alone.
        if (backups.size < 5) {
            val addBackupItem = BackupItem.AddBackupItem(
                resourcesRepository.getString(2131951731)
            )
            items.add(addBackupItem)
        }

        return items
    }
}
