/*
 * Empty interface used as a type; ShareChannelAdapter casts its instance to SharePresenter.
 */
package app.feed.presenter;

public interface ItemMarker {}
