package app.storage

import java.io.File

sealed interface StorageLocation {

    fun fileName(): String
    fun resolveDir(filesDir: File): File

    class InventoryLocation : StorageLocation {
        override fun fileName() = "inventory.json"
        /**
         * Inventory sits directly under queue, one level above the per-id task files.
         */
        override fun resolveDir(filesDir: File) = File(filesDir, "queue")
    }

    class NamedJsonLocation(
        val fileId: String
    ) : StorageLocation {

        override fun fileName() = "$fileId.json"

        override fun resolveDir(filesDir: File): File {
            // Every named location shares queue/tasks, so two instances with the same fileId
            // resolve to the same file.
            return File(File(filesDir, "queue"), "tasks")
        }
    }
}
