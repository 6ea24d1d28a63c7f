package model

/**
 * A backup file as the cloud drive lists it: its [name] (what the login's backup list shows), its
 * creation [date] and [modificationDate], both in epoch milliseconds.
 */
data class FileMetadata(
    val name: String,
    val date: Long,
    val modificationDate: Long,
)
