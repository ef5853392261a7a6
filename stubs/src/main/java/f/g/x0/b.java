/*
 * Stand-in for the maker's Fresco network fetcher, under the short name the code uses (f.g.x0.b).
 * Fetches images over HttpURLConnection through Fresco's own fetcher.
 */
package f.g.x0;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

/** Network fetcher of the image pipeline. */
public class b extends HttpUrlConnectionNetworkFetcher {
}
