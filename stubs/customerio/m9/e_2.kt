// Stand-in for the customer.io SDK (not served by any registry): the profile tracker.
package m9

interface e_2 {
    /** Identifies the person using the app with these attributes and registers this device for them. */
    fun a(identifier: String, attributes: Map<String, Any>)
}
