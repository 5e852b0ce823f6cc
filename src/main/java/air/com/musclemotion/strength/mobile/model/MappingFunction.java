/*
 * A single RxJava Function that dispatches on classId to one of three mapping calls, passing the
 * stored target and the incoming item. Each is cast to the type its branch expects. The target and
 * classId are fixed at construction, so the caller must pair them: a target of the wrong type for
 * the chosen branch fails with ClassCastException only when apply runs.
 */
package air.com.musclemotion.strength.mobile.model;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

import io.reactivex.functions.Function;

import okhttp3.MultipartBody;

public final class MappingFunction implements Function {
    public final int classId;
    public final Object target;

    public MappingFunction(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // 0 uploads a multipart avatar part through ProfileSettingsModel, 1 passes a Throwable
        // together with a TaskCompletionSource, and any other value goes to the rate-limiter call;
        // the chosen call's return value is passed on unchanged.
        switch (this.classId) {
            case 0:
                return ProfileSettingsModel.uploadAvatarPart((ProfileSettingsModel) this.target, (MultipartBody.Part) obj);
            case 1:
                return DisplayCallbacksImpl.c((TaskCompletionSource) this.target, (Throwable) obj);
            default:
                return RateLimiterClient.g((RateLimiterClient) this.target, (RateLimitProto.RateLimit) obj);
        }
    }
}
