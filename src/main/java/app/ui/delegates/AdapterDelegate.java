package app.ui.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

import java.util.List;

/*
 * Creates and binds the views of one view type. Instances are registered with a DelegateManager.
 * */
public abstract class AdapterDelegate<T> {

    /**
     * Should return true only for items this delegate renders. The adapter asks delegates in the
     * registry's order and the first true wins, so an overlapping earlier check shadows a later
     * one.
     */
    public abstract boolean isForViewType(int position, List items);

    /**
     * Create a new ViewHolder.
     * Link relevant views to the ViewHolder fields.
     */
    public abstract BindingHolder<?> onCreateViewHolder(ViewGroup viewGroup);

    /**
     * Binds the View and ViewHolder together.
     */
    public abstract void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    /**
     * called when the view is attached to the window.
     */
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {}

    /**
     * called when the view is detached from the window.
     */
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {}

    /**
     * Called when a view created by this adapter has been recycled.
     */
    public void onViewRecycled(RecyclerView.ViewHolder holder) {}

    /**
     * Called when a view created by this adapter could not be recycled.
     */
    public void onFailedToRecycleView(RecyclerView.ViewHolder holder) {}
}
