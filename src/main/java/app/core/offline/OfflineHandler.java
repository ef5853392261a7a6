package app.core.offline;

/**
 * One source of offline web resources the offline config lists.
 */
public interface OfflineHandler {
}
