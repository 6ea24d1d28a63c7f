/*
 * Splits a string at each single space; repeated spaces leave empty entries.
 */
package app.backup2

object SplitBySpaceMapper :
    mn.l_2<String, List<String>> {
    override fun apply(t: String): List<String> {
        return t.split(" ")
    }
}
