package app.ton.data

import app.coinrate.CoinUsdRateDaoContract
import db.UserProfile

/** A stored credential as the TON wallet's start (initialize) reads it: [profile]'s seed is the wallet phrase. */
class TonProfile(val profile: Profile) {
    class Profile(val seed: String)
}

/** The stored credentials, each as its wallet phrase. */
suspend fun CoinUsdRateDaoContract.getProfiles(): List<TonProfile> =
    (getAllCredentials() as List<UserProfile>).map { TonProfile(TonProfile.Profile(it.mnemonic)) }
