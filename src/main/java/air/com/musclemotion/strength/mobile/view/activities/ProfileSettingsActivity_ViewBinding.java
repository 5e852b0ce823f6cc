/*
 * Butter Knife binding for ProfileSettingsActivity: the constructor finds each required view under
 * the source view, writes it into the activity's fields and attaches debounced click listeners
 * that call activity methods, and unbind undoes both. The four click sources are also kept here so
 * unbind can detach their listeners, and unbind works only once.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.view.activities.BaseViewActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class ProfileSettingsActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    /**
     * Set at construction and cleared by unbind; null here marks the bindings as already released.
     */
    private ProfileSettingsActivity target;

    /**
     * Views that received click listeners, held only so unbind can set their listeners back to
     * null.
     */
    private View avatarClickable;
    private View forgotLabelClickable;
    private View changePictureClickable;
    private View languageClickable;

    @UiThread
    public ProfileSettingsActivity_ViewBinding(ProfileSettingsActivity target) {
        // Uses the window's decor view as the search root, so views are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileSettingsActivity_ViewBinding(final ProfileSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with an exception naming this description string if the id is
        // absent from the layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        View view;
        // The avatar view is looked up once and used twice: as the avatar field and as a click
        // source for changePicture.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'changePicture'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
        avatarClickable = view;
        // The debouncing listener ignores further clicks until the main looper handles its next
        // message, so a fast double tap calls changePicture once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changePicture();
            }
        });
        target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", TextView.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextView.class);
        target.languageInput = Utils.findRequiredViewAsType(source, R.id.language_input, "field 'languageInput'", TextView.class);
        target.selectedLanguageArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'selectedLanguageArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.forgot_label, "field 'forgotLabel' and method 'showForgetPassScreen'");
        target.forgotLabel = Utils.castView(view, R.id.forgot_label, "field 'forgotLabel'", TextView.class);
        forgotLabelClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showForgetPassScreen();
            }
        });
        target.avatarProgress = Utils.findRequiredViewAsType(source, R.id.avatarProgress, "field 'avatarProgress'", ProgressBar.class);
        target.deleteAccountBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteAccountBtn'", MaterialButton.class);
        // The pen icon has no field; it is bound only for its click, which calls the same
        // changePicture as the avatar.
        view = Utils.findRequiredView(source, R.id.pen_avatar, "method 'changePicture'");
        changePictureClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.selected_language_container, "method 'updateLanguagesListVisibility'");
        languageClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.updateLanguagesListVisibility();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileSettingsActivity target = this.target;
        // A second unbind call fails here instead of reaching the nulled click views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scrollView = null;
        target.avatar = null;
        target.nameInput = null;
        target.emailInput = null;
        target.languageInput = null;
        target.selectedLanguageArrow = null;
        target.forgotLabel = null;
        target.avatarProgress = null;
        target.deleteAccountBtn = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        avatarClickable.setOnClickListener(null);
        avatarClickable = null;
        forgotLabelClickable.setOnClickListener(null);
        forgotLabelClickable = null;
        changePictureClickable.setOnClickListener(null);
        changePictureClickable = null;
        languageClickable.setOnClickListener(null);
        languageClickable = null;

        super.unbind();
    }
}
