package app.component3;

/** The parent graph the swap details' component task is built from (app.payment.PaymentTask); app.di2.AppComponent is the one graph. */
public interface PaymentComponent {
}
