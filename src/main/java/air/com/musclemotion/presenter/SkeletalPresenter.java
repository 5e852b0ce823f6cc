/*
 * Drives a single-bone screen. It asks the model for a bone by id, shows the returned video, and
 * steps a rotation through the stops stored on the sides of the asset's first layer. onRotateClick
 * advances currentItem and sets disabled. The view's actionDone clears disabled and requests the
 * areas for the new index, and onAreasLoaded drops replies tagged with an older index.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.BitmapArea;
import air.com.musclemotion.entities.JCMArea;
import air.com.musclemotion.entities.JCMLayer;
import air.com.musclemotion.entities.JCMSide;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.ISkeletalMA;
import air.com.musclemotion.interfaces.presenter.ISkeletalPA;
import air.com.musclemotion.interfaces.view.ISkeletalVA;
import air.com.musclemotion.model.SkeletalModel;
import air.com.musclemotion.utils.DebugLogger;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.realm.RealmList;

import java.io.IOException;
import java.util.List;

public class SkeletalPresenter extends BasePresenter implements ISkeletalPA.VA, ISkeletalPA.MA {
    private String id;
    /**
     * True while a rotation move runs; onRotateClick ignores clicks until actionDone or a reset
     * clears it.
     */
    private boolean disabled;
    /**
     * Index into the first layer's sides for the stop shown; it wraps to 0 after the last side.
     */
    private int currentItem;

    private AssetCJ asset;

    /**
     * Frames per second used to turn stop frame numbers into milliseconds; it stays 30 unless the
     * video track or applyFrameRate supplies another value.
     */
    private float frameRate = 30f;

    public SkeletalPresenter(ISkeletalVA view, String id) {
        super(view);
        this.id = id;
    }

    @Override
    public void setBoneId(String id) {
        this.id = id;
    }

    private void applyAssetCJ(AssetCJ asset) {
        this.asset = asset;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Nothing happens until an id has been set. A different id clears the asset and rotation state
     * before the new bone is requested.
     */
    @Override
    public void skeletalChanged(String id) {
        if (TextUtils.isEmpty(this.id)) return;

        if (!this.id.equals(id)) {
            resetCache();
            onBoneSelect(id);
        }
    }

    @Override
    public void onViewCreated() {
        onBoneSelect(id);
    }

    /**
     * The id is recorded before the load so onBoneLoaded can compare the finished asset's id with
     * the latest selection.
     */
    @Override
    public void onBoneSelect(String id) {
        if (getView() != null) {
            ((ISkeletalVA) getView()).showProgressView();
        }

        this.id = id;

        if (getModel() != null) {
            ((ISkeletalMA) getModel()).loadBone(id);
        }
    }

    @Override
    public void onAssetLoaded(AssetCJ asset) {
        this.asset = asset;

        loadAreas();
    }

    @Override
    public void onBoneLoaded(Uri path, AssetCJ asset) {
        // check scenario when user switch bones and download was finished, but we already have another model
        if (!id.equals(asset.getId())) return;

        applyAssetCJ(asset);
        if (getView() != null) {
            Context context = getContext();

            if (context != null) {
                MediaExtractor extractor = new MediaExtractor();
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();

                try {
                    metaRetriever.setDataSource(context, path);
                    extractor.setDataSource(context, path, null);
                    // Tracks are scanned in order and the first video track that declares a frame
                    // rate wins; if none does, or reading fails, frameRate keeps its previous
                    // value.
                    int trackCount = extractor.getTrackCount();
                    for (int i = 0; i < trackCount; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                            if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                                frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                                break;
                            }
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    DebugLogger.eIgnoreDebug("SkeletalPresenter", "onBoneLoaded", e);
                } finally {
                    extractor.release();
                    try {
                        metaRetriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            ((ISkeletalVA) getView()).unlockUi();
            ((ISkeletalVA) getView()).setMuscularVisibility(true);
            ((ISkeletalVA) getView()).showBone(path);
        }
    }

    @Override
    public void onRotateClick() {
        if (getView() == null) return;

        ((ISkeletalVA) getView()).hideImage();

        // Clicks during a move or before the asset loads are dropped, after the image overlay has
        // already been hidden.
        if (disabled) return;
        if (asset == null) return;

        disabled = true;

        // current keeps the advanced index before wrapping. With 4 sides and currentItem 3,
        // current becomes 4, equal to count, while currentItem wraps to 0, which selects the
        // finishing move below.
        int current = ++currentItem;
        int count = getCachedAssetStopsCount();

        if (currentItem >= count) {
            currentItem = 0;
        }

        // With no sides count is 0, so the reset index still fails this check and the click ends
        // here.
        if (currentItem >= count) return;

        ((ISkeletalVA) getView()).setImages(null);

        RealmList<JCMSide> sides = asset
                .getLayers()
                .get(0)
                .getSides();

        int stop;

        // A normal step targets the new side's stop; the wrapping step uses the last side's next
        // stop.
        if (current < count) {
            stop = sides.get(currentItem).getStop();
        } else {
            stop = sides.get(count - 1).getNextStop();
        }

        int step;

        // A step of 1 makes the end position equal the start when current is 3.
        if (current == 3) {
            step = 1;
        } else {
            step = 0;
        }

        // Milliseconds per frame, with positions taken half a frame early. At 30 fps, duration is
        // 33.33 and half is 16.67, so stop 10 with step 0 gives from 283.33, sent as 283, and to
        // 316.67, rounded to 317.
        double duration = (1000.0 / frameRate);
        double half = duration / 2;

        double from = ((stop - 1) * duration) - half;
        double to = ((stop - step) * duration) - half;

        if (current == 0) {
            ((ISkeletalVA) getView()).play();

            disabled = false;

            loadAreas();
        } else if (current != count) {
            ((ISkeletalVA) getView()).moveTo((int) from, (int) Math.round(to), 0);
        } else {
            ((ISkeletalVA) getView()).moveToFinish();
        }
    }

    /**
     * The view calls this when a move ends; it unlocks rotation and loads the areas for the index
     * onRotateClick set.
     */
    @Override
    public void actionDone() {
        disabled = false;

        loadAreas();
    }

    /**
     * The index is captured at request time and passed to the model so onAreasLoaded can match the
     * reply. An index past the side count falls back to side 0. Any exception, such as from a null
     * asset, is swallowed, and then no request is made.
     */
    private void loadAreas() {
        if (getModel() != null) {
            final int currentItem = this.currentItem;

            try {
                final RealmList<JCMArea> areas = asset
                        .getLayers()
                        .get(0)
                        .getSides()
                        .get(currentItem < getCachedAssetStopsCount() ? currentItem : 0)
                        .getAreas();

                ((ISkeletalMA) getModel()).loadImages(areas, currentItem);
            } catch (Exception ignored) {}
        }
    }

    private int getCachedAssetStopsCount() {
        if (asset == null) return 0;

        RealmList<JCMSide> sides = asset
                .getLayers()
                .get(0)
                .getSides();

        if (sides != null) {
            return sides.size();
        }

        return 0;
    }

    /**
     * A slow load for an earlier stop cannot overwrite the images of a later one, because only a
     * matching index is applied.
     */
    @Override
    public void onAreasLoaded(List<BitmapArea> areas, int currentItem) {
        if (getView() != null) {
            if (currentItem == this.currentItem) {
                ((ISkeletalVA) getView()).setImages(areas);
            }
        }
    }

    /**
     * Non-positive values are ignored, so duration never divides by zero or turns negative.
     */
    @Override
    public void applyFrameRate(float fps) {
        if (fps > 0) {
            frameRate = fps;
        }
    }

    @NonNull
    @Override
    public final IBaseMA createModelInstance() {
        return new SkeletalModel(this);
    }

    @Override
    public void onDestroy() {
        resetCurrentData();

        super.onDestroy();
    }

    private void resetCurrentData() {
        disabled = false;
        currentItem = 0;
    }

    /**
     * Unlike resetCurrentData, this also drops the asset, so onRotateClick stays idle until a new
     * asset arrives.
     */
    private void resetCache() {
        disabled = false;
        currentItem = 0;

        asset = null;
    }
}
