/*
 * Serves as one callback object for many interfaces at once: Adjust tracking listeners, Google
 * Play Services Task callbacks, RxJava functions, Firebase component hooks, ExoPlayer factories,
 * Facebook SDK callbacks and Material view hooks. Each method forwards its arguments unchanged to
 * a static method and returns that method's result. The index is fixed at construction. Methods
 * that switch on it keep separate tables with their own defaults, so the same number leads to
 * unrelated code in different methods. A caller must therefore build each instance with the index
 * meant for the one interface it will be used as.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.tracking.BasePositiveEventsManager;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel;
import air.com.musclemotion.view.adapters.DrawerAdapter;
import air.com.musclemotion.view.custom.Drawer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.SurfaceView;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class holds no target. Every callback goes to a static method, and the index matters only
 * in methods that switch on it. The remaining methods behave the same for every index.
 */
public final class MixedCallbackDispatcher implements OnAttributionChangedListener, OnEventTrackingSucceededListener, OnEventTrackingFailedListener, OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener, OnCompleteListener, ObservableOnSubscribe, DrawerAdapter.OnSocialClickListener, Interpolator, FeatureManager.Callback, FacebookSdk.GraphRequestCreator, ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, CacheKeyFactory, DebugViewProvider, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, ImmutableSortedMap.Builder.KeyTranslator, OnSuccessListener, BiFunction, Predicate, Continuation, SuccessContinuation {
    /**
     * One value means different things per method. For example, 22 picks FacebookSdk in
     * onCompleted but a Boolean test in test.
     */
    public final int index;

    /**
     * Any int is accepted with no range check; a value that a method does not list takes that
     * method's default branch.
     */
    public MixedCallbackDispatcher(int index) {
        this.index = index;
    }

