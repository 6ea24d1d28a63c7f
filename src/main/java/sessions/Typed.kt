package sessions

/**
 * Row kinds of the dapp sessions list (SessionAdapter, SessionItemDecoration): the ordinal is the
 * RecyclerView view type (the base LoadingStateAdapter's own rows use negative types).
 */
enum class Typed : app.list.Typed {
    WC_SESSION;

    override fun getType(): Int = ordinal
}
