package retrofit.face;

import retrofit.RestAdapter;

public class FaceRepo {

    /**
     * the system property that names the server of the Face API; by default
     * the app maker's site
     */
    public static final String ENDPOINT_PROPERTY = "faces.endpoint";
    private static final String DEFAULT_ENDPOINT = "https://www.banglaappsmela.com";

    /**
     * Reads the property on every call, so setting it before a call points that adapter at another
     * server.
     */
    public static Faces getApiInterface() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT))
                .build();
        return restAdapter.create(Faces.class);
    }
}
