/*
 * Immutable holder of a period's display data: a title, a subtitle and an amount as an
 * AssetAppearance.
 */
package app.wallet.details;

import app.asset4.AssetAppearance;

public final class PeriodData {
    public final String title;
    public final String subtitle;
    public final AssetAppearance amount;

    public PeriodData(String title, String subtitle, AssetAppearance amount) {
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
    }
}
