package app.common

/** The one-kind mapping step on a target (app.asset.ActionHandler kind 0 maps the stored asset rows through it, kind 2). */
typealias MapperFunction = app.cylevan.MapperFunction<Any, Any>
