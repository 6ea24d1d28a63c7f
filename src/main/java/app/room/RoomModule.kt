package app.room

/**
 * The Room Dagger module of the first commit: it provides the database's [app.room.config.RoomConfig]
 * (app.gateway.SwitchModuleProvider kind 3); the module itself holds nothing.
 */
class RoomModule
