package com.welsato.h.homework.proto;

import java.io.Serializable;

/**
 * One image of a page-search record; no field of it is set in the app.
 */
public final class PB_Homework$HomeworkImage implements Serializable {

    public static final long serialVersionUID = 0;
}
