/*
 * Stand-in for the maker's network library call, under the renamed package the code uses (app.network.Call).
 */
package app.network;

import java.io.IOException;

/** One prepared request; execute() sends it and blocks until the response is in. */
public interface Call<T> {
    HttpResponse<T> execute() throws IOException;
}
