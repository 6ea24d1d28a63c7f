/*
 * A single BACKUP_POPUP list item that matches only itself in isSameAs.
 */
package app.transfer.items

object BackupPopupItem : ActionEventB(
    ActionEventB.Type
        .BACKUP_POPUP,
) {
    override fun isSameAs(other: ActionEventB): Boolean = other is BackupPopupItem
}
