package bitcoin.decode

import io.reactivex.rxjava3.functions.Function as l_2
import db.UserProfile

object FirstItemValueMapper : l_2<List<UserProfile>, String> {
    override fun apply(authChallengeResults: List<UserProfile>): String {
        // Throws NoSuchElementException when the list is empty.
        return authChallengeResults.first().value
    }
}
