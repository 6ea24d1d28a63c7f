/*
 * Checks that BackupItemsFactory lists one entry per backup in order and appends an add entry only
 * while there are fewer than five backups. Robolectric supplies the application that
 * ResourcesRepository reads.
 */
package app.backup3

import org.robolectric.RuntimeEnvironment
import model.FileMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourcesRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackupItemsFactoryTest {

    private val factory = BackupItemsFactory(ResourcesRepository(RuntimeEnvironment.getApplication()))

    /**
     * Backup i is named backup-i and has both numeric fields set to i, e.g. count 2 gives backup-1
     * (1, 1) and backup-2 (2, 2).
     */
    private fun backups(count: Int) = (1..count).map { FileMetadata("backup-$it", it.toLong(), it.toLong()) }

    @Test
    fun offersAnAddEntryOnlyBelowFiveBackups() {
        val four = factory.buildItems(backups(4))
        assertEquals(listOf("backup-1", "backup-2", "backup-3", "backup-4"), four.take(4).map { it.text })
        assertTrue(four.last() is BackupItem.AddBackupItem)
        // Four backup entries plus the add entry make five.
        assertEquals(5, four.size)

        val five = factory.buildItems(backups(5))
        // At five backups the size stays five, because no add entry is appended.
        assertEquals(5, five.size)
        assertTrue(five.all { it is BackupItem.BackupEntryItem })
    }
}
