package app.types.impl

import app.types.TypeToken

/** The token of a plain class: [type] is the class it stands for. */
class ClassTypeToken(val type: Class<*>) : TypeToken
