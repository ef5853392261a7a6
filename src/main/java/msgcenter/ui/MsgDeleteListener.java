package msgcenter.ui;

/**
 * Declares no methods. confirmDelete passes it to refresh.
 */
public interface MsgDeleteListener {
}
