/*
 * Bundles the manual correction input for one homework page: scanned images, audio clips, a stroke
 * record and item annotations, keyed by homeworkId and pageId.
 */
package com.welsato.h.model_homework.proto;

import com.welsato.h.model_comm.proto.Model_Common$Audio;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.stroke.proto.PB_Stroke$StrokeInfo;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * The e ids do not follow declaration order: pageId carries 2 and homeworkId carries 1. The three
 * list fields have no initializer and stay null until assigned.
 */
public final class Model_Homework$ManualCorrectionInfo implements Serializable {

    /**
     * 页 id
     */
    @e(id = 2)
    public long pageId;

    /**
     * 作业 id
     */
    @e(id = 1)
    public long homeworkId;

    /**
     * 扫描图片文件
     */
    @e(id = 3, tag = e.a.REPEATED)
    public List<Model_Common$Image> images;

    /**
     * 笔迹
     */
    @e(id = 5)
    public PB_Stroke$StrokeInfo strokeInfo;

    /**
     * 音频
     */
    @e(id = 4, tag = e.a.REPEATED)
    public List<Model_Common$Audio> audios;

    /**
     * 题目标注
     */
    @e(id = 6, tag = e.a.REPEATED)
    public List<Model_Homework$ItemAnnotation> itemAnnotation;

    public static final long serialVersionUID = 0L;
}
