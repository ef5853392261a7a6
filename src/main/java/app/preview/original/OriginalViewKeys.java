/*
 * Returns constant strings for the view name and submit key, so every call gives the same values.
 */
package app.preview.original;

import app.preview.contract.ViewKeys;

/**
 * key管理类
 */
public final class OriginalViewKeys implements ViewKeys{

    @Override
    public String getViewName() {
        return "OriginalQuestionView";
    }


    @Override
    public String getSubmitKey() {
        return "original_submit_picture";
    }

}
