package com.welsato.h.ss_settings.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Filter settings of the question square, handed to the square service: the grades and the
 * subjects its questions can be filtered by.
 */
public final class PB_SS_Settings$SSUgcPublicFilterConf implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Integer> grades;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Integer> subjects;
}
