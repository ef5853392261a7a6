package com.welsato.h.model_item_search.proto;

import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * A single-question image search: its status (200, 404, 500), the tutor-authority code, the image,
 * the recognised text, the solutions found and the recommended books.
 */
public final class Model_ItemSearch$ItemSearch implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long searchId;
    @e(id = 2)
    public int status;
    @e(id = 3)
    public int code;
    @e(id = 4)
    public String image;
    @e(id = 5, tag = e.a.REPEATED)
    public List<Model_Item$Item> items;
    @e(id = 6, tag = e.a.REPEATED)
    public List<Model_Library$Textbook> recommendBooks;
    @e(id = 7)
    public String editDistanceInfo;
    @e(id = 8)
    public String ocrText;
    @e(id = 9)
    public int ocrResult;
}
