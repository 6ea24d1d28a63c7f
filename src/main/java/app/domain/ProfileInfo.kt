package app.domain

/**
 * What a profile screen shows of the user: the name and the avatar's address
 * (app.gateway.WalletSummaryMapper builds it from the stored profile).
 */
data class ProfileInfo(
    val name: String,
    val avatarUrl: String?,
)
