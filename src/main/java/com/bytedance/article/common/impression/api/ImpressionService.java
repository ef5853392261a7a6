/*
 * Service interface for reporting batched impressions of a group with extra JSON, marking a
 * session start from a click timestamp, and handing ImpressionBatch lists off for saving.
 */
package com.bytedance.article.common.impression.api;

import com.bytedance.news.common.service.manager.IService;

import app.exposure.model.ImpressionBatch;

import java.util.List;

import org.json.JSONObject;

public interface ImpressionService extends IService {
    void onLogSessionBatchImpression(long groupId, String originGroupId, JSONObject extra);
    void onLogSessionStart(long clickTimeStamp);
    void saveImpressionDataToDBAsync(List<ImpressionBatch> batches);
}
