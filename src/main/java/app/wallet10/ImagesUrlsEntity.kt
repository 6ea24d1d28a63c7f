/*
 * Pairs an asset id with an optional light image string and an optional dark image string.
 * Instances compare, hash and print by all three fields, so two instances holding the same values
 * are equal.
 */
package app.wallet10

class ImagesUrlsEntity(
	val assetId: String,
	val lightImage: String?,
	val darkImage: String?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImagesUrlsEntity) return false

		if (assetId != other.assetId) return false
		if (lightImage != other.lightImage) return false
		if (darkImage != other.darkImage) return false

		return true
	}

	override fun hashCode(): Int {
		var result = assetId.hashCode()
		// Calling hashCode on a null String? uses Kotlin's nullable extension, which returns 0 for
		// null.
		result = 31 * result + lightImage.hashCode()
		result = 31 * result + darkImage.hashCode()
		return result
	}

	override fun toString(): String {
		return "ImagesUrlsEntity(" +
				"assetId=" +
				"$assetId, " +
				"lightImage=" +
				"$lightImage, " +
				"darkImage=" +
				"$darkImage)"
	}
}
