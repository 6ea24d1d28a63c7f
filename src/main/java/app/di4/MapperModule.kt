package app.di4

/** The module that provides app.mapper2.ItemMapper through ServiceProvider (id 0); it holds nothing. */
class MapperModule
