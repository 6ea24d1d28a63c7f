/*
 * Immutable backup name with created and edited Long values, compared by value.
 */
package models

data class CloudBackupMeta(
    val name: String,
    val created: Long,
    val edited: Long
)
