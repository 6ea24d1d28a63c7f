package app.account

/** The signed-in account (app.gateway.MultiActionFunction's default kind syncs a wallet for it). */
interface AccountProvider {
    /** The current account's id. */
    fun currentAccount(): Int
}
