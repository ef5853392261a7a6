package com.welsato.h.model_popup.proto;

import com.welsato.h.model_feed.proto.Model_Feed$ImageUrl;
import com.welsato.h.model_ops.proto.Model_Ops$ResourceUploadInfo;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Field ids are the wire tags, not the declaration order; endTime is tag 5 although it is declared
 * first. Renumbering an id breaks data written under the old one.
 */
public final class Model_Popup$ClientPopupInfo implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 5)
    public long endTime;

    @ProtoField(id = 2)
    public Model_Feed$ImageUrl image;

    @ProtoField(id = 1)
    public long popupId;

    @ProtoField(id = 4)
    public String reportInfo;

    @ProtoField(id = 3)
    public String scheme;

    @ProtoField(id = 6)
    public String tts;

    @ProtoField(id = 7)
    public Model_Ops$ResourceUploadInfo uploadInfo;
}
