/*
 * Base adapter item that carries one content module, set once in the constructor and returned by
 * getContent.
 */
package app.learn.maintab.conceptvideo;

import app.feed.presenter.AdapterItem;

import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;

public abstract class ContentItem extends AdapterItem {
    public final PB_Learning_In$ContentModule module;

    public final PB_Learning_In$ContentModule getContent() {
        return this.module;
    }

    public ContentItem(PB_Learning_In$ContentModule module) {
        this.module = module;
    }
}
