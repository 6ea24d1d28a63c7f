package subscription

/**
 * Stand-in for the app-store subscription check (no billing service in this build): it answers
 * that the user has no paid subscription, as an unpaid store would.
 */
class SubscriptionGateway {
    suspend fun isPrimeUser(): Boolean = false
}
