/*
 * Configures the question rendering context at startup. A QuestionRenderConfig is installed first;
 * the context is then disabled, given a color from resources and initialised with the application,
 * and the time these steps took is logged.
 */
package com.fenrozo.business.main.init;

import androidx.core.content.ContextCompat;
import app.homework.solve.R;
import com.bytedance.common.utility.Logger;
import app.integration.QuestionRenderConfig;
import app.base.BaseApplication;
import latex.atom.platform.AppContext;
import com.outline.text.builder.LogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionRenderTaskAction extends Lambda implements Function0 {

    public static final QuestionRenderTaskAction INSTANCE = new QuestionRenderTaskAction();

    public QuestionRenderTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppContext.instance.setConfig(new QuestionRenderConfig());
        // Timing starts after setConfig, so the logged initTime covers only setEnabled, setColor
        // and initContext, in milliseconds; e.g. 1200 then 1245 logs ":initTime:45".
        long initStartTime = System.currentTimeMillis();
        AppContext.instance.setEnabled(false);
        AppContext.instance.setColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jb));
        AppContext.instance.initContext(BaseApplication.Companion.getInstance());
        long initEndTime = System.currentTimeMillis();
        Logger.d("InitQuestionRenderTask", LogBuilder.begin(":initTime:").append(initEndTime - initStartTime).toString());
        return Unit.INSTANCE;
    }
}
