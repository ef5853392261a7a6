/*
 * Resumes the ask flow after a login: on success it reaches the presenter through the held
 * LoginCallbackOwner and, if an image key is set, submits it with source 1 and a newly built
 * success URL. Failure does nothing.
 */
package app.solve.guide.popup;

import com.fenrozo.commonbusiness.service.account.LoginAction;

public final class LoginActionCallback implements LoginAction {
    public final UgcQuestionPresenter.LoginCallbackOwner presenter;

    public LoginActionCallback(UgcQuestionPresenter.LoginCallbackOwner loginCallbackOwner) {
        this.presenter = loginCallbackOwner;
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess() {
        String imageKey = this.presenter.presenter.getImageKey();
        if (imageKey != null) {
            UgcQuestionPresenter owner = this.presenter.presenter;
            owner.submitQuestion(imageKey, owner.buildSuccessUrl(), this.presenter.trackHandler, 1);
        }
    }
}
