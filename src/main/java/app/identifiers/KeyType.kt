package app.identifiers

/** The analytics services an event or a user identification can go to. */
enum class KeyType {
    FIREBASE,
}
