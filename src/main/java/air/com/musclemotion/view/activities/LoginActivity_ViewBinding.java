/*
 * Finds the six login views in the given source view and stores them in LoginActivity's fields,
 * then sets them back to null on unbind. The one-argument constructor uses the window's decor view
 * as the source. super runs first, so the base binding also holds the target.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Binds the login form; the subclasses' bindings add their own views.
 */
public class LoginActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);
        this.target = target;
        // A missing id makes findRequiredView throw with the quoted field name, so a layout that
        // lacks any of these views cannot open the screen.
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", EditText.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", EditText.class);
        target.loginBtn = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
        target.forgotPasswordView = Utils.findRequiredViewAsType(source, R.id.forgotPasswordView, "field 'forgotPasswordView'", TextView.class);
        target.googleBtn = Utils.findRequiredView(source, R.id.googleBtn, "field 'googleBtn'");
        target.facebookBtn = Utils.findRequiredView(source, R.id.facebookBtn, "field 'facebookBtn'");
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are set to null before super.unbind clears its own target. A second call
        // throws here before reaching the base.
        this.target = null;
        target.emailInput = null;
        target.passwordInput = null;
        target.loginBtn = null;
        target.forgotPasswordView = null;
        target.googleBtn = null;
        target.facebookBtn = null;
        super.unbind();
    }
}
