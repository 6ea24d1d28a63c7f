/*
 * Base RecyclerView holder whose recycle and bind are empty hooks that subclasses may override.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.transfer.items.ActionEventB;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public void recycle() {
    }

    public void bind(ActionEventB event) {
    }
}
