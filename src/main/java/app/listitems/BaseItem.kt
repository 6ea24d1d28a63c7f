package app.listitems

/** A row of an exchange details list (a title row and the like). */
abstract class BaseItem
