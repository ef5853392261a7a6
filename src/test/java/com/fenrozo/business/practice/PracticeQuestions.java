package com.fenrozo.business.practice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.homework.solve.Screen;

import com.welsato.h.mock_exam.proto.PB_Mock_Exam$MockExamItem;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfo;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The three practice questions the practice tests share, their answers as a person gives them, and the marks. */
public final class PracticeQuestions {

    private PracticeQuestions() {
    }

    /** Three questions of practice id, items 1 to 3, whose right options are B, A and C. */
    public static Model_Practice$Practice threeQuestions(long id) {
        Model_Practice$Practice practice = new Model_Practice$Practice();
        practice.id = id;
        practice.grade = 10;
        practice.items = Arrays.asList(question(1, "2 + 2 = ?", "B", "3", "4", "5"),
                question(2, "Capital of Italy?", "A", "Rome", "Milan"), question(3, "We breathe in?", "C", "Neon", "Argon", "Oxygen"));
        return practice;
    }

    /** The same three questions as mock-exam items. */
    public static List<PB_Mock_Exam$MockExamItem> mockItems() {
        List<PB_Mock_Exam$MockExamItem> items = new ArrayList<>();
        for (Model_Practice$PracticeItem question : threeQuestions(0L).items) {
            PB_Mock_Exam$MockExamItem item = new PB_Mock_Exam$MockExamItem();
            item.id = question.id;
            item.structQuestionModel = question.structQuestionModel;
            items.add(item);
        }
        return items;
    }

    /** Answers the three questions as a person does, B, B and C, the second one wrong. */
    public static void answerThree(View screen) {
        Screen.tap(screen, "4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.tap(screen, "Milan");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.tap(screen, "Oxygen");
    }

    /** The server's marks for those answers, item id to its correction: the second wrong. */
    public static Map<Long, Model_Practice$CorrectInfoPack> marks() {
        Map<Long, Model_Practice$CorrectInfoPack> marks = new LinkedHashMap<>();
        marks.put(1L, mark(10, true));
        marks.put(2L, mark(20, false));
        marks.put(3L, mark(30, true));
        return marks;
    }

    /** A choice question of item id whose one answer (id 10 times the item id) is the option keyed answer. */
    private static Model_Practice$PracticeItem question(long id, String text, String answer, String... options) {
        StringBuilder json = new StringBuilder("{\"content\":\"" + text + "\",\"hint\":\"Think it through\",\"options\":[{\"option_id\":1,\"option_values\":[");
        for (int i = 0; i < options.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"key\":\"").append((char) ('A' + i)).append("\",\"value\":\"").append(options[i]).append("\"}");
        }
        json.append("]}],\"answers\":[{\"answer_id\":").append(id * 10).append(",\"answer_res\":[\"").append(answer)
                .append("\"],\"answer_type\":1,\"option_id\":1,\"uid\":0}]}");
        Model_Practice$PracticeItem item = new Model_Practice$PracticeItem();
        item.id = id;
        item.itemType = 1;
        item.structQuestionModel = json.toString();
        return item;
    }

    private static Model_Practice$CorrectInfoPack mark(long answerId, boolean right) {
        Model_Practice$CorrectInfo info = new Model_Practice$CorrectInfo();
        info.answerId = answerId;
        info.correct = right;
        Model_Practice$CorrectInfoPack pack = new Model_Practice$CorrectInfoPack();
        pack.correctInfoList = Collections.singletonList(info);
        return pack;
    }
}
