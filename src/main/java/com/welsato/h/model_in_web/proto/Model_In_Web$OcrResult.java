/*
 * Serializable result that groups two Model_Common$Image values, image and markedImage, with a
 * text string and a list of Model_In_Web$Chart entries.
 */
package com.welsato.h.model_in_web.proto;

import com.welsato.h.model_comm.proto.Model_Common$Image;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_In_Web$OcrResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 2,
            tag = e.a.REPEATED
    )
    public List<Model_In_Web$Chart> charts;
    @e(
            id = 3
    )
    public String text;
    @e(
            id = 1
    )
    public Model_Common$Image image;
    @e(
            id = 4
    )
    public Model_Common$Image markedImage;
}
