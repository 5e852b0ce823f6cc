/*
 * Lets one Comparator class stand in for eleven different orderings. The kind fixed at
 * construction picks, on every compare call, which helper receives the two elements after they are
 * cast to the type that ordering expects. Callers must pair each kind with elements of the
 * matching type, since a mismatch surfaces as a ClassCastException inside compare.
 */
package air.com.musclemotion.common;

import air.com.musclemotion.entities.ExerciseTheory;
import air.com.musclemotion.presenter.TheorySubSubChapterPresenter;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator that picks one of several comparison functions by its kind index.
 */

public final class KindComparator implements Comparator {

    /**
     * Set once in the constructor and never changed, so an instance always applies the same
     * ordering; values 0 to 9 map to explicit cases, and every other value, negatives included,
     * falls to the default.
     */
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // Oldest file first: a file modified at 1000 ms compared with one modified at 2000
                // ms gives -1.
                return Logger.compareByLastModified((File) first, (File) second);
            case 1:
                return TheorySubSubChapterPresenter.compareTheories((ExerciseTheory) first, (ExerciseTheory) second);
            case 2:
                return ANRHandler.b((InstrumentData) first, (InstrumentData) second);
            case 3:
                return ((CrashHandler.Companion) (null)).b((InstrumentData) first, (InstrumentData) second);
            case 4:
                return ErrorReportHandler.a((ErrorReportData) first, (ErrorReportData) second);
            case 5:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
            case 6:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) first, (CacheSpan) second);
            case 7:
                // Natural Double order, so 1.5 against 2.0 returns a negative value.
                return ((Double) first).compareTo(((Double) second));
            case 8:
                return CrashlyticsReportPersistence.c((File) first, (File) second);
            case 9:
                return CrashlyticsReportPersistence.a((File) first, (File) second);
            default:
                return InAppMessageStreamManager.q((CampaignProto.ThickContent) first, (CampaignProto.ThickContent) second);
        }
    }
}
