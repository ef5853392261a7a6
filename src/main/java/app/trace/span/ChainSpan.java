package app.trace.span;

/**
 * 支持使用链式方法设置更多的关联树信息，区别于[{@link SpanRecorder}]，
 * [{@link SpanRecorder#recordSpan(long, long)}]应在最终使用。
 *
 */
public interface ChainSpan extends SpanChain {
}
