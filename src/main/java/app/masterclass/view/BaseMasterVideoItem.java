/*
 * Adapter item that carries one master video detail response, fixed at construction and readable
 * through the public field or the getter.
 */
package app.masterclass.view;

import app.feed.presenter.AdapterItem;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;

public abstract class BaseMasterVideoItem extends AdapterItem {
    public final PB_Learning_In$GetMasterVideoDetailResp resp;

    public BaseMasterVideoItem(PB_Learning_In$GetMasterVideoDetailResp resp) {
        this.resp = resp;
    }

    public final PB_Learning_In$GetMasterVideoDetailResp getResp() {
        return this.resp;
    }
}
