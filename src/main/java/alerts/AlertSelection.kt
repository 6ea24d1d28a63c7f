package alerts

/** What the user chose to do with a price alert. */
enum class AlertSelection {
    CREATE,
    EDIT,
    UPDATE,
    DELETE,
}
