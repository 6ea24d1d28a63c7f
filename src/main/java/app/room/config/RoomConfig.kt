package app.room.config

/**
 * The Room configuration the first commit's Room module provides (app.gateway.SwitchModuleProvider kind 3); no line of
 * the first commit reads a member of it, so it holds none.
 */
class RoomConfig
