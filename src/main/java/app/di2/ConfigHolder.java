/*
 * Holds a text value, two BigDecimal amounts and a Long as public mutable fields, next to the app
 * and connection components it is given.
 */
package app.di2;

import java.math.BigDecimal;

public final class ConfigHolder {
    public String text;
    public BigDecimal firstAmount;
    public BigDecimal secondAmount;
    public Long longValue;
    public final AppComponent component;
    public final ConnectionComponent connectionComponent;

    public ConfigHolder(AppComponent component, MainComponent parentComponent, ConnectionComponent connectionComponent) {
        this.component = component;
        this.connectionComponent = connectionComponent;
    }
}
