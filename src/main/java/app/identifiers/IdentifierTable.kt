package app.identifiers

import co.k_2

class IdentifierTable(val identifier: String, val entries: Map<String, String>) {
    /**
     * Built once per instance from every KeyType value; entries does not affect it.
     */
    val types: List<KeyType> = k_2.O(KeyType.values())
}
