package modules

/**
 * The database Dagger module of the first commit: its provides method is di.providers.DatabaseProvider's kind 1 (the
 * database's market DAO); the module holds nothing.
 */
class DatabaseModule
