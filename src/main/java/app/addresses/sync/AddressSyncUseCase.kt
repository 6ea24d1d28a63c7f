package app.addresses.sync

/** Syncs a wallet's addresses with the ones stored in [addressDao]. */
class AddressSyncUseCase(val addressDao: AddressDao) {
    /** The stored addresses. */
    fun interface AddressDao {
        fun getAll(): List<String>
    }
}
