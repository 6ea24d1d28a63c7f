package app.email

/** The kind of email a support entry writes (the About screen's and the support link's email action). */
enum class EmailTypeEntity {
    SUPPORT,
}
