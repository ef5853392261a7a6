package app.item.data;

/**
 * The question content of an item as lists show it: its text.
 */
public final class ItemContent {
    public String text;
}
