/*
 * Holds a provider's id, its display name and its terms and privacy links. Equality, hashing and
 * text are written out by hand over all four fields, the same way a data class would derive them.
 */
package app.exchange.ui2

class ProviderSelectorDataModel(
    val provider: String,
    val providerName: String,
    @JvmField val termsOfUseUrl: String,
    val privacyPolicyUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderSelectorDataModel) return false

        if (provider != other.provider) return false
        if (providerName != other.providerName) return false
        if (termsOfUseUrl != other.termsOfUseUrl) return false
        if (privacyPolicyUrl != other.privacyPolicyUrl) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same four fields that `equals` checks, so equal
     * objects hash alike. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = provider.hashCode()
        result = 31 * result + providerName.hashCode()
        result = 31 * result + termsOfUseUrl.hashCode()
        result = 31 * result + privacyPolicyUrl.hashCode()
        return result
    }

    /**
     * The arguments pass straight through in order, so the value given as `imageUrl` is stored as
     * `provider`, and `equals` and `hashCode` compare it as that field.
     */
    companion object {
        /** The terms under the names the first commit's exchange rows use (app.meta.SwitchingCallback): the provider id, its name and its links. */
        operator fun invoke(imageUrl: String, name: String, termsOfUseUrl: String, privacyPolicyUrl: String) =
            ProviderSelectorDataModel(imageUrl, name, termsOfUseUrl, privacyPolicyUrl)
    }

    /**
     * Prints both URLs as well as the id and name, so every field that `equals` compares shows up
     * in the text.
     */
    override fun toString(): String {
        return "ProviderSelectorDataModel(" +
            "provider=$provider, " +
            "providerName=$providerName, " +
            "termsOfUseUrl=$termsOfUseUrl, " +
            "privacyPolicyUrl=$privacyPolicyUrl" +
            ")"
    }
}
