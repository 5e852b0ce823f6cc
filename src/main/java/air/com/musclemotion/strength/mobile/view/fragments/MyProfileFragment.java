/*
 * Builds the profile page in onViewCreated. It sets up a coach list that the presenter fills
 * through showProfileInfo, prepares the language picker from the stored language, and binds the
 * measuring-system radio group to the presenter. It also hands every option and social button a
 * listener object built with its index. The static on...Clicked methods each carry out one of the
 * page's actions, given the fragment or the view. Logging out and a cleared sync both restart into
 * a fresh task, on the login screen and on the home screen.
 */
package air.com.musclemotion.strength.mobile.view.fragments;

import air.com.musclemotion.App;
import air.com.musclemotion.BuildConfig;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.CoachEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IMyProfileFragmentPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IMyProfileFragmentVA;
import air.com.musclemotion.strength.mobile.presenter.MyProfilePresenter;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.ProfileSettingsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;
import air.com.musclemotion.strength.mobile.view.adapters.CoachesAdapter;
import air.com.musclemotion.utils.AppModernDialogBuilder;
import air.com.musclemotion.utils.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The home screen's profile page: the trainee's coaches, language, measuring system, settings,
 * links and logout.
 */
public class MyProfileFragment extends BaseLanguagerFragment<IMyProfileFragmentPA.VA> implements IMyProfileFragmentVA {

    private CoachesAdapter coachesAdapter;

    @Override
    public IBasePA.VA createPresenter() {
        return new MyProfilePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_profile_fragment;
    }

    @Override
    public String getTagName() {
        return "MyProfileFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView coachesRecycler = view.findViewById(R.id.coachesRecycler);
        coachesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty and is kept in a field so showProfileInfo can fill it later.
        coachesAdapter = new CoachesAdapter();
        coachesRecycler.setAdapter(coachesAdapter);

        setLanguageClickableName(view.findViewById(R.id.language_input));
        setContainer(view.findViewById(R.id.languagesContainer));
        // The language saved under "sp_language", or AppUtils' default when none is saved, is what
        // the language buttons start from.
        updateLanguagesBtns(App.getApp().getPreferences().getString("sp_language", AppUtils.getDefaultLanguage()));

        RadioGroup measuringSystem = view.findViewById(R.id.measuringSystemGroup);
        // Any stored value other than "imperial", including null, checks metric; the check is set
        // before the listener exists, so it does not trigger a save.
        measuringSystem.check("imperial".equals(getPresenter().getMeasuringSystem()) ? R.id.imperial : R.id.metric);
        measuringSystem.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than imperial maps to "metric", and the value is set and then
            // saved as two separate presenter calls.
            getPresenter().setMeasuringSystem(checkedId == R.id.imperial ? "imperial" : "metric");
            getPresenter().saveMeasuringSystem();
        });

        // Each button's listener is built with that button's position in this array, e.g. infoBtn
        // gets 0 and buildInfoBtn gets 7, so reordering the array changes the index a button's
        // listener holds.
        int[] options = {R.id.infoBtn, R.id.languageClickable, R.id.profileSettingsBtn, R.id.moreAppsBtn,
                R.id.aboutBtn, R.id.termsBtn, R.id.logoutBtn, R.id.buildInfoBtn};
        for (int i = 0; i < options.length; i++) {
            view.findViewById(options[i]).setOnClickListener(new MyProfileIndexedClickListener(this, i));
        }
        // The order here does not follow the names: socialThree gets index 0 and socialOne gets
        // index 3.
        int[] socials = {R.id.socialThree, R.id.socialTwo, R.id.socialFour, R.id.socialOne};
        for (int i = 0; i < socials.length; i++) {
            view.findViewById(socials[i]).setOnClickListener(new MyProfileOptionClickListener(i));
        }
        view.findViewById(R.id.sendLogsBtn).setOnClickListener(v -> getPresenter().sendLogs());
        ((TextView) view.findViewById(R.id.buildInfoBtn)).setText(getString(R.string.build_info, BuildConfig.VERSION_NAME));

        // The presenter is told last, after all views and listeners exist, so anything it pushes
        // back to the view finds them ready.
        getPresenter().onViewCreated();
    }

    /**
     * A language chosen here goes to the server at once.
     */
    @Override
    public void onLanguageSelected() {
        getPresenter().sendLanguageToTheServer();
    }

    @Override
    public void showProfileInfo(List<CoachEntity> coaches) {
        coachesAdapter.setItems(coaches);
    }

    @Override
    public void logout() {
        restartWith(WorkoutLoginActivity.class);
    }

    /**
     * The texts of the new language show after the home screen starts again.
     */
    @Override
    public void syncDataCleared() {
        restartWith(PlansAndWorkoutsActivity.class);
    }

    private void restartWith(Class<?> activityClass) {
        Intent intent = new Intent(getActivity(), activityClass);
        // NEW_TASK together with CLEAR_TASK drops every activity of the current task, so Back
        // cannot return to the old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent(intent, true);
    }

    private void openUrl(@StringRes int url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))));
    }

    public static void onInfoDialogClicked(MyProfileFragment fragment, View view) {
        AppModernDialogBuilder.showInfoDialog(fragment.requireActivity(), fragment.getString(R.string.our_app_name),
                fragment.getString(R.string.info_message), fragment.getString(R.string.ok), null);
    }

    public static void onLanguageClicked(MyProfileFragment fragment, View view) {
        ViewGroup languages = fragment.getContainer();
        // Each call flips the container, so a second tap hides it again; any state other than
        // VISIBLE, including INVISIBLE, shows it.
        languages.setVisibility(languages.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void onProfileSettingsClicked(MyProfileFragment fragment, View view) {
        fragment.launchIntent(new Intent(fragment.getActivity(), ProfileSettingsActivity.class), false);
    }

    public static void onMoreAppsClicked(MyProfileFragment fragment, View view) {
        fragment.openUrl(R.string.more_apps_url);
    }

    public static void onAboutClicked(MyProfileFragment fragment, View view) {
        fragment.openUrl(R.string.about_url);
    }

    public static void onTermsClicked(MyProfileFragment fragment, View view) {
        fragment.openUrl(R.string.terms_url);
    }

    public static void onLogoutClicked(MyProfileFragment fragment, View view) {
        // The page only restarts on the login screen when logout() is called on this view.
        fragment.getPresenter().logout();
    }

    /**
     * The dialog shows the version name, version code and build flavor from BuildConfig.
     */
    public static void onBuildInfoClicked(MyProfileFragment fragment, View view) {
        AppModernDialogBuilder.showInfoDialog(fragment.requireActivity(), fragment.getString(R.string.our_app_name),
                fragment.getString(R.string.build_info_message, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE,
                        BuildConfig.FLAVOR), fragment.getString(R.string.ok), null);
    }

    public static void onSocialOneClicked(View view) {
        openSocial(view, R.string.social_one_url);
    }

    public static void onSocialTwoClicked(View view) {
        openSocial(view, R.string.social_two_url);
    }

    public static void onSocialThreeClicked(View view) {
        openSocial(view, R.string.social_three_url);
    }

    public static void onSocialFourClicked(View view) {
        openSocial(view, R.string.social_four_url);
    }

    private static void openSocial(View view, @StringRes int url) {
        // Uses the clicked view's context, so these static handlers need no fragment.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(url))));
    }
}
