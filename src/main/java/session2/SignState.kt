/*
 * Sealed sign state; Sign pairs a topic with insertion-ordered namespaces.
 */
package session2

sealed class SignState {
  data class Sign(
    val topic: String, val namespaces: LinkedHashMap<String, Any>
  ) : SignState()
}
