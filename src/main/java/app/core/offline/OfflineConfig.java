package app.core.offline;

import java.util.ArrayList;
import java.util.List;

/**
 * Which offline sources web requests are tried against, in order.
 */
public class OfflineConfig {
    public List<OfflineHandler> handlers = new ArrayList<>();
}
