/*
 * Tests AdClient.Fetch against a ConfigServer on this machine. The listener keeps either the
 * parsed Db or the error message, together with the number passed to both callbacks, and fetch()
 * runs the looper until one of them has arrived. A served file holds the settings as a JSON string
 * under "backend", the shape TestHost.serveSettings writes.
 */
package polar.ad.polar.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.followers.TestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import polar.ad.polar.Listeners.AdClientListener;
import polar.ad.polar.database.Db;

/** The fetch job against a config server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdClientTest {
    @Rule
    public final TestHost host = new TestHost();
    private Db fetched;
    private String error;
    /**
     * Judging by the asserts, this is the HTTP status: 200 when the settings arrive, 404 when the
     * file is missing.
     */
    private int code;

    private void fetch(String path) throws InterruptedException {
        AdClient.Fetch(path, new AdClientListener() {
            @Override
            public void onFetched(Db dataModel, int showCount) {
                fetched = dataModel;
                code = showCount;
            }

            @Override
            public void onError(String msg, int showCount) {
                error = msg;
                code = showCount;
            }
        });
        // Waits for either callback, so a fetch that answers neither fails the test after ten
        // seconds.
        TestHost.idleUntil(() -> fetched != null || error != null);
    }

    @Test
    public void servedSettingsArriveAsADb() throws Exception {
        TestHost.serveSettings("ServingType", 2, "activenetwork", "unity");
        fetch("nsfollowers.json");

        assertEquals(200, code);
        assertEquals(2, (int) fetched.getServingType());
        assertEquals("unity", fetched.getActivenetwork());
        assertEquals("admob-interstitial-sample", fetched.getAdmobinterstitial());
        assertTrue(fetched.isSplash_ad());
    }

    @Test
    public void aMissingFileOrBackendReachesOnError() throws Exception {
        // Only other.json is served, so the nsfollowers.json request gets 404.
        TestHost.serve("other.json", "{\"settings\": \"{}\"}");
        fetch("nsfollowers.json");
        assertEquals(404, code);
        assertNull(fetched);

        // Cleared so that idleUntil waits for the second fetch's answer instead of returning on
        // the first error. other.json has no "backend" key, and the message must name it.
        error = null;
        fetch("other.json");
        assertTrue(error, error.contains("backend"));
        assertNull(fetched);
    }
}
