package address2

/** A row of the addresses list (address2.AddressAdapter); ItemDiffCallback compares rows through [isSameAs]. */
abstract class AddressListItem {

    abstract fun isSameAs(other: AddressListItem): Boolean

    /** Runs each time the list asks for the row's view type. */
    abstract fun reset()
}
