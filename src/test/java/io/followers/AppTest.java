/*
 * Runs the app's screens in Robolectric: SplashActivity from the manifest's launch intent, the
 * RecyclerView of DataModel entries on MainActivity, and ContentActivity built from the intent
 * that a row tap starts. Each activity is built directly by its test, so a started intent is read
 * from the shadow and built by hand. The TestHost rule resets shared state and output before each
 * test.
 */
package io.followers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import polar.ad.polar.Polar;

/** The screens as the manifest joins them: launch, the list, and reading an entry. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void launchOfflineShowsTheVersionThenTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network sends the splash down its offline route. The test then
        // expects state 3, the same value LaunchTest's no-ads routes check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        assertEquals("1.0", ((TextView) splash.findViewById(R.id.splash_version)).getText().toString());
        // The splash does not finish during setup; it finishes only once the looper runs in
        // idleUntil.
        assertFalse(splash.isFinishing());
        TestHost.idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, Polar.AdReadyToShow);
    }

    @Test
    public void listShowsTheFiveEntriesWithIcons() {
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.my_list);
        List<DataModel> data = DataModel.getData();

        // findViewHolderForAdapterPosition returns only rows that are laid out, so this loop also
        // requires all five rows to fit on the screen.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(data.get(i).getTitle(), ((TextView) row.itemView.findViewById(R.id.title_view)).getText().toString());
            assertNotNull(((ImageView) row.itemView.findViewById(R.id.card_icon)).getBackground());
        }
    }

    @Test
    public void tappingARowShowsItsEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.my_list);
        // Position 1 is the second entry; the same index into DataModel.getData() gives the
        // expected title.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, started).setup().get();
        DataModel entry = DataModel.getData().get(1);
        assertEquals(entry.getTitle(), content.getSupportActionBar().getTitle().toString());
        String text = ((TextView) content.findViewById(R.id.content_text)).getText().toString();
        assertTrue(text.startsWith("You can download Ns Followers APK"));
        // Besides the opening words, no "<" character may remain in the shown text.
        assertFalse(text.contains("<"));
    }
}