    /**
     * The five Adjust callbacks ignore the index and each pass their single argument to a static
     * handler on App.
     */
    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        App.onAdjustAttributionChanged(attribution);
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
        App.onAdjustEventSucceeded(eventSuccessResponseData);
    }

    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
        App.onAdjustEventFailed(eventFailureResponseData);
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData) {
        App.onAdjustSessionSucceeded(sessionSuccessResponseData);
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailureResponseData) {
        App.onAdjustSessionFailed(sessionFailureResponseData);
    }

    @Override
    public void onComplete(Task completedTask) {
        // Passes the finished Task as it is; whether it succeeded is not checked here.
        App.onInstallationsTokenComplete(completedTask);
    }

    @Override
    public float getInterpolation(float f) {
        // For example, an instance built with 13 uses Transition.c, 18 uses Transition.h, and 12
        // or 19 both fall through to Transition.e.
        switch (this.index) {
            case 13:
                return Transition.c(f);
            case 14:
                return Transition.d(f);
            case 15:
                return Transition.a(f);
            case 16:
                return Transition.b(f);
            case 17:
                return Transition.g(f);
            case 18:
                return Transition.h(f);
            default:
                return Transition.e(f);
        }
    }

    @Override
    public void onSocialSelected(int position) {
        Drawer.processSocialClick(position);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Indexes 2, 3, 6, 7 and 10 each pick one class's bundle reader; any other index, 11 for
        // example, reads the bundle as a VideoSize.
        switch (this.index) {
            case 2:
                return AdPlaybackState.a(bundle);
            case 3:
                return AdPlaybackState.AdGroup.a(bundle);
            case 6:
                return Cue.a(bundle);
            case 7:
                return CueGroup.a(bundle);
            case 10:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override
    public void onCompleted(boolean success) {
        // 20 to 24 go to FacebookSdk, and 26 to 28 go to AppEventsManager$start$1. An instance
        // built with 25 or any unlisted value goes to AppEventsManager$start$1.e. Every branch
        // returns, so exactly one handler runs per call.
        switch (this.index) {
            case 20:
                FacebookSdk.a(success);
                return;
            case 21:
                FacebookSdk.e(success);
                return;
            case 22:
                FacebookSdk.g(success);
                return;
            case 23:
                FacebookSdk.b(success);
                return;
            case 24:
                FacebookSdk.c(success);
                return;
            case 26:
                AppEventsManager$start$1.c(success);
                return;
            case 27:
                AppEventsManager$start$1.f(success);
                return;
            case 28:
                AppEventsManager$start$1.a(success);
                return;
            default:
                AppEventsManager$start$1.e(success);
                return;
        }
    }

    @Override
    public CornerSize apply(CornerSize size) {
        // Ignores the index and returns whatever MaskableFrameLayout.b makes of the given size.
        return MaskableFrameLayout.b(size);
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        // Ignores the index and passes the token, graph path, parameters and callback through
        // unchanged.
        return FacebookSdk.i(accessToken, str, jSONObject, callback);
    }

    @Override
    public Extractor[] createExtractors() {
        // This overload ignores the index and always asks WavExtractor for its array.
        return WavExtractor.a();
    }

    @Override
    public Task then(Object result) {
        // With index 28 the result must be a ConfigContainer; with any other index it must be a
        // FetchResponse, or the cast throws ClassCastException.
        switch (this.index) {
            case 28:
                return FirebaseRemoteConfig.e((ConfigContainer) result);
            default:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) result);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Index 22 and the default both expect a Boolean but call different methods; 23 expects an
        // InstallationIdResult instead.
        switch (this.index) {
            case 22:
                return InAppMessageStreamManager.A((Boolean) obj);
            case 23:
                return InAppMessageStreamManager.d((InstallationIdResult) obj);
            default:
                return InAppMessageStreamManager.E((Boolean) obj);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // 6 to 8 hand the emitter to BasePositiveEventsManager, 9 and 10 complete the stream at
        // once without emitting, and any other index fetches all plans.
        switch (this.index) {
            case 6:
                BasePositiveEventsManager.runDelayRating(observableEmitter);
                return;
            case 7:
                BasePositiveEventsManager.runSaveIncentiveScreen(observableEmitter);
                return;
            case 8:
                BasePositiveEventsManager.runDismissRatingForever(observableEmitter);
                return;
            case 9:
            case 10:
                // With 9 or 10 a subscriber sees onComplete and no items.
                observableEmitter.onComplete();
                return;
            default:
                PlansAndWorkoutsFragmentModel.fetchAllPlans(observableEmitter);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // 18 expects a CrashlyticsReport and 25 a byte array. Every other index casts the input to
        // MessagingClientEventExtension and returns its bytes.
        switch (this.index) {
            case 18:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 25:
                return TransportClientModule.a((byte[]) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    /**
     * This then overload serves Continuation, ignores the index and passes the Task straight on.
     */
    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Pairs a String with an InstallationTokenResult into one InstallationIdResult; the
        // argument order matters because each argument is cast to a fixed type.
        return InstallationIdResult.create((String) obj, (InstallationTokenResult) obj2);
    }

    @Override
    public Object translate(Object obj) {
        // Ignores the index and leaves the key translation to ImmutableSortedMap.Builder.a.
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override
    public String extract(Object obj) {
        // 14, 15 and 16 each pick their own reader, and any other index, 0 for example, uses
        // FirebaseCommonRegistrar.a. Every branch expects a Context.
        switch (this.index) {
            case 14:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 15:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 16:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Index 4 builds a BundledChunkExtractor and every other index builds a
        // MediaParserChunkExtractor, with all six arguments forwarded in the same order.
        switch (this.index) {
            case 4:
                return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
        }
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // The key depends only on the DataSpec passed in; the index is not read.
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be a String, or the cast throws ClassCastException.
        FirebaseInAppMessaging.b((String) obj);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Hands this dispatcher itself to the helper along with the uri and response headers; the
        // index is not read here.
        return com.google.android.exoplayer2.extractor.b.a(this, uri, responseHeaders);
    }

    @Override
    public boolean evaluate(int majorVersion, int flags, int frameSize, int unsignedIntFrameSize, int encoding) {
        // Forwards the five frame header values unchanged and returns the helper's answer,
        // whatever the index.
        return Id3Decoder.b(majorVersion, flags, frameSize, unsignedIntFrameSize, encoding);
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return com.google.android.exoplayer2.util.a_2.a(width, height);
    }

    @Override
    public int countLength(Editable text) {
        // Whatever count TextInputLayout.a returns for the text is what the layout receives.
        return TextInputLayout.a(text);
    }
}
