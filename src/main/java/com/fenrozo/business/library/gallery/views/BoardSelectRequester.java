/*
 * Sends the chosen grade and board in a ChangeAllBooksSelectReq over the RxJava service call, and
 * maps each reply through BoardSelectMapper into a tagged success flag for the board selector
 * page.
 */
package com.fenrozo.business.library.gallery.views;

import com.welsato.h.library.proto.PB_Library$ChangeAllBooksSelectReq;
import com.welsato.h.service.proto.Pb_In_Service;

import app.board.grade.ZenriLioResponse;
import app.board.grade.ZenriLioSource;

import io.reactivex.Observable;

public final class BoardSelectRequester implements ZenriLioSource<String> {
    @Override
    public Observable<ZenriLioResponse<String>> fetchPage(int grade, int board) {
        PB_Library$ChangeAllBooksSelectReq request = new PB_Library$ChangeAllBooksSelectReq();
        request.grade = grade;
        request.board = board;
        return Pb_In_Service.changeAllBooksSelectRxJava(request).map(BoardSelectMapper.INSTANCE);
    }
}
