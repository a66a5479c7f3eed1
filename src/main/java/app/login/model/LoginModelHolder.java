/*
 * Wraps one CommonLoginModel, given at construction and exposed through a public field and a
 * getter.
 */
package app.login.model;

import com.android.tbding.module.login.model.CommonLoginModel;

public final class LoginModelHolder {

    public CommonLoginModel model;

    public LoginModelHolder(CommonLoginModel model) {
        this.model = model;
    }

    public final CommonLoginModel getModel() {
        return model;
    }
}
