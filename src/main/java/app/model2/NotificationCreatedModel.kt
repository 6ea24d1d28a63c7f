/*
 * Carries a single string id, with value equality from the data class.
 */
package app.model2

data class NotificationCreatedModel(
    val id: String
)
