/*
 * Loads ad settings from the config server and passes them to an AdClientListener. Fetch builds a
 * fresh Retrofit service and requests configUrl asynchronously. On a 2xx status it parses the
 * body's "backend" entry into a Db, which goes to onFetched with the HTTP status. A non-2xx
 * status, a transport failure, or a JSON or read error goes to onError instead.
 */
package polar.ad.polar.backend;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import polar.ad.polar.Listeners.AdClientListener;
import polar.ad.polar.database.Db;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdClient {

    private  static final String TAG = "AdClientLogs";
    /**
     * Replaced by a new service on every Fetch call, so it holds whichever service was built last.
     */
    public static RetrofitInterface api;

    public  static void Fetch(String configUrl, AdClientListener clientListener) {
        api = RetrofitUtility.getAPIService();


        // configUrl fills the single path segment of the settings GET, which is resolved from the
        // server root.
        Call<ResponseBody> loadSettingsCall = api.getSettings(configUrl);
        // enqueue returns at once; the listener is called later, from one of the callbacks below.
        loadSettingsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //print response code.
                System.out.println("response code :" + response.code());
                //check for success
                if (response.isSuccessful()) {
                    // parse the "backend" settings from the response body
                    try {
                        // A successful response may still have a null body, and string() can be
                        // read only once.
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        // A missing "backend" key throws JSONException, which ends in onError.
                        Db data = new Gson().fromJson(jsonResponse.getString("backend"), Db.class);
                        clientListener.onFetched(data, response.code());
                    } catch (JSONException | IOException jsonException) {
                        jsonException.printStackTrace();
                        // The error code passed here is the exception's hash code, not an HTTP
                        // status.
                        clientListener.onError(jsonException.getMessage(), jsonException.hashCode());
                    }
                } else {
                    //failed to load response body
                    Log.d( TAG,
                            "Failed to  response: " + "Error message :" + response.message() + "Error code :" + response.code());
                    clientListener.onError(response.message(), response.code());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d( TAG,
                        "Failed to  response: " + "Error message :" + t.getMessage() + "Error code :" + t.hashCode());
                // As in the parse-error case, the code given to onError is the throwable's hash
                // code.
                clientListener.onError(t.getMessage(), t.hashCode());
            }
        });

    }


}
