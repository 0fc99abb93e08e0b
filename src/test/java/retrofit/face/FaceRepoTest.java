/*
 * checks the probe request made through FaceRepo against a local HTTP server: the endpoint system
 * property points the client at the server, which answers the probe path with a chosen status and
 * JSON body. The callback stores the result or the error in fields, and the test idles the main
 * looper until one is set. After each test the server stops and the property is cleared, so other
 * code reaches the default endpoint.
 */
package retrofit.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.prob.GetProbe;
import retrofit.prob.Result;

@RunWith(RobolectricTestRunner.class)
public class FaceRepoTest {

	private HttpServer server;
	private GetProbe probe;
	private RetrofitError error;

	/** serves body with status code as the probe file */
	private void serve(final int code, String body) throws Exception {
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// port 0 lets the system pick a free port, which is read back when the property is set
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/wp/prob1/prob.json", exchange -> {
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(code, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		// must be set before getApiInterface, which reads the property when it builds the adapter
		System.setProperty(FaceRepo.ENDPOINT_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
	}

	private void getProb() throws Exception {
		FaceRepo.getApiInterface().getProb(new Callback<GetProbe>() {
			@Override
			public void success(GetProbe getProbe, Response response) {
				probe = getProbe;
			}

			@Override
			public void failure(RetrofitError retrofitError) {
				error = retrofitError;
			}
		});
		// callbacks arrive on the main looper, so each pass sleeps then idles it; after 500
		// passes, about five seconds, the loop stops with both fields still null
		for (int i = 0; i < 500 && probe == null && error == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty(FaceRepo.ENDPOINT_PROPERTY);
	}

	@Test
	public void probeIsReadFromTheServerTheSettingNames() throws Exception {
		// the JSON keys map to the result's fields; joining them with spaces checks all five in
		// one assertion
		serve(200, "{\"result\":[{\"key_b\":\"kb\",\"value_b\":\"vb\",\"key_i\":\"ki\",\"value_i\":\"7\",\"enable\":true}]}");
		getProb();
		Result result = probe.getResult().get(0);
		assertEquals("kb vb ki 7 true", result.getKeyB() + " " + result.getValueB() + " " + result.getKeyI()
				+ " " + result.getValueI() + " " + result.getEnable());
	}

	@Test
	public void serverErrorReachesFailure() throws Exception {
		serve(500, "{}");
		getProb();
		// a 500 status reaches failure, with the response kept in the error
		assertEquals(500, error.getResponse().getStatus());
	}
}
