package com.welsato.h.model_item_search.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * A single-question image search: its status (200, 404, 500), the tutor-authority code, the image,
 * the recognised text, the solutions found and the recommended books.
 */
public final class Model_ItemSearch$ItemSearch implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 2)
    public int status;
    @ProtoField(id = 3)
    public int code;
    @ProtoField(id = 4)
    public String image;
    @ProtoField(id = 5, tag = ProtoField.Tag.REPEATED)
    public List<Model_Item$Item> items;
    @ProtoField(id = 6, tag = ProtoField.Tag.REPEATED)
    public List<Model_Library$Textbook> recommendBooks;
    @ProtoField(id = 7)
    public String editDistanceInfo;
    @ProtoField(id = 8)
    public String ocrText;
    @ProtoField(id = 9)
    public int ocrResult;
}
