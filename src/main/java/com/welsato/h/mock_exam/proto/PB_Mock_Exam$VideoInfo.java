/*
 * Serializable holder of one video's metadata: vid, cover URL, title, a videoModel string and a
 * long duration.
 */
package com.welsato.h.mock_exam.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Mock_Exam$VideoInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 2)
    public String coverUrl;
    @e(id = 5)
    public long duration;
    @e(id = 4)
    public String title;
    @e(id = 1)
    public String vid;
    @e(id = 3)
    public String videoModel;
}
