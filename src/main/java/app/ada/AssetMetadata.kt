/*
 * Holds an asset's display name and image, given both as a reference and as base64, together with
 * a nested record of on-chain fields that may each be null.
 */
package app.ada

/**
 * Only the nested record overrides equals and hashCode, so two AssetMetadata instances compare by
 * identity.
 */
class AssetMetadata(
        val name: String,
        val image: String,
        val imageB64: String,
        val metadata: OnChainMetadata
) {
    class OnChainMetadata(
            val name: String?,
            val image: String?,
            val imageB64: String?,
            val artist: String?,
            val homePage: String?,
            val copyright: String?
    ) {
        /**
         * Compares all six fields by value, where two nulls match; an instance of a subclass never
         * matches because the runtime classes must be identical.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OnChainMetadata

            if (name != other.name) return false
            if (image != other.image) return false
            if (imageB64 != other.imageB64) return false
            if (artist != other.artist) return false
            if (homePage != other.homePage) return false
            if (copyright != other.copyright) return false

            return true
        }

        /**
         * Folds the same six fields as equals in declaration order with multiplier 31, counting
         * null as 0, so equal records always hash alike.
         */
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (imageB64?.hashCode() ?: 0)
            result = 31 * result + (artist?.hashCode() ?: 0)
            result = 31 * result + (homePage?.hashCode() ?: 0)
            result = 31 * result + (copyright?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnChainMetadata(name=$name, image=$image, imageB64=$imageB64, artist=$artist, homePage=$homePage, copyright=$copyright)"
        }
    }
}
