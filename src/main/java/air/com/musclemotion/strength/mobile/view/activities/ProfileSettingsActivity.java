/*
 * Shows the profile from a ClientEntity (avatar, name, email and language) and lets the user
 * change the avatar, restore the password, delete the account and switch the app language. A
 * ProfileSettingsPresenter built in createPresenter does the work: onCreate asks it to load, and
 * it calls back showProfile, showError, displayAvatar, logout and syncDataCleared. An avatar
 * change goes from a chooser of camera apps and the gallery, through the registered result
 * launchers, to uploadPhoto with a local file path. Leaving after the language selection changed
 * goes through a confirmation dialog that saves the language, shows progress after a delay and
 * sends the language to the server.
 */
package air.com.musclemotion.strength.mobile.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IProfileSettingsPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IProfileSettingsVA;
import air.com.musclemotion.strength.mobile.presenter.ProfileSettingsPresenter;
import air.com.musclemotion.utils.AppModernDialogBuilder;
import air.com.musclemotion.utils.AppUtils;
import air.com.musclemotion.utils.DialogBuilder;
import air.com.musclemotion.utils.Storage;
import air.com.musclemotion.utils.UriUtils;
import air.com.musclemotion.utils.workout.ContextMenuBuilder;
import air.com.musclemotion.view.activities.BaseLanguageActivity;
import air.com.musclemotion.view.activities.ForgotPassActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * The presenter reaches the screen only through the IProfileSettingsVA callbacks, and the result
 * launchers deliver their callbacks on the main thread.
 */
public class ProfileSettingsActivity extends BaseLanguageActivity implements IProfileSettingsVA {

    @BindView(R.id.avatar) public ImageView avatar;
    @BindView(R.id.avatarProgress) public ProgressBar avatarProgress;
    @BindView(R.id.email_input) public TextView emailInput;
    @BindView(R.id.name_input) public TextView nameInput;
    @BindView(R.id.language_input) public TextView languageInput;
    @BindView(R.id.forgot_label) public TextView forgotLabel;
    @BindView(R.id.scroll_view) public ScrollView scrollView;
    @BindView(R.id.deleteBtn) public MaterialButton deleteAccountBtn;
    @BindView(R.id.arrow) public ImageView selectedLanguageArrow;

    private static final String TAG = "ProfileSettingsActivity";

    /**
     * Absolute path of the file most recently made by createImageFile; on API 24+
     * handleCameraResult uploads this path, so it must be the file behind cameraImageUri.
     */
    private String mCurrentPhotoPath;

    public static final int INITIAL_STATE = 0;

