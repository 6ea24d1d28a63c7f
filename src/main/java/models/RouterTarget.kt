package models

/** Where a router navigation goes. */
enum class RouterTarget {
    ADD,
    UPDATE,
    DELETE,
}
