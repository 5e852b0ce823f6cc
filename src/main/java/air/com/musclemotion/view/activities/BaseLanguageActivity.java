/*
 * A language screen finds its language rows by id in the subclass's layout and tracks two codes.
 * initialLanguage is set by changeInitialLanguage, and selectedLanguage is changed by taps.
 * isLanguageChanged compares the two, and saveLanguageToApp applies a code to the default locale
 * and to the texts before the presenter saves it. Rows absent from the layout are skipped, and the
 * German and Korean rows are hidden when AppUtils says they can't be used.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBaseLanguagePA;
import air.com.musclemotion.interfaces.view.IBaseLanguageVA;
import air.com.musclemotion.utils.AppUtils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A screen whose texts follow the chosen language. The language rows of its layout (if it has
 * them) let the user pick another; the pick counts as a change until it is saved.
 */
public abstract class BaseLanguageActivity extends BaseViewActivity<IBaseLanguagePA.VA> implements IBaseLanguageVA {

    /**
     * Holds only the available rows that exist in the layout, in the order they were added in
     * onCreate.
     */
    private final List<LanguageModel> languagesModels = new ArrayList<>();
    /**
     * Both codes stay null until changeInitialLanguage or a tap sets them.
     */
    @Nullable
    private String initialLanguage;
    @Nullable
    private String selectedLanguage;

    public abstract void updateLanguageLabel(@NonNull String language);

    public abstract void applyTexts(@Nullable Resources resources);

    @NonNull
    public abstract String getScreenName();

    @NonNull
    public abstract String getAnalyticsName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the layout, so the rows can be found here.
        addLanguage("ru", R.id.rus_btn, R.drawable.russia_flag, true);
        addLanguage("en", R.id.en_btn, R.drawable.england_flag, true);
        addLanguage("pt", R.id.pl_btn, R.drawable.brazil_flag, true);
        addLanguage("es", R.id.es_btn, R.drawable.spain_flag, true);
        addLanguage("de", R.id.de_btn, R.drawable.german_flag, AppUtils.canUseGerman());
        addLanguage("ko", R.id.ko_btn, R.drawable.korean_flag, AppUtils.canUseKorean());
        // The first texts come from the activity's own resources, in the locale it started with.
        applyTexts(getResources());
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.logScreenLaunch(this, getScreenName(), getAnalyticsName());
    }

    private void addLanguage(String code, int rowId, @DrawableRes int flag, boolean isAvailable) {
        View row = findViewById(rowId);
        // A layout without this row leaves the language out entirely.
        if (row == null) {
            return;
        }
        if (isAvailable) {
            languagesModels.add(new LanguageModel(code, row, flag));
        } else {
            // Hidden and given no model, so it can never be selected.
            row.setVisibility(View.GONE);
        }
    }

    public List<LanguageModel> getLanguagesModels() {
        return languagesModels;
    }

    public boolean isLanguageChanged() {
        // Starting on en and tapping de gives true, and tapping en again gives false. With nothing
        // selected yet it is false.
        return selectedLanguage != null && !selectedLanguage.equals(initialLanguage);
    }

    @Nullable
    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    /**
     * The language the screen starts with; an empty one is taken from the settings.
     */
    public void changeInitialLanguage(@Nullable String language) {
        if (language == null || language.isEmpty()) {
            // When no language is saved under sp_language, AppUtils' default language is used.
            language = App.getApp().getPreferences().getString("sp_language", AppUtils.getDefaultLanguage());
        }
        initialLanguage = language;
        // Selecting also updates the label and the row colors, while isLanguageChanged stays false
        // because both codes now match.
        selectLanguage(language);
    }

    public String getLanguageByCode(String languageCode) {
        // null, unknown codes and en itself all fall through to the English name.
        switch (languageCode == null ? "" : languageCode) {
            case "ru":
                return getString(R.string.ru);
            case "pt":
                return getString(R.string.pt);
            case "es":
                return getString(R.string.es);
            case "de":
                return getString(R.string.de);
            case "ko":
                return getString(R.string.ko);
            default:
                return getString(R.string.en);
        }
    }

    /**
     * Applies the language to the app and hands it to the presenter to save.
     */
    public void saveLanguageToApp(String languageCode) {
        Locale locale = new Locale(languageCode);
        // Changes the default locale for the whole process, not only for this screen.
        Locale.setDefault(locale);
        // Works on a copy, so the activity's own configuration is left as it was; only the texts
        // applied from the new context use the new locale.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        applyTexts(createConfigurationContext(config).getResources());
        // With no presenter, the language is shown but not saved.
        if (getPresenter() != null) {
            getPresenter().saveLanguage(languageCode);
        }
    }

    private void selectLanguage(String languageCode) {
        selectedLanguage = languageCode;
        // The label is updated even when the code matches no row.
        updateLanguageLabel(languageCode);
        for (LanguageModel model : languagesModels) {
            // The row with this code takes the selected text color and the rest take the normal
            // one; with an unknown code no row is marked.
            boolean isSelected = model.languageCode.equals(languageCode);
            model.container.setBackgroundColor(isSelected
                    ? ContextCompat.getColor(this, R.color.transparent) : Color.TRANSPARENT);
            model.nameView.setTextColor(isSelected
                    ? ContextCompat.getColor(this, R.color.selected_language_text) : ContextCompat.getColor(this, R.color.language_text));
        }
    }

    /**
     * One language row: its flag and name; a tap selects it.
     */
    public class LanguageModel {
        /**
         * The class is inner, not static, because it calls the activity's getLanguageByCode and
         * selectLanguage.
         */
        private final String languageCode;
        private final View container;
        private final TextView nameView;

        /**
         * Fills the row's flag and name at once and wires the tap; the row must contain views with
         * the ids name and flag.
         */
        LanguageModel(String languageCode, View container, @DrawableRes int flag) {
            this.languageCode = languageCode;
            this.container = container;
            this.nameView = container.findViewById(R.id.name);
            ((ImageView) container.findViewById(R.id.flag)).setImageResource(flag);
            nameView.setText(getLanguageByCode(languageCode));
            // A tap only selects; nothing is applied or saved until saveLanguageToApp.
            container.setOnClickListener(v -> selectLanguage(languageCode));
        }

        public View getContainer() {
            return container;
        }
    }
}
