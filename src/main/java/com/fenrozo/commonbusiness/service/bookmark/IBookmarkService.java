/*
 * Bookmark contract: collect or uncollect a solution by id along with subject, source, grade,
 * trace record, extra JSON and a tracking handler, and supply two bookmark Fragments.
 */
package com.fenrozo.commonbusiness.service.bookmark;

import androidx.fragment.app.Fragment;

import tracking.page.TrackHandler;

import org.json.JSONObject;

public interface IBookmarkService {

    /**
     * Same parameter list as unCollectSolution; the trace record is typed Object, so its shape is
     * left to each implementation.
     */
    void collectSolution(long solutionId, int subjectId,
                         int source,
                         int gradeLevel,
                         Object traceIdRecord,
                         JSONObject jsonObject,
                         TrackHandler handler);

    void unCollectSolution(long solutionId, int subjectId, int source,
                           int gradeLevel, Object traceIdRecord,
                           JSONObject jsonObject,
                           TrackHandler handler);

    Fragment getBookmarkFragment();

    Fragment getBookmarkListFragment();
}
