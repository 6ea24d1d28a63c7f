/*
 * Looks up AdapterDelegates by view type in its delegates field, which the owning adapter must
 * assign first, and routes each bind to the delegate of the holder's view type.
 */
package app.ui.delegates;

import X.j_2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/*
 * Keeps the registered AdapterDelegates by view type and dispatches binding to them.
 * */
public final class DelegateManager<T> {

  /**
   * Shared immutable empty list used in place of null payloads, so delegates never receive null.
   */
  public static final List<Object> emptyList = Collections.emptyList();

  public j_2<AdapterDelegate<T>> delegates;

  public final AdapterDelegate<T> getDelegate(int viewType) {
        return delegates.c(viewType, null);
  }

  public final void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    final AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
    if (delegate == null) {
      throw new NullPointerException("No delegate found for item at position = " + position
              + " for viewType = " + holder.getItemViewType());
    }
    if (payloads == null) {
      payloads = emptyList;
    }
    delegate.onBindViewHolder(items, position, holder, payloads);
  }
}
