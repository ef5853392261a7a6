/*
 * Chainable setters for trace and parent ids, each returning a ChainSpan.
 */
package app.trace.span;

/**
 * Span链
 */
public interface SpanChain {
    ChainSpan setTraceId(long traceId);

    ChainSpan setParentId(long parentId);

}
