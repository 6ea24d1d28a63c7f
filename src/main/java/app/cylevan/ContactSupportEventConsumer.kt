/*
 * Casts each emitted value to SetAssetResult and sends the view model a SetAssetFailed or
 * SetAssetEvent action carrying its value.
 */
package app.cylevan

class ContactSupportEventConsumer<T : Any>(private val owner: SendViewModel) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T) {
        when (val result = value as SetAssetResult) {
            is SetAssetResult.Failed -> owner.sendAction(SetAssetFailed(result.value))
            is SetAssetResult.Succeeded -> owner.sendAction(SetAssetEvent(result.value))
        }
    }
}
