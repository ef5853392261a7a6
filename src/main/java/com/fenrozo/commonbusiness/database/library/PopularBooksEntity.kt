/*
 * Bundles books paired with Int keys (a book may be null), subject and grade trees, reassignable
 * all-books grade and board ids, and the user's selected grade boards.
 */
package com.fenrozo.commonbusiness.database.library

import app.bookcatalog.BookEntity
import app.bookcatalog.GradeBoard
import app.bookcatalog.GradeTree
import app.bookcatalog.SubjectTree

data class PopularBooksEntity(
    val books: MutableList<Pair<Int, BookEntity?>>,
    val subjectTrees: ArrayList<SubjectTree>,
    val gradeTrees: ArrayList<GradeTree>,
    var allBooksGradeId: Int,
    var allBooksBoardId: Int,
    val userSelectGradeBoard: MutableList<GradeBoard>
)
