package app.route;

import quotes.QuoteFlowable;

public interface Router {
    QuoteFlowable resolve(String target);
}
