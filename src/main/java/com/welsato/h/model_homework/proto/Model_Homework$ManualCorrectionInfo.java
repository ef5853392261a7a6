package com.welsato.h.model_homework.proto;

import com.welsato.h.model_comm.proto.Model_Common$Audio;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.stroke.proto.PB_Stroke$StrokeInfo;

import app.sdk.rpc.proto.ProtoField;
import app.sdk.rpc.proto.ProtoField.Tag;

import java.io.Serializable;
import java.util.List;

/**
 * Scan images, audio, strokes and item annotations for one manually corrected page. Fields are not
 * declared in id order, so keep each id as is when moving or adding fields.
 */
public final class Model_Homework$ManualCorrectionInfo implements Serializable {

    /**
     * 页 id
     */
    @ProtoField(id = 2)
    public long pageId;

    /**
     * 作业 id
     */
    @ProtoField(id = 1)
    public long homeworkId;

    /**
     * 扫描图片文件
     */
    @ProtoField(id = 3, tag = Tag.REPEATED)
    public List<Model_Common$Image> images;

    /**
     * 笔迹
     */
    @ProtoField(id = 5)
    public PB_Stroke$StrokeInfo strokeInfo;

    /**
     * 音频
     */
    @ProtoField(id = 4, tag = Tag.REPEATED)
    public List<Model_Common$Audio> audios;

    /**
     * 题目标注
     */
    @ProtoField(id = 6, tag = Tag.REPEATED)
    public List<Model_Homework$ItemAnnotation> itemAnnotation;

    /**
     * Fixed at 0; changing it stops earlier serialized instances from deserializing.
     */
    public static final long serialVersionUID = 0L;
}
