/*
 * RecyclerView adapter whose items live in an AsyncListDiffer and whose per-type work is done by
 * AdapterDelegates held in a DelegateManager. The constructor gives each delegate a view type no
 * other delegate holds, in varargs order. getItemViewType asks the delegates in turn which one
 * claims a position, onCreateViewHolder looks that type back up to build the holder, and binding
 * plus the attach, detach and recycle callbacks are routed by the holder's view type. A position
 * or view type with no delegate ends in a NullPointerException.
 */
package app.ui.delegates;

import X.j_2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/*
 * Adapter that hands every view type to its registered AdapterDelegate and keeps the items in an AsyncListDiffer.
 * */
public final class DelegateAdapter<T> extends RecyclerView.Adapter {

  /**
   * The constructor assigns its delegates field right after creating it; the registration loop and
   * every later lookup read that field, so this must stay the first step.
   */
  public final DelegateManager<List<T>> delegateManager;
  /**
   * Supplies every position and the item count; AdapterListUpdateCallback(this) turns the differ's
   * computed updates into notify calls on this adapter.
   */
  public final AsyncListDiffer<T> differ;

  @SafeVarargs
  public DelegateAdapter(AsyncDifferConfig config, @NonNull AdapterDelegate<List<T>>... delegates) {
    super();
      differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    this.delegateManager = new DelegateManager<>();
    delegateManager.delegates = new j_2<AdapterDelegate<List<T>>>();
    for (int i = 0; i < delegates.length; i++) {
      AdapterDelegate<List<T>> adapterDelegate = delegates[i];
      final var anotherDelegate = delegateManager.delegates;
      // The probe starts at s and climbs past each type a delegate is already found for; e.g. with
      // s at 0 and types 0 and 1 taken, the delegate gets 2.
      int viewType = anotherDelegate.s;
      // Find a non-used viewType
      while (anotherDelegate.c(viewType, null) != null) {
        viewType++;
        // 2147483646 is Integer.MAX_VALUE - 1, kept for a fallback delegate, so the search gives
        // up on reaching it.
        if (viewType == 2147483646) {
          throw new IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. It seems that there "
                  + "are no more free and unused view type integers left to add another AdapterDelegate.");
        }
      }
      // A null entry aborts construction, so no adapter is returned even though earlier delegates
      // were already registered.
      if (adapterDelegate == null) {
        throw new NullPointerException("AdapterDelegate is null!");
      }
      if (viewType == 2147483646) {
        throw new IllegalArgumentException("The view type = 2147483646"
                + " is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type.");
      }
        var delegates1 = anotherDelegate;
        if (delegates1.c(viewType, null) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = " + viewType
                    + ". Already registered AdapterDelegate is " + delegates1.c(viewType, null));
        }
      anotherDelegate.e(viewType, adapterDelegate);
    }
  }

  @Override public int getItemViewType(int position) {
    List<T> items = differ.getCurrentList();
    if (items == null) {
      throw new NullPointerException("Items datasource is null!");
    }
    j_2<AdapterDelegate<List<T>>> registered = delegateManager.delegates;
    int size = registered.s;
    // The first delegate in stored order whose isForViewType accepts the position wins, and the e
    // entry at the same index is its view type.
    for (int i = 0; i < size; i++) {
      if (((AdapterDelegate) registered.q[i]).isForViewType(position, items)) {
        return registered.e[i];
      }
    }
    String message = items instanceof List
            ? "No AdapterDelegate added that matches item=" + items.get(position).toString() + " at position=" + position
            + " in data source" : "No AdapterDelegate added for item at position=" + position + ". items=" + items;
    // There is no default type, so every position must be claimed by some delegate.
    throw new NullPointerException(message);
  }

  @NonNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // viewType came from getItemViewType, so this finds the delegate that claimed the item.
    final AdapterDelegate<List<T>> delegate = delegateManager.getDelegate(viewType);
    if (delegate == null) {
      throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
    }
    return delegate.onCreateViewHolder(viewGroup);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final var items = differ.getCurrentList();
    // Null payloads become an empty list in DelegateManager before the delegate sees them.
    delegateManager.bindViewHolder(items, position, holder, null);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    final var items = differ.getCurrentList();
    delegateManager.bindViewHolder(items, position, holder, payloads);
  }

  /** @return The size of the current list. */
  @Override public int getItemCount() {
      // AsyncListDiffer gives an empty list before any submit, so the count starts at 0.
      final var items = differ.getCurrentList();
        return items.size();
    }

    /**
     * Forwards the recycled holder to the delegate of its view type.
     */
    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // A holder keeps the view type it was created with, so this finds the delegate that built
        // it; the later callbacks use the same lookup.
        final AdapterDelegate<List<T>> delegate = delegateManager.getDelegate(holder.getItemViewType());
        if (delegate == null) {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition()
                    + " for viewType = " + holder.getItemViewType());
        }
        delegate.onViewRecycled(holder);
    }

    /**
     * Forwards the holder to the delegate of its view type; the view is never forced to be recycled.
     */
    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        final AdapterDelegate<List<T>> delegate = delegateManager.getDelegate(holder.getItemViewType());
        if (delegate == null) {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition()
                    + " for viewType = " + holder.getItemViewType());
        }
        delegate.onFailedToRecycleView(holder);
        // False keeps RecyclerView's default of not reusing a view that failed to recycle.
        return false;
    }

    /**
     * Forwards the attached holder to the delegate of its view type.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        final AdapterDelegate<List<T>> delegate = delegateManager.getDelegate(holder.getItemViewType());
        if (delegate == null) {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition()
                    + " for viewType = " + holder.getItemViewType());
        }
        delegate.onViewAttachedToWindow(holder);
    }

    /**
     * Forwards the detached holder to the delegate of its view type.
     */
    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        final AdapterDelegate<List<T>> delegate = delegateManager.getDelegate(holder.getItemViewType());
        if (delegate == null) {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition()
                    + " for viewType = " + holder.getItemViewType());
        }
        delegate.onViewDetachedFromWindow(holder);
    }
}
