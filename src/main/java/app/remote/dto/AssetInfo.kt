/*
 * Gson target for one asset record and its nested on-chain metadata. Public properties have
 * private setters, so callers only read what Gson writes into the fields by reflection.
 * OnChainMetadata and its nested Policy compare by value. Their equals and hashCode cover every
 * field, so two parsed records with the same content are equal and hash alike. OnChainMetadata
 * hands its policy comparison to Policy's own equals and hashCode.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Asset details with its on-chain metadata.
 */
class AssetInfo {
    @SerializedName("asset")
    var asset: String? = null
        private set

    @SerializedName("policy_id")
    var policyId: String? = null
        private set

    @SerializedName("asset_name")
    var assetName: String? = null
        private set

    @SerializedName("fingerprint")
    private var fingerprint: String? = null

    @SerializedName("quantity")
    private var quantity: Long? = null

    @SerializedName("initial_mint_tx_hash")
    private var initialMintTxHash: String? = null

    @SerializedName("mint_or_burn_count")
    private var mintOrBurnCount: Long? = null

    @SerializedName("onchain_metadata")
    var onchainMetadata: OnChainMetadata? = null
        private set

    /**
     * Value type for the metadata block; policy takes part in equality and hashing even though it
     * has no public getter.
     */
    class OnChainMetadata {
        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("image")
        var image: String? = null
            private set

        @SerializedName("artist")
        var artist: String? = null
            private set

        @SerializedName("policy")
        private var policy: Policy? = null

        @SerializedName("homepage")
        var homepage: String? = null
            private set

        @SerializedName("copyright")
        var copyright: String? = null
            private set

        @SerializedName("imageBase64")
        var imageBase64: String? = null
            private set

        /**
         * Fields are compared in declaration order with != on nullable values, so two nulls match
         * while a null and a non-null value do not.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnChainMetadata) return false

            if (name != other.name) return false
            if (image != other.image) return false
            if (artist != other.artist) return false
            if (policy != other.policy) return false
            if (homepage != other.homepage) return false
            if (copyright != other.copyright) return false
            if (imageBase64 != other.imageBase64) return false

            return true
        }

        /**
         * Uses the usual fold that multiplies by 31 and counts null as 0. With only name set, to
         * hash h, the result is h times 31 to the sixth; an instance with every field null hashes
         * to 0.
         */
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (artist?.hashCode() ?: 0)
            result = 31 * result + (policy?.hashCode() ?: 0)
            result = 31 * result + (homepage?.hashCode() ?: 0)
            result = 31 * result + (copyright?.hashCode() ?: 0)
            result = 31 * result + (imageBase64?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnChainMetadata(name=$name, image=$image, artist=$artist, policy=$policy, homepage=$homepage, copyright=$copyright, imageBase64=$imageBase64)"
        }

        /**
         * Nested value type for the policy block; equality covers the type string and the scripts
         * list.
         */
        class Policy {
            @SerializedName("type")
            private var type: String? = null

            @SerializedName("scripts")
            private var scripts: List<Pair<String, String>>? = null

            /**
             * scripts is compared with List equality, so the same pairs in a different order make
             * two policies unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Policy) return false

                if (type != other.type) return false
                if (scripts != other.scripts) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type?.hashCode() ?: 0
                // Like the type field, a null scripts value contributes 0 to the hash.
                result = 31 * result + (scripts?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Policy(type=$type, scripts=$scripts)"
            }

        }
    }
}
