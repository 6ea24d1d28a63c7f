/*
 * Holds one Gson instance in a public final field.
 */
package app.coin;

import com.google.gson.Gson;

public final class GsonHolder {

    public final Gson gson;

    public GsonHolder(Gson gson) {
        this.gson = gson;
    }

}
