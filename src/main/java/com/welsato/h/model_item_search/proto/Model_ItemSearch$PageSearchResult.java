package com.welsato.h.model_item_search.proto;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * A whole-page image search: like Model_ItemSearch$ItemSearch, with the questions cut from the page
 * in page.
 */
public final class Model_ItemSearch$PageSearchResult implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 2)
    public int status;
    @ProtoField(id = 3)
    public String image;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Model_Library$Textbook> recommendBooks;
    @ProtoField(id = 5)
    public String editDistanceInfo;
    @ProtoField(id = 6)
    public String ocrText;
    @ProtoField(id = 7)
    public int ocrResult;
    @ProtoField(id = 8)
    public Model_ItemSearch$SSImageSearchPage page;
}
