/*
 * The page search nests down to solutions: page holds ItemResult entries, and each pairs a
 * CutFrame of SSPoint fractions with its own Model_Item$Item list.
 */
package com.welsato.h.model_item_search.proto;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * A whole-page image search: like Model_ItemSearch$ItemSearch, with the questions cut from the page
 * in page.
 */
public final class Model_ItemSearch$PageSearchResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long searchId;
    /**
     * Unlike Model_ItemSearch$ItemSearch, there is no tutor-authority code field beside this
     * status.
     */
    @e(id = 2)
    public int status;
    @e(id = 3)
    public String image;
    @e(id = 4, tag = e.a.REPEATED)
    public List<Model_Library$Textbook> recommendBooks;
    @e(id = 5)
    public String editDistanceInfo;
    @e(id = 6)
    public String ocrText;
    @e(id = 7)
    public int ocrResult;
    @e(id = 8)
    public Model_ItemSearch$SSImageSearchPage page;
}
