/*
 * Writes tagged log lines to a per-launch text file in the logs folder of the app cache, and later
 * bundles those files into one attachment for a support email. logLaunchingApplication must run
 * first: it names the session file, prunes older files and writes a launch banner; until then
 * fileName is null and every write is dropped. sendLogs merges the files in the folder into the
 * fixed merged file, appends device and account details from shared preferences, and hands the
 * result to an email app through a send intent. All level methods share one write path, so the
 * level is never recorded.
 */
package air.com.musclemotion.common;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.network.NetworkConstants;
import air.com.musclemotion.utils.AppUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Logger {


    /**
     * Pruning in logLaunchingApplication stops once the folder holds this many files or fewer,
     * before the new session file is created, so up to three files can exist after a launch.
     */
    private static final int MAX_LOG_FILES_COUNT = 2;
    /**
     * Name of the merged attachment; it is deleted at each launch and before each send so that new
     * merges start from an empty file.
     */
    private static final String LOG_FILE_NAME = "logcat.txt";
    /**
     * Current session file name, null until logLaunchingApplication runs; all writers reach it
     * through createFile.
     */
    private static String fileName;

    /**
     * Each level variant forwards unchanged to writeToLogsFile, so d, e, i, v and w produce
     * identical output.
     */
    public static void d(String tag, String msg) {
        writeToLogsFile(tag, msg, null);
    }

    public static void e(String tag, String msg) {
        writeToLogsFile(tag, msg, null);
    }

    public static void i(String tag, String msg) {
        writeToLogsFile(tag, msg, null);
    }

    public static void v(String tag, String msg) {
        writeToLogsFile(tag, msg, null);
    }

    public static void w(String tag, String msg) {
        writeToLogsFile(tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        writeToLogsFile(tag, msg, throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        writeToLogsFile(tag, msg, throwable);
    }

    public static void i(String tag, String msg, Throwable throwable) {
        writeToLogsFile(tag, msg, throwable);
    }

    public static void v(String tag, String msg, Throwable throwable) {
        writeToLogsFile(tag, msg, throwable);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        writeToLogsFile(tag, msg, throwable);
    }

    public static void w(String tag, Throwable throwable) {
        writeToLogsFile(tag, null, throwable);
    }

    /**
     * Synchronized so that concurrent callers do not interleave their appends to the same file.
     * With tag "Net", message "timeout" and an exception whose message is "refused", the entry is
     * a newline, "Net: timeout", spaces, a newline and "refused". An empty or null message drops
     * the colon part, and only the exception message is kept, not its stack trace.
     */
    public static synchronized void writeToLogsFile(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable) {
        StringBuilder logMessage = new StringBuilder("\n").append(tag);
        if (!TextUtils.isEmpty(msg)) {
            logMessage.append(": ").append(msg);
        }
        if (throwable != null) {
            logMessage.append("         \n").append(throwable.getMessage());
        }
        appendToTheFile(logMessage.toString());
    }

    /**
     * Opens the file in append mode for each entry and closes it in finally, so nothing stays
     * buffered between calls; IO failures are only printed, and that entry is lost.
     */
    private static void appendToTheFile(String data) {
        File file = createFile();
        if (file == null) {
            return;
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(data);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    private static File createFile() {
        if (fileName == null) {
            return null;
        }
        return createSimpleFile(fileName);
    }

    @Nullable
    private static File createSimpleFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        File folder = new File(App.getApp().createCacheDir() + "/logs");
        File file = new File(folder, fileName);
        if (!folder.exists()) {
            folder.mkdir();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static void logLaunchingApplication() {
        // The same date text goes into the file name and the banner; the millisecond suffix keeps
        // two launches on the same day from sharing a file.
        String date = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        fileName = "logcat_" + date + "(" + System.currentTimeMillis() + ").txt";
        File folderLogs = new File(App.getApp().createCacheDir() + "/logs");
        removeOldMergedLogFile();
        File[] listFiles = folderLogs.listFiles();
        // Lists the folder again after every deletion and sorts it oldest first, removing index 0
        // until at most two files remain; with four files the loop runs twice.
        while (listFiles != null && listFiles.length > MAX_LOG_FILES_COUNT) {
            Arrays.sort(listFiles, (o1, o2) -> compareByLastModified(o1, o2));
            listFiles[0].delete();
            listFiles = folderLogs.listFiles();
        }
        // This first append also creates the new session file through createSimpleFile.
        appendToTheFile("=========================================>>>>>>>>>>>>>>>>>>" + "NEW LAUNCH " + date + "<<<<<<<<<<<<<<<<<=========================================");
    }


    public static int compareByLastModified(File o1, File o2) {
        // Maps the sign of the difference to -1, 0 or 1 rather than returning it, since casting a
        // long difference to int could overflow and flip the sign.
        long difference = o1.lastModified() - o2.lastModified();
        if (difference > 0) {
            return 1;
        } else if (difference == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    private static void mergeFiles(File[] files, File mergedFile) {
        BufferedWriter report = null;
        try {
            report = new BufferedWriter(new FileWriter(mergedFile, true));
        } catch (IOException e) {
            e.printStackTrace();
        }

        String line;

        // Files are copied line by line in the order listFiles returns them, which File.listFiles
        // does not guarantee to be sorted.
        for (File f : files) {
            System.out.println("merging: " + f.getName());
            try {
                FileInputStream in = new FileInputStream(f);
                //For Each file
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                while ((line = reader.readLine()) != null) {

                    report.write(line);
                    report.newLine();

                }
                reader.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            report.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void removeOldMergedLogFile() {
        File folder = new File(App.getApp().createCacheDir() + "/logs");
        File oldMergedLogFile = new File(folder, LOG_FILE_NAME);
        if (oldMergedLogFile.exists()) {
            oldMergedLogFile.delete();
        }
    }

    public static void sendLogs(Activity activity, boolean fromDownloads) {
        // The merged file is deleted, then the folder is listed, and only then does
        // createSimpleFile recreate the merged file, so it is not copied into itself.
        removeOldMergedLogFile();
        SharedPreferences preferences = App.getApp().getPreferences();
        // The stored account email goes into the subject; a fallback address is used when none is
        // saved.
        String email = preferences.getString("email", "empty_email@gmail.com");

        File folderLogs = new File(App.getApp().createCacheDir() + "/logs");
        File[] listFiles = folderLogs.listFiles();
        File mergedLogsFile = createSimpleFile(LOG_FILE_NAME);
        mergeFiles(listFiles, mergedLogsFile);

        if (mergedLogsFile == null) {
            return;
        }
        try {
            String versionName = getVersionName(activity);
            addSpecificInfoToLogs(mergedLogsFile, versionName, fromDownloads);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(App.getApp(),
                    "air.com.musclemotion.workout.provider",
                    mergedLogsFile);
        } else {
            uri = Uri.fromFile(mergedLogsFile);
        }

        Intent email_intent = new Intent(android.content.Intent.ACTION_SEND);
        email_intent.setType("vnd.android.cursor.dir/email");
        email_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_email)});
        email_intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.logs_from_user) + email);
        email_intent.putExtra(Intent.EXTRA_STREAM, uri);
        email_intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.log_message));
        try {
            activity.startActivity(email_intent);
        } catch (ActivityNotFoundException err) {
            Toast.makeText(activity, activity.getString(R.string.email_error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Appends the account summary, a marker that differs when the send comes from downloads, a
     * star line, the same summary again and a closing star line; an IOException reaches sendLogs,
     * which then skips the email.
     */
    private static void addSpecificInfoToLogs(File mergedLogsFile, String versionName, boolean fromDownloads) throws IOException {
        String logMessage = createLogMessage(versionName);
        String result = logMessage + (fromDownloads ? "=========== FROM DOWNLOADS ===============" : "\n****************************\n")
                + "\n********************************************************\n" + logMessage + "\n" +
                "***************************************************************\n";
        try (FileWriter writer = new FileWriter(mergedLogsFile, true)) {
            writer.append(result);
        }
    }

    private static String createLogMessage(String versionName) {
        SharedPreferences prefs = App.getApp().getPreferences();
        boolean isPaid = prefs.getBoolean("sp_premium", false);
        String name = prefs.getString("name", "");
        String email = prefs.getString("email", "");
        String language = prefs.getString("sp_language", "");
        String subscriptionId = prefs.getString("sp_subscription_id", "");
        String fsSubscriptionId = prefs.getString("sp_fs_subscription_id", "");
        boolean isIOSSubscription = prefs.getBoolean("sp_ios_subscription", false);
        boolean isAndroidSubscription = prefs.getBoolean("sp_android_subscription", false);
        // Read as seconds and multiplied by 1000 for Date, so a stored 90 becomes 90000
        // milliseconds; the text form uses the locale built from the saved language code.
        long expiryDate = prefs.getLong("sp_expiration_date", 0);
        String userToken = prefs.getString("sp_token", null);
        String server = prefs.getString("sp_server", NetworkConstants.getDefaultServerUrl());
        return "Device: " + AppUtils.getDevice() + "\nmodel: " + AppUtils.getDeviceModel() + "\nversionName: " + versionName +
                "\nisPaid: " + isPaid + "\nname: " + name + "\nemail: " + email + "\nlanguage: " + language +
                "\nsubscriptionId: " + subscriptionId + "\nfsSubscriptionId: " + fsSubscriptionId + "\nisIOSSubscription: "
                + isIOSSubscription + "\nisAndroidSubsription: " + isAndroidSubscription + '\n' + "expiryDate: " + expiryDate + "\n" +
                "expiryDate in text: " + new SimpleDateFormat("MMM d, yyyy", new Locale(language)).format
                (new Date(expiryDate * 1000))
                + "\ntoken: " + userToken + "\ncurrentServer: " + server;
    }


    private static String getVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The result is the localized version label, a space, then the versionName reported by
            // the package manager.
            return context.getString(R.string.version) + " " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "Can't take versionName";
        }
    }
}
