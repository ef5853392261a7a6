package com.fenrozo.business.main.init;

import androidx.core.content.ContextCompat;
import app.homework.solve.R;
import com.bytedance.common.utility.Logger;
import app.integration.QuestionRenderConfig;
import app.base.BaseApplication;
import common.render.latex.atom.view.engine.AppContext;
import com.outline.text.builder.LogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Configures and initializes the shared question renderer, then logs how long setup took in
 * milliseconds.
 */
public final class QuestionRenderTaskAction extends Lambda implements Function0 {

    public static final QuestionRenderTaskAction INSTANCE = new QuestionRenderTaskAction();

    public QuestionRenderTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Config is set first, then the enabled flag and color, all before init is called.
        AppContext.renderer.setConfig(new QuestionRenderConfig());
        // The logged time covers the setters and init. For example, a start of 1000 and an end of
        // 1040 logs 40.
        long initStartTime = System.currentTimeMillis();
        AppContext.renderer.setEnabled(false);
        AppContext.renderer.setColor(ContextCompat.getColor(BaseApplication.Companion.get(), R.color.jb));
        AppContext.renderer.init(BaseApplication.Companion.get());
        long initEndTime = System.currentTimeMillis();
        Logger.d("InitQuestionRenderTask", LogBuilder.begin(":initTime:").append(initEndTime - initStartTime).toString());
        return Unit.INSTANCE;
    }
}
