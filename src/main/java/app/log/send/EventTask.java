package app.log.send;

import app.log.send.event.EventRecord;

/**
 * Sends one event at once, outside the batches.
 */
public class EventTask extends LogTask {
    public EventRecord record;
}
