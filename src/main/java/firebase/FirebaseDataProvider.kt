package firebase

import io.reactivex.rxjava3.core.Single

/**
 * Stand-in for the app's Firebase Remote Config values (Firebase is not served in this build): the
 * values the app is built with. fetchData() is the support address the settings screen offers
 * (none by default, as EmailProvider's addresses: the user fills in the recipient).
 */
class FirebaseDataProvider(
    val supportEmail: String = DEFAULT_SUPPORT_EMAIL,
    val isWalletConnectEnabled: Boolean = true,
) {
    fun fetchData(): Single<String> = Single.just(supportEmail)

    companion object {
        const val DEFAULT_SUPPORT_EMAIL = ""
    }
}
