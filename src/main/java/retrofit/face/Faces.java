package retrofit.face;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.prob.GetProbe;

/**
 * Declares one asynchronous Retrofit GET that delivers a GetProbe to a callback.
 */
public interface Faces {

    @GET("/wp/prob1/prob.json")
    void getProb(Callback<GetProbe> cb);
}
