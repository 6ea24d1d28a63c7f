/*
 * Base RecyclerView holder: subclasses must implement binding of a LoadingItemModel, and clear
 * does nothing unless overridden.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(LoadingItemModel data);
    public void clear() {}
}
