/*
 * Builds the Retrofit instance used for settings requests, with two-minute connect, read and write
 * timeouts and a Gson converter.
 */
package polar.ad.polar.backend;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModel {
    private static final String SERVER_URL = "https://config-server.example/";
    private static Retrofit retrofit = null;


    /**
     * Every call builds a new OkHttp client and Retrofit instance and overwrites retrofit with it.
     */
    public static Retrofit getClient() {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("config.server", SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client).build();

        return retrofit;
    }


}
