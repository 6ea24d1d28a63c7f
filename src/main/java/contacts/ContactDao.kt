package contacts

import androidx.room.Dao

/**
 * The address book's DAO, as app.di4.ContactDaoFactory kind 0 provides it from the database
 * ([io.noone.androidwallet.data.database.AppDatabase.contactDao]); no caller runs a query on it.
 */
@Dao
interface ContactDao
