/*
 * Loads the bone touch areas once from the asset boneAreas.txt, which holds one JSON object per
 * line, and hands them out to callers. Static helpers hit-test a point against an area's rectangle
 * or a bitmap's pixels and decode a downsampled bitmap. Building the singleton starts the load on
 * a background thread, and the parsed list is posted back to the main looper. There it replaces
 * the cached list and answers the waiting callbacks. Requests made while the list is empty are
 * parked, either under a bone file name or as whole-collection callbacks, and each is answered
 * once and then dropped.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.App;
import air.com.musclemotion.ImagesThumbServiceConvertor;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.BitmapArea;
import air.com.musclemotion.model.SurfaceBoneArea;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SurfaceDataManager {

    public interface SurfaceDataCallbackHolder {
        void onResultFound(@NonNull String boneFileName, @Nullable SurfaceBoneArea foundArea);
    }

    public interface SurfaceBoneAreaCallback {
        void onResult(@NonNull ArrayList<SurfaceBoneArea> areas);
    }

    private volatile static SurfaceDataManager instanceSurfaceDataManager;

    private ArrayList<SurfaceBoneArea> surfaceBoneAreas = new ArrayList<>();
    /**
     * Pending name lookups keyed by bone file name; a second request for the same name before
     * loading ends replaces the first, whose holder is then never called.
     */
    private HashMap<String, SurfaceDataCallbackHolder> callbackHolders = new HashMap<>();
    /**
     * Pending whole-collection requests; as a set, one callback added twice is answered once.
     */
    private Set<SurfaceBoneAreaCallback> surfaceBoneAreaCallbacks = new HashSet<>();

    /**
     * True from the start of a load until the loaded list is applied or the thread fails to start;
     * while set, requests do not start a second load.
     */
    private volatile boolean isLoading;

    /**
     * Double-checked locking: the common path returns without locking, and the null check is
     * repeated under the class lock so only one instance is ever built.
     */
    public static SurfaceDataManager getSurfaceDataManager() {
        SurfaceDataManager dataManager = instanceSurfaceDataManager;
        if (dataManager != null) {
            return dataManager;
        }
        synchronized (SurfaceDataManager.class) {
            if (instanceSurfaceDataManager == null) {
                instanceSurfaceDataManager = new SurfaceDataManager();
            }
            return instanceSurfaceDataManager;
        }
    }

    private SurfaceDataManager() {
        // Avoid direct instantiations
        loadSurfaceBoneAreas();
    }

    private synchronized void addCallback(@NonNull String boneFileName, @NonNull SurfaceDataCallbackHolder callbackHolder) {
        callbackHolders.put(boneFileName, callbackHolder);
    }

    private synchronized void applyLoadState() {
        isLoading = true;
    }

    private synchronized void applyLoadedState() {
        isLoading = false;
    }

    /**
     * Runs on the main thread via BoneAreasDispatchTask; the list is replaced rather than
     * appended, so a repeated load never duplicates areas, and the flag is cleared before
     * callbacks run.
     */
    private synchronized void applySurfaceBoneAreaLoaded(ArrayList<SurfaceBoneArea> loadedAreas) {
        applyLoadedState();
        surfaceBoneAreas.clear();
        surfaceBoneAreas.addAll(loadedAreas);
        processAllCallbacks();
    }

    private synchronized void clearAllCallbacks() {
        callbackHolders.clear();
    }

    //protect from concurrency exception
    private synchronized HashMap<String, SurfaceDataCallbackHolder> getCallbackHolders() {
        return new HashMap<>(callbackHolders);
    }

    public static Bitmap getOptimizedBitmap(@NonNull File file) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes every second pixel in each direction, so a 1000x800 file
        // becomes a 500x400 bitmap using a quarter of the memory.
        options.inSampleSize = 2;//low image will is fine for calc to save RAM memory
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(fileInputStream, null, options);
        } catch (Throwable throwable) {
            String fileExist = "Is file exists -> " + file.exists();
            String fileFlagIsFile = "Is isFile -> " + file.isFile();
            String isDirectory = "isDirectory -> " + file.isDirectory();
            String fileName = "fileName -> " + file.getName();
            String absolutePath = "absolutePath -> " + file.getAbsolutePath();
            App.logToCrashlytics(new Exception("Is file == null -> false"
                    + "\n " + isDirectory
                    + "\n " + fileName
                    + "\n " + absolutePath
                    + "\n " + fileExist
                    + "\n " + fileFlagIsFile
                    + "\n "));
            App.logToCrashlytics(throwable);
            return null;
        }
    }

    //protect from concurrency exception
    @NonNull
    private synchronized ArrayList<SurfaceBoneArea> getSurfaceBoneAreas() {
        return new ArrayList<>(surfaceBoneAreas);
    }

    private synchronized boolean isLoadingState() {
        return isLoading;
    }

    /**
     * Bounds are inclusive on both ends: for an area from x 10 to 20, x = 20 counts as inside. A
     * null area is never hit.
     */
    public static boolean isPointInView(SurfaceBoneArea boneArea, float x, float y) {
        if (boneArea != null) {
            boolean inXPosition = x >= boneArea.getPointStartX() && x <= boneArea.getPointEndX();
            boolean inYPosition = y >= boneArea.getPointStartY() && y <= boneArea.getPointEndY();

            if (inXPosition && inYPosition) {
                //we were able to determine the touch location in the bitmap
                return true;
            }
        }
        return false;
    }

    public static boolean isPointOnBitmapClickableArea(@NonNull Bitmap bitmap,
                                                       double percentXCoordOnBitmap,
                                                       double percentYCoordOnBitmap,
                                                       boolean whiteColorIsClickable) {

        // The coordinates are fractions of the bitmap size, truncated to whole pixels: 0.5 on a
        // 200-pixel-wide bitmap gives column 100. getPixel only accepts indices inside the bitmap,
        // so the fractions must stay below 1.0.
        int viewXOnBitmap = (int) (bitmap.getWidth() * percentXCoordOnBitmap);
        int viewYOnBitmap = (int) (bitmap.getHeight() * percentYCoordOnBitmap);
        int pixel = bitmap.getPixel(viewXOnBitmap, viewYOnBitmap);
        // White mode needs an exact opaque-white ARGB value; the other mode accepts any pixel
        // whose ARGB value is not 0.
        if (whiteColorIsClickable) {
            //point on white color
            return pixel == Color.WHITE;
        } else {
            //point on non-transparent color
            return pixel != Color.TRANSPARENT;
        }
    }

    private void onBoneAreasLoaded(ArrayList<SurfaceBoneArea> boneAreaArrayList) {
        applySurfaceBoneAreaLoaded(boneAreaArrayList);
    }

    private void loadBoneAreasFromAssets() {
        ArrayList<SurfaceBoneArea> boneAreaArrayList = new ArrayList<>();
        try {
            AssetManager assetManager = App.getApp().getAssets();
            InputStream is = assetManager.open("boneAreas.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            Gson gson = new Gson();
            while ((line = reader.readLine()) != null) {
                SurfaceBoneArea surfaceBoneArea;
                // A line that fails to parse or reports isValidArea false is skipped, so one bad
                // line does not lose the rest.
                try {
                    surfaceBoneArea = gson.fromJson(line, SurfaceBoneArea.class);
                    if (surfaceBoneArea != null
                            && surfaceBoneArea.isValidArea()) {
                        boneAreaArrayList.add(surfaceBoneArea);
                    }
                } catch (Exception ex) {
                    Logger.e("SurfaceDataManager", "loadSurfaceBoneAreas", ex);
                }
            }
            reader.close();
        } catch (Exception ex) {
            Logger.e("SurfaceDataManager", "loadSurfaceBoneAreas", ex);
        } finally {
            // The post sits in finally, so even a failed read delivers whatever was parsed,
            // possibly nothing, which clears the loading flag and answers waiting callbacks with
            // null areas or an empty list. Without a main looper nothing is posted and the flag
            // stays set.
            if (Looper.getMainLooper() != null) {
                new Handler(Looper.getMainLooper()).post(new BoneAreasDispatchTask(this, boneAreaArrayList)); //post bone bean on main
            }
        }
    }

    private void loadSurfaceBoneAreas() {
        //mark as loading state
        applyLoadState();
        try {
            // Reading and parsing run on a new thread so the caller is not blocked by the asset
            // read.
            new Thread(new BoneAreaLoadingTask(this)).start();//postpone loading surface collection from other tasks
        } catch (Exception e) {
            Logger.e("SurfaceDataManager", "loadSurfaceBoneAreas", e);
            // If the thread cannot start, the flag is reset so a later request can start a load
            // again.
            applyLoadedState();
        }
    }

    /**
     * Locks on the class, not the instance. Only the first area whose path names an existing
     * regular file is used; its parent directory is sent for conversion and the loop stops. Null,
     * empty or missing paths are passed over.
     */
    public static synchronized void manageListAreasForSingCacheService(@Nullable List<BitmapArea> bitmapAreas) {
        if (bitmapAreas == null) {
            return;
        }
        int bitmapAreasCount = bitmapAreas.size();
        for (int i = 0; i < bitmapAreasCount; i++) {
            String areaBitmapFilePath = bitmapAreas.get(i).getAreaBitmapFilePath();
            if (!TextUtils.isEmpty(areaBitmapFilePath)) {
                File file = new File(areaBitmapFilePath);
                if (file.exists() && file.isFile()) {
                    //get path to parent directory and check for bitmaps
                    String parentDirectoryToCheckAndConvertBitmaps = file.getParent();
                    ImagesThumbServiceConvertor.sendIntentToProcessImagesForDir(App.getApp(), parentDirectoryToCheckAndConvertBitmaps);
                    break;
                }
            }
        }
    }

    /**
     * Works on snapshots of the list and of the name callbacks: name lookups are answered first,
     * then the pending name callbacks are cleared, then the collection callbacks receive the list.
     */
    private synchronized void processAllCallbacks() {
        ArrayList<SurfaceBoneArea> surfaceBoneAreas = getSurfaceBoneAreas();
        HashMap<String, SurfaceDataCallbackHolder> callbackHolders = getCallbackHolders();
        for (HashMap.Entry<String, SurfaceDataCallbackHolder> entry : callbackHolders.entrySet()) {
            final String key = entry.getKey();
            final SurfaceDataCallbackHolder value = entry.getValue();
            SurfaceBoneArea foundArea = searchSurfaceBoneArea(key, surfaceBoneAreas);
            value.onResultFound(key, foundArea);
        }
        clearAllCallbacks();
        throwBoneCollectionToCallbacks(surfaceBoneAreas);
    }

    @Nullable
    private SurfaceBoneArea searchSurfaceBoneArea(@NonNull String boneFileName, @NonNull ArrayList<SurfaceBoneArea> areas) {
        int areasSize = areas.size();
        for (int i = 0; i < areasSize; i++) {
            // Names compare case-insensitively, and the first match in file order wins.
            if (areas.get(i).getFile().equalsIgnoreCase(boneFileName)) {
                return areas.get(i);
            }
        }
        return null;
    }

    private synchronized void throwBoneCollectionToCallbacks(ArrayList<SurfaceBoneArea> surfaceBoneAreas) {
        // Each callback gets its own copy, so changes one callback makes to its list reach neither
        // the cache nor the other callbacks.
        for (SurfaceBoneAreaCallback callback : surfaceBoneAreaCallbacks) {

            //use copy list for collection of single synchronized instance
            callback.onResult(new ArrayList<>(surfaceBoneAreas));
        }
        // Clearing makes every registration one-shot; a caller that wants the list again must
        // register again.
        surfaceBoneAreaCallbacks.clear();
    }

    /**
     * The callback is registered first. When areas are cached, it is answered right away on the
     * calling thread together with any others waiting. Otherwise it waits for the load, and a load
     * is started if none is running.
     */
    public synchronized void getBonesCollection(@NonNull SurfaceBoneAreaCallback callback) {
        addCallback(callback);
        ArrayList<SurfaceBoneArea> surfaceBoneAreas = getSurfaceBoneAreas();
        if (surfaceBoneAreas.size() > 0) {
            throwBoneCollectionToCallbacks(surfaceBoneAreas);
        } else if (!isLoadingState()) {
            //Collection is empty, but no loading for this points
            loadSurfaceBoneAreas();
        }
    }

    /**
     * Unlike getBonesCollection, a cached list answers on the calling thread without registering;
     * only an empty list parks the callback under its file name until processAllCallbacks runs.
     */
    public synchronized void getSurfaceAreaByAssetsName(@NonNull String boneFileName,
                                                        @NonNull SurfaceDataCallbackHolder callbackHolder) {
        ArrayList<SurfaceBoneArea> surfaceBoneAreas = getSurfaceBoneAreas();
        if (surfaceBoneAreas.size() > 0) {
            //collection filled
            SurfaceBoneArea foundArea = searchSurfaceBoneArea(boneFileName, surfaceBoneAreas);
            callbackHolder.onResultFound(boneFileName, foundArea);
        } else {
            //we still didn't got our collection loaded successfully
            addCallback(boneFileName, callbackHolder);
            //Collection is empty, but no loading for this points
            if (!isLoadingState()) {
                loadSurfaceBoneAreas();
            }
        }
    }

    private synchronized void addCallback(@NonNull SurfaceBoneAreaCallback areaCallback) {
        surfaceBoneAreaCallbacks.add(areaCallback);
    }

    /**
     * Carries the parsed list to the main thread; if the manager has been collected, the list is
     * dropped.
     */
    private static class BoneAreasDispatchTask implements Runnable {
        private ArrayList<SurfaceBoneArea> loadedAreas;
        private WeakReference<SurfaceDataManager> managerWeakReference;

        BoneAreasDispatchTask(SurfaceDataManager dataManager, ArrayList<SurfaceBoneArea> areas) {
            this.managerWeakReference = new WeakReference<>(dataManager);
            this.loadedAreas = areas;
        }

        @Override
        public void run() {
            SurfaceDataManager surfaceDataManager = managerWeakReference.get();
            if (surfaceDataManager != null) {
                surfaceDataManager.onBoneAreasLoaded(loadedAreas);
            }
        }
    }

    /**
     * Holds the manager weakly; if it is gone when the thread runs, no load happens.
     */
    private static class BoneAreaLoadingTask implements Runnable {

        private WeakReference<SurfaceDataManager> dataManagerWeakReference;

        BoneAreaLoadingTask(SurfaceDataManager dataManager) {
            this.dataManagerWeakReference = new WeakReference<>(dataManager);
        }

        @Override
        public void run() {
            SurfaceDataManager manager = dataManagerWeakReference.get();
            if (manager != null) {
                manager.loadBoneAreasFromAssets();
            }
        }
    }
}
