package io.noone.androidwallet.data.database

import androidx.room.RoomDatabase
import app.wallet3.CipherService

/**
 * The app's Room database ("graphite_db"). Room builds the generated [AppDatabase_Impl], which
 * creates the schema, runs the migrations and hands out the DAOs.
 */
abstract class AppDatabase : RoomDatabase() {


    companion object {
        /** Encrypts and decrypts the secret credential columns; set when the database is built. */
        @JvmStatic
        lateinit var keystoreGateway: CipherService
    }
}
