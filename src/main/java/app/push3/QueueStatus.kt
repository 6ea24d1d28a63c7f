/*
 * Value holding a site id and how many tasks sit in its queue; equality needs both to match, and
 * the hash is 31 times the site id's hash plus the count.
 */
package app.push3

internal class QueueStatus(
    val siteId: String,
    val numTasksInQueue: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueStatus) return false

        if (siteId != other.siteId) return false
        if (numTasksInQueue != other.numTasksInQueue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = siteId.hashCode()
        result = 31 * result + numTasksInQueue
        return result
    }

    override fun toString(): String {
        return "QueueStatus(siteId=$siteId, numTasksInQueue=$numTasksInQueue)"
    }
}
