/*
 * Holds an identifier with its string entries, plus a list of every KeyType constant.
 */
package app.identifiers

class IdentifierTable(val identifier: String, val entries: Map<String, String>) {
    val types: List<KeyType> = KeyType.values().toList()
}
