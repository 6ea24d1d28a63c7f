package g2

/**
 * The seven-slot argument holder app.di2.ViewModelBinder fills (buildResult) and hands to readResult; one holder is
 * reused, each call overwriting its slots.
 */
class b_2<T> {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
