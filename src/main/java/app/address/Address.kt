package app.address

/** A wallet address; its text form is the address itself (app.backup.screen.MappingFunction kind 1 reads it so). */
class Address(val value: String) {
    override fun toString(): String = value
}
