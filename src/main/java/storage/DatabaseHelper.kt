package storage

/** The storage helper that di.providers.DatabaseProvider (its last kind) hands out; its callers use no member of it. */
class DatabaseHelper
