package com.welsato.h.comm_base.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Error part of a response header: code 0 means success, eMessage is the server's message.
 */
public final class PB_Base$BaseError implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int code;
    @e(id = 2)
    public String eMessage;
}
