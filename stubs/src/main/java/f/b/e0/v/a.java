/*
 * Stand-in for the maker's RPC SDK settings API (obfuscated f.b.e0.v.a): the call the settings
 * fetcher makes through the RPC service factory f.b.e0.o.
 */
package f.b.e0.v;

import java.util.Map;

/** Settings API: a GET of url with params as the query, answered as type. */
public interface a {
    <T> T a(String url, Map<String, String> params, Class<T> type) throws Exception;
}
