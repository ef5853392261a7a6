package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_library.proto.Model_Library$GradeAndBoard;
import com.welsato.h.model_library.proto.Model_Library$LibraryGradeTree;
import com.welsato.h.model_library.proto.Model_Library$LibrarySubjectTree;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.welsato.h.model_library.proto.Model_Library$UserIndexSelect;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The popular books of the home screen; the app turns it into a popular-books entity: one book
 * per subject (a book id of 0 means none picked), the subject and grade trees the selectors offer,
 * the user's grade and board per subject, and the grade and board of the all-books page.
 */
public final class PB_Library$GetIndexPopularBooksResp implements Serializable {

    public static final long serialVersionUID = 0;
    /** Subject id to the book shown for it. */
    @e(id = 1)
    public Map<Integer, Model_Library$Textbook> subjectBooks;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Model_Library$LibrarySubjectTree> subjectTrees;
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Library$LibraryGradeTree> gradeTrees;
    @e(id = 4)
    public Model_Library$UserIndexSelect userIndexSelect;
    @e(id = 5)
    public Model_Library$GradeAndBoard allBooksSelect;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
