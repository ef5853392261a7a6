package app.ugc.filter;

import app.base.BaseApplication;
import app.grade.codes.GradeCodes;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.welsato.h.model_comm.proto.Model_Common$EnumSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The grades and subjects the question square can be filtered by, and their display names.
 * Grades are the app's stage codes; subjects are the school subjects questions are asked in.
 * The server's filter settings, once they came, replace these lists.
 */
public final class UgcFilterConfig {
    public static final UgcFilterConfig INSTANCE = new UgcFilterConfig();
    private static volatile List<Integer> serverGrades;
    private static volatile List<Integer> serverSubjects;

    private UgcFilterConfig() {
    }

    /** Takes the server's grades and subjects; an absent or empty list keeps the one served now. */
    public static void update(List<Integer> grades, List<Integer> subjects) {
        if (grades != null && !grades.isEmpty()) {
            serverGrades = new ArrayList<>(grades);
        }
        if (subjects != null && !subjects.isEmpty()) {
            serverSubjects = new ArrayList<>(subjects);
        }
    }

    /** Every grade code, in the app's stage order, or the server's grades. */
    public static List<Integer> getGradeIds() {
        if (serverGrades != null) {
            return new ArrayList<>(serverGrades);
        }
        return new ArrayList<>(GradeCodes.stageCodes.values());
    }

    /** Every subject code, or the server's subjects. */
    public static List<Integer> getSubjectIds() {
        if (serverSubjects != null) {
            return new ArrayList<>(serverSubjects);
        }
        List<Integer> subjects = new ArrayList<>();
        for (Model_Common$EnumSubject subject : Model_Common$EnumSubject.values()) {
            if (subject != Model_Common$EnumSubject.EnumSubject_UNSPECIFIED && subject != Model_Common$EnumSubject.UNRECOGNIZED) {
                subjects.add(subject.value);
            }
        }
        return subjects;
    }

    public static List<Integer> getGrades() {
        return getGradeIds();
    }

    public static List<Integer> getSubjects() {
        return getSubjectIds();
    }

    public static String getGradeName(int grade) {
        return BaseApplication.Companion.getInstance().getString(GradeCodes.findStageResource(grade));
    }

    public static String getSubjectName(int subject) {
        return ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(subject);
    }
}
