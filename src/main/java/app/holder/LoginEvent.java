/*
 * Immutable event carrying the login result model fixed at construction; receivers read it through
 * getLoginModel or the public field.
 */
package app.holder;

import com.android.tbding.module.login.model.CommonLoginModel;

/**
 * Posted once a user is logged in and the session is saved.
 */
public class LoginEvent {

    public final CommonLoginModel loginModel;

    public LoginEvent(CommonLoginModel loginModel) {
        this.loginModel = loginModel;
    }

    public CommonLoginModel getLoginModel() {
        return loginModel;
    }
}
