/*
 * Service interface through which callers obtain an ImpressionConfig.
 */
package com.bytedance.article.common.impression.api;

import com.bytedance.news.common.service.manager.IService;

import app.exposure.service.ImpressionConfig;

public interface IImpressionConfig extends IService {
    ImpressionConfig getConfig();
}
