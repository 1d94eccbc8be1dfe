// The device's part, not the app's: runs the app in Robolectric (its host here) as Android starts
// it, the Application from the manifest and then the launcher activity, with the config server
// stand-in serving the folder given as the first argument (default stubs/config). It runs the main
// looper as time passes, brings up each activity that is started, lets a finished one go, and
// prints each screen once it settles. Commands on standard input, one a line: tap N (list row N,
// from 1), back, shot FILE (a PNG screenshot), quit.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import configserver.ConfigServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * RobolectricTestRunner runs this class in a sandboxed Android built from the app's manifest and
 * resources. Native graphics mode makes View.draw render real pixels, which the shot command
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    /**
     * Controllers of the live activities, newest at the head, since push and peek both work on the
     * head. top() reads the head, and settle removes every controller whose activity is finishing.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The last screen text printed. settle prints a screen only when it differs from this, and
     * restarts its quiet timer each time it does.
     */
    private String shown;

    /**
     * The config server starts before JUnit runs the class, so its address is already in the
     * system properties when the sandbox and Application come up. The exit code is 0 only if run()
     * passed.
     */
    public static void main(String[] args) throws Exception {
        ConfigServer server = new ConfigServer(new File(args.length > 0 ? args[0] : "stubs/config"));
        System.setProperty("config.server", server.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Device.class);
        // Failures are printed with their stack traces, because the exit code alone would not say
        // what went wrong.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The intent the package manager resolves as the launcher entry from the manifest. start()
        // then loads its activity by the class name in the intent's component.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading stops at end of input, at "quit", or once the stack is empty. settle leaves the
        // stack empty when the last activity finishes, and the empty check comes first, so top()
        // is never reached on an empty stack.
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // The line is split into at most two words, so a shot file name keeps any inner
            // spaces.
            String[] words = line.trim().split("\\s+", 2);
            // Rows are numbered from 1, matching the "[N]" prefixes that describe prints. A tap
            // with no number, or with a non-digit argument, falls through to the usage line.
            if (words[0].equals("tap") && words.length > 1 && words[1].matches("\\d+")) {
                RecyclerView list = find(top().getWindow().getDecorView(), RecyclerView.class);
                // find() takes the first RecyclerView in a depth-first walk.
                // findViewHolderForAdapterPosition only sees rows that are laid out, so a row off
                // screen reports "no such row".
                RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(Integer.parseInt(words[1]) - 1);
                if (row == null) System.out.println("no such row: " + words[1]);
                else row.itemView.performClick();
            } else if (words[0].equals("back")) {
                // If back finishes the activity, the settle() at the end of the loop tears it down
                // and resumes the activity below.
                top().onBackPressed();
            } else if (words[0].equals("shot")) {
                View screen = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    // The quality value has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot written to " + words[1]);
                // A screenshot changes nothing in the app, so the loop skips settle and prints no
                // screen.
                continue;
            } else {
                // Unknown commands print the usage and skip settle.
                System.out.println("commands: tap N, back, shot FILE, quit");
                continue;
            }
            // After a tap or back, the looper runs until any navigation it caused is done and the
            // new screen is printed.
            settle();
        }
    }

    /**
     * Callers must make sure the stack is not empty; run() and settle() check for that first.
     */
    private Activity top() {
        return stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // The current top is paused and stopped only if it is not finishing. A finishing top is
        // instead torn down in settle, along with the rest of the finished ones.
        if (!stack.isEmpty() && !top().isFinishing()) stack.peek().pause().stop();
        // Only explicit intents work here. An intent without a component, or one naming a
        // non-Activity class, fails at this line.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the new activity through create, start and resume, and it becomes the new
        // top.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper until nothing changes, no fetch is under way and nothing is due, printing each new screen. */
    private void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        // The loop runs for at least 700 ms of wall time after the last screen change, and longer
        // while an HTTP fetch thread exists or the looper has tasks due. For example, a screen
        // change at 300 ms keeps it going until about 1000 ms.
        while (System.currentTimeMillis() - quietSince < 700 || fetching() || !shadowOf(Looper.getMainLooper()).isIdle()) {
            // Each pass moves the main looper's clock 100 ms ahead, running posted and delayed
            // tasks. The short real sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            Intent started;
            // Every activity the app started during this pass is brought up in order, each one
            // stopping the one beneath it.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(started);
            }
            // Whether the top was finishing must be read before the removal below, since
            // afterwards the head may be another activity.
            boolean topFinished = top().isFinishing();
            // Every finishing activity is destroyed and dropped, not only the top one.
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    it.remove();
                }
            }
            // Once no activity is left, run()'s loop ends at its empty-stack check.
            if (stack.isEmpty()) {
                System.out.println("== no activity left");
                return;
            }
            // The activity uncovered by a finished top is restarted and resumed, as Android does
            // after back.
            if (topFinished) stack.peek().restart().resume();
            String screen = describe(top());
            if (!screen.equals(shown)) {
                shown = screen;
                quietSince = System.currentTimeMillis();
                System.out.print(screen);
            }
        }
    }

    /**
     * While OkHttp runs a call, it names the worker thread after the request URL, so this prefix
     * matches during both http and https requests.
     */
    private static boolean fetching() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"));
    }

    /**
     * The result is a header line "== ClassName | title", then each visible non-empty text,
     * trimmed, one per line. For example: "== MainActivity | Title", then "[1] First entry".
     */
    private static String describe(Activity activity) {
        StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName());
        // Only an AppCompatActivity with a support action bar adds a title; otherwise the header
        // is the class name alone.
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (bar != null) screen.append(" | ").append(bar.getTitle());
        screen.append('\n');
        // The walk starts at the content view, so the action bar's own views are not walked; its
        // title comes from the bar above.
        texts(activity.findViewById(android.R.id.content), "", screen);
        return screen.toString();
    }

    /**
     * A depth-first walk that skips hidden views together with their subtrees. Each child of a
     * RecyclerView gets "[adapter position + 1] " as its prefix, and that prefix is passed down to
     * every text inside the row. For example, a row at position 0 holding a title and a subtitle
     * prints "[1] title" and "[1] subtitle".
     */
    private static void texts(View view, String row, StringBuilder screen) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(row).append(((TextView) view).getText().toString().trim()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                texts(child, view instanceof RecyclerView ? "[" + (((RecyclerView) view).getChildAdapterPosition(child) + 1) + "] " : row, screen);
            }
        }
    }

    /**
     * A depth-first, pre-order search: the view itself is checked before its children, the first
     * match wins, and null means no match.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
