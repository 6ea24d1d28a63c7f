/*
 * Closed set of two identities a push registration can carry, a profile identifier or a registered
 * token, each wrapping one string. Equality and hashing use only that string within the same
 * subclass, so a profile and a token with the same text are unequal even though they hash alike.
 */
package app.push3

internal sealed class PushIdentity {

    internal class IdentifiedProfile(
        val identifier: String
    ) : PushIdentity() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdentifiedProfile) return false

            if (identifier != other.identifier) return false

            return true
        }

        override fun hashCode(): Int {
            return identifier.hashCode()
        }

        override fun toString(): String {
            // Prefixes the value, so identifier 42 prints as identified_profile_42.
            return "identified_profile_$identifier"
        }
    }

    internal class RegisteredPushToken(
        val token: String
    ) : PushIdentity() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegisteredPushToken) return false

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "registered_push_token_$token"
        }
    }
}
