package app.flow

/** The presentation models' value helpers under the name app.util6.ResultHandler posts a permission answer by. */
typealias StateUpdates = app.util.ActionUtils
