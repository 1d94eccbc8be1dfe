package polar.ad.polar.backend;

/**
 * The type Retrofit utility.
 */
public class RetrofitUtility {

    /**
     * A private constructor keeps this static-only helper from being instantiated.
     */
    private RetrofitUtility() {
    }

    /**
     * Gets api service.
     *
     * @return the Api service
     */
    public static RetrofitInterface getAPIService() {

        // This returns a new service backed by a newly built client each time it is called.
        return RetrofitModel.getClient().create(RetrofitInterface.class);

    }
}
