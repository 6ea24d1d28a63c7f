package dao

/**
 * A Room DAO that app.cylevan.RequestDispatcher's database form (its AppDatabase_Impl constructor) stands in for: the
 * first commit names no query of it beyond the insert adapter and statement that constructor makes.
 */
interface RecordDao
