/*
 * A sealed pair of payloads keyed by wallet: Address2 holds one data string and ChainsXpub holds a
 * list of strings. Each compares, hashes and prints by walletId and data.
 */
package app.wallet10

sealed class WalletAddressData {
	class Address2(
		val walletId: String,
		val data: String
	): WalletAddressData() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Address2) return false

			if (walletId != other.walletId) return false
			if (data != other.data) return false

			return true
		}

		override fun hashCode(): Int {
			var result = walletId.hashCode()
			result = 31 * result + data.hashCode()
			return result
		}

		override fun toString(): String {
			// The printed label is Address, not the class name Address2.
			return "Address(walletId=$walletId, data=$data)"
		}
	}

	class ChainsXpub(
		val walletId: String,
		val data: List<String>
	): WalletAddressData() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ChainsXpub) return false

			if (walletId != other.walletId) return false
			// The lists match only when they hold the same strings in the same order.
			if (data != other.data) return false

			return true
		}

		override fun hashCode(): Int {
			var result = walletId.hashCode()
			result = 31 * result + data.hashCode()
			return result
		}

		override fun toString(): String {
			return "ChainsXpub(walletId=$walletId, data=$data)"
		}
	}
}
