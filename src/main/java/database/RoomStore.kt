package database

/** RoomDatabase under the name this package's importers use. */
typealias RoomStore = androidx.room.RoomDatabase
