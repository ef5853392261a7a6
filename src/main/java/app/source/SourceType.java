/*
 * Enumerates source kinds: the default source and a library source.
 */
package app.source;

public enum SourceType {
    DEFAULT,    //默认来源
    LIBRARY,
}
