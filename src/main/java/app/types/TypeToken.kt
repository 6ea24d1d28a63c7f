package app.types

/** A token standing for a type; app.util3.MathUtils.className reads the class name of a [app.types.impl.ClassTypeToken]. */
interface TypeToken
