/*
 * Returns the seed bytes of the first profile; an empty list throws.
 */
package solana.data

import db.UserProfile

internal object FirstItemBytes : mn.l_2<List<UserProfile>, ByteArray> {
    override fun apply(list: List<UserProfile>): ByteArray {
        return list.first().seed.bytes
    }
}
