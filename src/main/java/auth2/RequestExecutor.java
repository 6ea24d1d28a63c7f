/*
 * Runs an HTTP request over a given route with both contexts, returning the response or failing
 * with an I/O or authentication exception.
 */
package auth2;

import httpcontext.HttpContext;
import routing.HttpRoute;
import httpcore.ExecutionContext;
import httpcore.HttpRequest;
import httpcore.HttpResponse;
import httpbase.AuthException;

import java.io.IOException;

public interface RequestExecutor {

    HttpResponse execute(HttpRoute route, HttpRequest request, HttpContext context, ExecutionContext execContext)
            throws IOException, AuthException;
}
