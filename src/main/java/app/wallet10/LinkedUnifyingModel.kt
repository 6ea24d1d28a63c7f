/*
 * Ties a link id to a list of asset ids, with value equality over both fields.
 */
package app.wallet10

class LinkedUnifyingModel(
	val linkId: String,
	val assetIds: List<String>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LinkedUnifyingModel) return false

		if (linkId != other.linkId) return false
		// List equality depends on order, so the same ids in a different order make two models
		// unequal.
		if (assetIds != other.assetIds) return false

		return true
	}

	override fun hashCode(): Int {
		var result = linkId.hashCode()
		result = 31 * result + assetIds.hashCode()
		return result
	}

	override fun toString(): String {
		return "LinkedUnifyingModel(" +
				"linkId=" +
				"$linkId, " +
				"assetIds=" +
				"$assetIds)"
	}
}