    /**
     * Created with the activity, so it posts to the main thread; it holds the delayed progress
     * call from the language dialog, which syncDataCleared and onDestroy remove.
     */
    private Handler mHandler = new Handler();
    private String email;
    /**
     * Output target handed to the camera: a FileProvider content Uri on API 24+, a file Uri into
     * the external cache below that.
     */
    private Uri cameraImageUri;

    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the activity is started; each sends its result to the method reference shown.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    /**
     * Used by launchGallery only on API 30+; galleryResult covers older versions.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onGalleryUriPicked);
    private final ActivityResultLauncher<Intent> cameraResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    private final ActivityResultLauncher<Intent> galleryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);

    @Override
    public final int getLayoutResId() {
        return R.layout.profile_settings_activity;
    }

    @NotNull
    @Override
    public final String getScreenName() {
        return "profile";
    }

    @NotNull
    @Override
    public final String getAnalyticsName() {
        return TAG;
    }

    @Override
    public final void initExtras(@Nullable Bundle savedInstanceState) {

        // Give the scroll view the initial focus
        findViewById(R.id.scroll_view).requestFocus();

        initLanguageViews();

        setupTextViews();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupTextViews() {
        setTitle(getString(R.string.profile_settings));
    }

    @Override
    public final void applyTexts(@Nullable Resources resources) {

    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final IBasePA.VA createPresenter() {
        return new ProfileSettingsPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter may be null, in which case nothing is loaded and the screen stays as laid
        // out.
        if (getPresenter() != null) {
            ((IProfileSettingsPA.VA) getPresenter()).onViewCreated();
        }

        // deleteAccountBtn is dereferenced here, so it must already be bound once the base
        // onCreate returns.
        deleteAccountBtn.setOnClickListener(this::onDeleteAccountClick);

    }

    @Override
    public void showProfile(ClientEntity clientEntity) {
        // The scroll view is revealed only once a profile has arrived.
        scrollView.setVisibility(View.VISIBLE);

        displayAvatar(clientEntity.getPicture());

        this.email = clientEntity.getEmail();

        // The guest account has no password to restore, so the forgot-password label is hidden
        // when the email equals the guest string.
        if (!TextUtils.isEmpty(email) && email.equals(getString(R.string.guest))) {
            forgotLabel.setVisibility(View.GONE);
        }
        String name = clientEntity.getName();

        // Empty values are shown as a single space; the email field itself stays empty, so the
        // restore call is not sent for the placeholder.
        if (TextUtils.isEmpty(name)) {
            name = " ";
        }

        String shownEmail = email;
        if (TextUtils.isEmpty(shownEmail)) {
            shownEmail = " ";
        }

        nameInput.setText(name);
        emailInput.setText(shownEmail);

        // The language is applied last, after the name and email fields are filled.
        showLanguage(clientEntity.getLanguage());
    }

    @Override
    public void showLanguage(String language) {
        changeInitialLanguage(language);
    }

    @Override
    public void showError(@Nullable AppError error) {
        // A null error shows nothing.
        if (error != null) {
            Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showConfirmationPassword(String email) {
        launchIntent(ForgotPassActivity.prepareIntent(this, email, true), false);
    }

    @Override
    public void showDialog(String error) {
        // An empty or null message falls back to the generic something-went-wrong text.
        AppModernDialogBuilder.showInfoDialog(this,
                "",
                TextUtils.isEmpty(error) ? getString(R.string.something_went_wrong) : error,
                getString(R.string.ok),
                null);
    }

    @Override
    public void syncDataCleared() {
        // Drops the pending progress call from the language dialog before the screen leaves.
        mHandler.removeCallbacksAndMessages(null);
        unlockUi();
        showInitialScreen();
        // Calls the base back handling directly, so the language-changed check in this class's
        // onBackPressed is not run again.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A pending language change must be confirmed or dropped in the dialog before the screen
        // closes.
        if (isLanguageChanged()) {
            showConfirmationDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through onBackPressed, so it gets the same language check.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Removing pending callbacks keeps the delayed showProgressView from running after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.avatar, R.id.pen_avatar})
    public void changePicture() {
        // Without any camera neither option is offered; the gallery choice is reachable only
        // through the chooser.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            showChooserDialog();
        } else {
            Logger.e(TAG, "This device doesn't have camera");
        }
    }

    private File createImageFile() {
        // Gives a name like JPEG_yyyyMMdd_HHmmss_ with a US locale, so the digits do not depend on
        // the device language.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        //noinspection ResultOfMethodCallIgnored
        storageDir.mkdirs();
        File image = null;

        try {
            // createTempFile adds random characters between the prefix and ".jpg", so two calls in
            // the same second still give different files.
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }

        // On IOException the method returns null and mCurrentPhotoPath keeps its earlier value.
        if (image != null) {
            mCurrentPhotoPath = image.getAbsolutePath();
        }

        return image;
    }

    @NonNull
    private static String getRandomPictureName() {
        // Current time in milliseconds plus ".png", e.g. 123456 gives "123456.png"; used only for
        // the pre-API-24 camera file.
        return System.currentTimeMillis() + ".png";
    }

    @Override
    public void displayAvatar(String url) {
        AppUtils.drawGlideForTraineeAvatar(avatar, avatarProgress, url);
    }

    private void showInitialScreen() {
        Intent intent = new Intent(this, PlansAndWorkoutsActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back does not return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.forgot_label)
    public void showForgetPassScreen() {
        // email is set only in showProfile; before a profile arrives it is null and the request is
        // only logged.
        if (!TextUtils.isEmpty(email)) {
            if (getPresenter() != null) {
                ((IProfileSettingsPA.VA) getPresenter()).attemptRestore(email);
            }
        } else {
            Logger.e(TAG, "showForgetPassScreen() - email is empty");
        }
    }

    private void startUploadingPhoto(String imagePath) {
        if (getPresenter() != null) {
            ((IProfileSettingsPA.VA) getPresenter()).uploadPhoto(imagePath);
        }
    }

    @Override
    public final void updateLanguageLabel(@NotNull String language) {
        // The stored value is a language code, turned into a display name before it is shown.
        languageInput.setText(getLanguageByCode(language));
        languageInput.requestLayout();
    }

    @Override
    public void logout() {
        Intent intent = new Intent(this, WorkoutLoginActivity.class);
        // Clears the task, as in showInitialScreen, so no screen of the old session stays on the
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void initLanguageViews() {
    }

    @OnClick(R.id.selected_language_container)
    public void updateLanguagesListVisibility() {
        final List<LanguageModel> languagesModels = getLanguagesModels();
        // Toggles on the first row's state: if it is VISIBLE every row becomes GONE, otherwise
        // every row becomes VISIBLE; an empty language list would throw here.
        final int visibility = languagesModels.get(0).getContainer().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;

        for (final LanguageModel model : getLanguagesModels()) {
            model.getContainer().setVisibility(visibility);
        }

        if (visibility == View.VISIBLE) {
            // Posting lets the scroll happen after layout has measured the newly shown rows.
            getLanguagesModels().get(0).getContainer()
                    .post(this::scrollToBottom);
        }

        // Hiding rotates the arrow from 180 back to 0 degrees, showing rotates it from 0 to 180.
        rotate(visibility != View.VISIBLE);
    }

    private File cameraTempFile() {
        return new File(getExternalCacheDir(), getRandomPictureName());
    }

    private void handleGalleryResult(@NonNull Uri uri) {
        // The picked item is copied into the app cache first, and the upload gets the copy's path;
        // if the copy fails nothing is uploaded.
        File newFile = UriUtils.copyToCache(this, uri);
        if (newFile != null) {
            startUploadingPhoto(newFile.getAbsolutePath());
        }
    }

    private void handleGalleryResult(@NonNull Intent data) {
        Uri selectedImage = data.getData();
        // The older ACTION_PICK result is turned into a file path through the MediaStore DATA
        // column.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        if (selectedImage != null) {
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // Nothing is uploaded if the cursor is empty or has no DATA column; the cursor is
                // closed either way.
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    String picturePath = cursor.getString(columnIndex);
                    startUploadingPhoto(picturePath);
                }
                cursor.close();
            }
        }
    }

    /**
     * data goes unused because the camera was told to write into EXTRA_OUTPUT, so the photo is
     * read from the prepared location instead.
     */
    private void handleCameraResult(@Nullable Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (mCurrentPhotoPath != null) {
                startUploadingPhoto(mCurrentPhotoPath);
            }
        } else {
            if (cameraImageUri != null) {
                // Below API 24 the file Uri is turned back into a path through Storage.
                String picturePath = Storage.getPath(this, cameraImageUri);
                startUploadingPhoto(picturePath);
            }
        }
    }

    private void showChooserDialog() {

        // On API 24 to 29 without storage write permission, the dialog is not shown;
        // onPermissionResult reopens it only when the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else{
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final PackageManager packageManager = getPackageManager();
            // From API 24 a file Uri in the intent is not allowed, so a FileProvider Uri is used,
            // and only when some app can take the capture intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (cameraIntent.resolveActivity(packageManager) != null) {
                    File pictureFile = createImageFile();
                    if(pictureFile != null){
                        // getUri makes its own file through createImageFile, which leaves
                        // mCurrentPhotoPath on that file, the one the camera writes to.
                        cameraImageUri = getUri();
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        // Lets the camera app reach the content Uri.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
            } else {
                // Before API 24 a plain file Uri into the external cache is enough.
                cameraImageUri = Uri.fromFile(cameraTempFile());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            }

            final List<Intent> intents = new ArrayList<>();
            final List<String> names = new ArrayList<>();
            // One chooser entry per camera app, each intent pinned to that app's component; the
            // copy keeps EXTRA_OUTPUT and the flags.
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(cameraIntent, 0);
            for (ResolveInfo res : listCam) {
                final Intent intent = new Intent(cameraIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intents.add(intent);
                names.add(getString(R.string.camera));
            }

            // The gallery is always added last; onChooserItemSelected relies on this order.
            intents.add(galleryIntent);
            names.add(getString(R.string.gallery));

            ContextMenuBuilder.showListDialog(
                    getContext(),
                    names,
                    getString(R.string.cancel), null,
                    (dialog, which) -> onChooserItemSelected(intents, dialog, which)
            );
        }
    }

    @Nullable
    private Uri getUri() {
        File photoFile = createImageFile();

        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
    }

    private void onChooserItemSelected(List<Intent> intents, DialogInterface dialog, int which) {
        final Intent chosenIntent = intents.get(which);

        // With two camera apps the names are Camera, Camera, Gallery; which equals 2, the last
        // index, so the gallery opens, and 0 or 1 starts that camera.
        if (intents.size() - 1 == which) {
            launchGallery(chosenIntent);
        } else {
            cameraResult.launch(chosenIntent);
        }
    }

    private void onDeleteAccountClick(View view) {
        // The account is deleted only when the dialog's confirm callback runs.
        AppModernDialogBuilder.showDeleteAccountDialog(this, email, this::onDeleteAccountConfirmed);
    }

    private void onDeleteAccountConfirmed(DialogInterface dialogInterface, int which) {

        if (getPresenter() != null) {
            ((IProfileSettingsPA.VA) getPresenter()).deleteAccount();
        }
    }

    private void onGalleryResult(ActivityResult activityResult) {
        final Intent data = activityResult.getData();
        // A cancelled pick or a missing result intent is ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
            handleGalleryResult(data);
        }
    }

    private void onCameraResult(ActivityResult activityResult) {
        final Intent data = activityResult.getData();
        // Only RESULT_OK leads to an upload; a cancelled capture leaves the file unused.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            handleCameraResult(data);
        }
    }

    private void onGalleryUriPicked(Uri uri) {
        if (uri != null) {
            handleGalleryResult(uri);
        }
    }

    private void onPermissionResult(Boolean isGranted) {
        // A refusal just ends the flow with no message.
        if (isGranted) {
            showChooserDialog();
        }
    }

    private static final String JPEG_FILE_PREFIX = "JPEG_";

    private void scrollToBottom() {
        // Scrolls down by the scroll view's bottom coordinate so the newly shown language rows
        // come into view.
        scrollView.scrollTo(0, scrollView.getBottom());
    }

    private void rotate(boolean isOpen) {
        AnimationSet set = new AnimationSet(true);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        set.setInterpolator(interpolator);
        // fillAfter on the set and on the rotation keeps the arrow at its final angle when the
        // animation ends.
        set.setFillAfter(true);
        set.setFillEnabled(true);

        // For isOpen true the arrow turns from 180 to 0 degrees around its own centre, otherwise
        // from 0 to 180, over 300 ms.
        Animation rotate = new RotateAnimation(isOpen ? 180.0f : 0.0f, isOpen ? 0.0f : 180.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(300);
        rotate.setFillAfter(true);

        set.addAnimation(rotate);

        selectedLanguageArrow.startAnimation(set);
    }

    private void launchGallery(Intent galleryIntent) {
        // API 30+ uses the system photo picker limited to images, whose Uri goes to
        // onGalleryUriPicked; older versions launch the ACTION_PICK intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            galleryResult.launch(galleryIntent);
        }
    }

    private void showConfirmationDialog() {
        AppModernDialogBuilder.showChangeLanguageDialog(this,
                getString(R.string.change_language_message),
                new DialogBuilder.InputDialogListener() {
                    @Override
                    public void onAccept(CharSequence content) {
                        // With no presenter, accepting does nothing: the language is not saved and
                        // the dialog is just dismissed.
                        if (getPresenter() != null) {
                            saveLanguageToApp(getSelectedLanguage());
                            mHandler.removeCallbacksAndMessages(null);
                            // Progress shows only if 300 ms pass first; syncDataCleared removes it
                            // if the server round trip finishes sooner.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showProgressView();
                                }
                            }, 300L);
                            ((IProfileSettingsPA.VA) getPresenter()).sendLanguageToTheServer();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Leaves without saving and skips this class's onBackPressed, so the
                        // dialog does not appear again.
                        ProfileSettingsActivity.super.onBackPressed();
                    }
                });
    }

}
