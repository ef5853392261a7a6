/*
 * Serializable pair of an int reason id and a description text; the quit reason list response
 * carries these.
 */
package com.welsato.h.practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Practice$QuizQuitReason implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int reasonId;
    @e(id = 2)
    public String reasonDesc;
}
