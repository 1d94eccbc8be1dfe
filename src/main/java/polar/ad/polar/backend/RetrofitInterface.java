package polar.ad.polar.backend;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The type Retrofit interface.
 */
public interface RetrofitInterface {

    /**
     * Gets settings.
     *
     * @param path the settings path
     * @return the settings
     */
    @GET("/{path}")

    Call<ResponseBody> getSettings(@Path("path") String path);


}
