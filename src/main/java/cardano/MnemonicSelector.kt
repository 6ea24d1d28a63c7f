package cardano

import db.UserProfile
import io.reactivex.rxjava3.functions.Function

/** The wallet phrase of the first stored credential (the Cardano keys are derived from it). */
object MnemonicSelector : Function<List<UserProfile>, String> {
    override fun apply(credentials: List<UserProfile>): String = credentials.first().mnemonic
}
