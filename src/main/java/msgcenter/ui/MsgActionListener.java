package msgcenter.ui;

/**
 * Declares no methods. deleteMsgs passes it to loadMore.
 */
public interface MsgActionListener {
}
