/*
 * Returns two constant strings through the ViewKeys contract: a submit key and a view name.
 * Neither depends on any state.
 */
package app.question.original;

import app.preview.contract.ViewKeys;

public final class OriginalSubmitStats implements ViewKeys {
    @Override // app.preview.contract.ViewKeys
    public String getSubmitKey() {
        return "original_submit_picture";
    }

    @Override // app.preview.contract.ViewKeys
    public String getViewName() {
        return "OriginalQuestionActivity";
    }
}
