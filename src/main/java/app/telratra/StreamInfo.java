/*
 * Stream id plus a list of StreamEntry items, created empty and non-null.
 */
package app.telratra;

import java.util.ArrayList;

public class StreamInfo {
    public ArrayList<StreamEntry> entries = new ArrayList<>();
    public String streamId;
}
