/*
 * Pushes each emitted list of backup items, unchanged, into the model's items relay.
 */
package app.backupscreen

import io.reactivex.rxjava3.functions.Consumer

class BackupListObserver(
    private val backupPm: BackupViewModel2
) : Consumer<List<Any>> {
    override fun accept(it: List<Any>) {
        return backupPm.items.accept(it)
    }
}
