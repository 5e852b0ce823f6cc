/*
 * Downloads a file from any full address; @Streaming leaves the body unbuffered, so large media is
 * read as it arrives.
 */
package air.com.musclemotion.network.api.retrofit;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads of media files by their full address.
 */
public interface ContentApiInterface {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
