package app.msgcenter.fetch;

/**
 * Declares no methods, so it adds no behaviour to an implementing class.
 */
public interface MsgFetchCallback {
}
