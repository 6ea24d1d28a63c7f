/*
 * Adapts one held object to two callback shapes: trimming two lists through an AdaWalletSync into
 * AddressSets, or marking a preview stream as streaming.
 */
package R

import androidx.camera.view.PreviewStreamStateObserver
import androidx.camera.view.PreviewView
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import app.transform.ApplyFunction
import app.wallet.ada.AdaWalletSync

class ResultAdapter(private val h: Any):ApplyFunction,BiFunctionStep<Any, Any, Any>{
    override fun apply(t:Any,u:Any):Any {
        val t=t as List<*>
        val r=u as List<*>
        // Each apply casts h to a different type, so h must suit whichever method is called or a
        // ClassCastException follows.
        h as AdaWalletSync
        val inSet=h.trimUnused(t)
        val outSet=h.trimUnused(r)
        return AdaWalletSync.AddressSets(inSet,outSet)
    }

    override fun apply(t:Any?):Any? {
        t as Void?
        (h as PreviewStreamStateObserver).updatePreviewStreamState(PreviewView.StreamState.STREAMING)
        return null
    }
}
