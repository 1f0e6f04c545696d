// The run command (README): starts the backend stand-in, opens an activity of the app under
// Robolectric and plays the steps given on the command line, as Android and its user would.
//   mvn -q test -Dtest=RunApp [-Drun.activity=CLASS | -Drun.fragment=CLASS] [-Drun.steps="STEP;STEP"]
// A step is tap:ID, type:ID=TEXT, item:ID:N (taps a list's item N), pick:NAME (answers the gallery
// with a new photo NAME.jpg), captcha:ID=PHONE (types the code sent to PHONE), back, wait or
// wait:SECONDS (app time passes); -Drun.user=ACCOUNT starts signed in; -Drun.extras="KEY=VALUE;..."
// gives the activity's Intent extras. After each step the screen is printed and saved
// as target/run/NN.png.
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sw.chatgpt.http.HttpConfig;
import com.sw.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * One JUnit test drives the whole run. The stack holds the app's screens with the front one on
 * top. Steps act on that top activity, or on a dialog shown over it. settle() and follow() then
 * carry out whatever the app started. Native graphics mode is what lets save() draw the views into
 * a bitmap with real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * Newest controller on top: open() pushes and follow() pops finishing screens, but never the
     * bottom one, so top() always has an activity once the run has opened its first screen.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Numbers the screenshots in print order from 00; the %02d format gives three digits from the
     * hundredth shot on.
     */
    private int shot;
    /**
     * getLastRequestedPermission keeps returning the same request object, so the identity check
     * against this field stops follow() from granting it again in every settle round.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * True while another app covers this one after an ACTION_VIEW. While it is set, a back step
     * restarts and resumes the top screen instead of pressing back, and further ACTION_VIEW
     * intents are ignored.
     */
    private boolean away;
    /** Per activity: the intent that started it for a result; its unanswered gallery request. */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    private final Map<Activity, Intent> gallery = new HashMap<>();

    /** With -Drun.user=ACCOUNT the run starts signed in as that account of the backend. */
    private static void signIn(String account) throws Exception {
        // The empty default skips sign-in, so the app starts signed out. Otherwise the backend
        // login (type 3, with the account also used as the name) is copied into the app's SpUser
        // cache before any screen opens, so the first screen already reads the stored token, user
        // and status.
        if (!account.isEmpty()) {
            com.sw.stubserver.Store.User user = AppHost.startServer().store.login(account, account, "", 3);
            com.sw.basiclib.cache.user.UserInfoEntity info = new com.sw.basiclib.cache.user.UserInfoEntity();
            info.setWxId(user.wxId);
            info.setUserId(String.valueOf(user.userId));
            com.sw.basiclib.cache.user.SpUser.saveUserInfo(info);
            com.sw.basiclib.cache.user.SpUser.setToken(user.token);
            com.sw.basiclib.cache.user.SpUser.setStatus(user.status);
        }
    }

    /** The phone has an app store (Tencent's) that opens the app's market:// page. */
    private static void installStore() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.tencent.android.qqdownloader";
        store.activityInfo.name = "Store";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName())), store);
    }

    @Test
    public void run() throws Exception {
        // Started before anything else, so the server's port and the chatgpt.server property are
        // set before the sign-in and the first screen.
        AppHost.startServer();
        // The device's media player (a renderer) plays any source as a 10 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        signIn(System.getProperty("run.user", ""));
        installStore();
        String fragment = System.getProperty("run.fragment", "");
        // A fragment is hosted in a plain BaseActivity under android.R.id.content. commitNow
        // attaches it before settle() runs. The class needs a no-argument constructor, and
        // run.extras is not applied on this path.
        if (!fragment.isEmpty()) {
            open(new Intent(RuntimeEnvironment.getApplication(), com.sw.basiclib.base.BaseActivity.class));
            FragmentActivity host = (FragmentActivity) top();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) Class.forName(fragment).getDeclaredConstructor().newInstance())
                    .commitNow();
        } else {
            String name = System.getProperty("run.activity", "");
            // With no run.activity the app's launcher intent is used; otherwise the named class is
            // started directly.
            Intent intent = name.isEmpty()
                    ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                    : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            putExtras(intent, System.getProperty("run.extras", ""));
            open(intent);
        }
        // The first settle lets start-up requests and their replies finish, so the "start" screen
        // shows their result.
        settle();
        print("start");
        // Steps are split on ';', so text typed by a step cannot contain one, and empty pieces (a
        // trailing ';') are skipped. Each step is settled and printed before the next one runs.
        for (String step : System.getProperty("run.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            perform(step);
            settle();
            print(step);
        }
    }

    /** KEY=TEXT, KEY=int:N, KEY=bool:B or KEY=new:CLASS (a Serializable made by its no-argument constructor), ';'-separated. */
    private static void putExtras(Intent intent, String extras) throws Exception {
        // Each entry is split at its first '=', and entries without one are skipped. For example
        // "n=int:3;vip=bool:true;t=Hi" gives the int 3, the boolean true and the String "Hi". A
        // text value that starts with a prefix cannot be passed as plain text, and bool: gives
        // false for anything but "true".
        for (String extra : extras.split(";")) {
            String[] kv = extra.trim().split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            if (kv[1].startsWith("int:")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(4)));
            } else if (kv[1].startsWith("bool:")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1].substring(5)));
            } else if (kv[1].startsWith("new:")) {
                intent.putExtra(kv[0], (java.io.Serializable) Class.forName(kv[1].substring(4)).getDeclaredConstructor().newInstance());
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
    }

    private void perform(String step) throws Exception {
        // Coming back from another app mirrors the pause().stop() done in follow(): the top
        // controller is restarted, then resumed.
        if (step.equals("back") && away) {
            away = false;
            stack.peek().restart().resume();
        } else if (step.equals("back")) {
            // A showing dialog takes the back press first. A screen that finishes is popped later,
            // by follow() during settle.
            Dialog dialog = dialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("tap:")) {
            // find() throws when the id is not on the screen; performClick runs the click listener
            // at once.
            View view = find(step.substring(4));
            view.performClick();
        } else if (step.startsWith("type:")) {
            // Only the first '=' splits, so the text may contain '='. "type:ID" with no '=' clears
            // the field, and a view that is not an EditText fails the cast.
            String[] parts = step.substring(5).split("=", 2);
            ((EditText) find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
        } else if (step.startsWith("captcha:")) {
            // This reads the code the backend last made for PHONE, so an earlier step must have
            // made the app request one. Without "=PHONE", parts[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = step.substring(8).split("=", 2);
            ((EditText) find(parts[0])).setText(AppHost.startServer().store.lastCaptcha(parts[1]));
        } else if (step.startsWith("item:")) {
            String[] parts = step.substring(5).split(":");
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(parts[0]);
            // The list is scrolled and the looper idled first so the item is laid out and bound.
            // item:list:3 taps adapter position 3 (zero-based); an item still not bound fails with
            // the "no item" message.
            list.scrollToPosition(Integer.parseInt(parts[1]));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            java.util.Objects.requireNonNull(list.findViewHolderForAdapterPosition(Integer.parseInt(parts[1])),
                    "no item " + parts[1] + " in " + parts[0]).itemView.performClick();
        } else if (step.startsWith("pick:")) {
            // Removing the request means each gallery request can be answered only once.
            Intent request = gallery.remove(top());
            if (request == null) {
                throw new IllegalStateException("no gallery request on the screen");
            }
            // The user chooses a photo: a solid-colour JPEG made now in the app's cache.
            File photo = new File(top().getCacheDir(), step.substring(5) + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(android.graphics.Color.rgb(70, 130, 180));
            try (FileOutputStream os = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // The photo goes back as RESULT_OK with the file's Uri as the data, as the gallery
            // would answer.
            Shadows.shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        } else if (step.startsWith("wait:")) {
            // wait:N moves the main looper's clock N seconds ahead, running the tasks posted for
            // that span. A plain "wait" does nothing here and only lets settle() run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Long.parseLong(step.substring(5))));
        } else if (!step.equals("wait")) {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Lets the app's work and the backend's replies run, then follows what that work started. */
    private void settle() throws Exception {
        // A run of 6 quiet rounds in a row ends the wait, with 400 rounds at most. At 50 ms a
        // round that is at least about 0.3 s and at most about 20 s of sleep. Work seen in any
        // round resets the count: a reply arriving in round 3 needs six more quiet rounds after
        // it.
        for (int quiet = 0, round = 0; quiet < 6 && round < 400; round++) {
            // Busy means the main looper still had tasks, or the HTTP dispatcher still had calls
            // running, whose replies are yet to be posted.
            boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle()
                    || HttpConfig.INSTANCE.getDispatcher().runningCallsCount() > 0;
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            busy |= follow();
            quiet = busy ? 0 : quiet + 1;
            // The sleep gives network threads time to finish and post back to the main looper.
            Thread.sleep(50);
        }
    }

    private boolean follow() {
        boolean moved = false;
        // Robolectric hands the started intents back newest first; they open in the order started.
        Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
        ShadowActivity.IntentForResult next;
        // Only intents started by the current top screen are collected. Pushing each one onto the
        // deque reverses Robolectric's newest-first order.
        while ((next = Shadows.shadowOf(top()).getNextStartedActivityForResult()) != null) {
            started.push(next);
        }
        for (ShadowActivity.IntentForResult request : started) {
            Intent intent = request.intent;
            // The system's permission screen has no component here; the request is answered below.
            if (intent.getComponent() != null) {
                open(intent);
                // A non-negative request code means the screen was started for a result. The newly
                // opened activity is remembered so its result can go back when it finishes.
                if (request.requestCode >= 0) {
                    forResult.put(top(), intent);
                }
                moved = true;
            } else if (Intent.ACTION_PICK.equals(intent.getAction())) {
                // The gallery waits for the step pick.
                gallery.put(top(), intent);
            } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && !away) {
                // Another app (the store, a browser) comes to the front until the step "back".
                System.out.println("left the app for " + intent.getData());
                // Pausing then stopping matches the screen being covered by the other app.
                stack.peek().pause().stop();
                away = true;
            }
        }
        // The bottom screen stays even when it finishes. For example, A starts B for a result and
        // B calls finish(): B is destroyed, A is restarted, A receives B's result code and intent,
        // and only then is A resumed.
        while (stack.size() > 1 && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            stack.peek().restart();
            // Its result goes back to the screen that started it, before that one resumes.
            if (forResult.containsKey(done)) {
                ShadowActivity result = Shadows.shadowOf(done);
                Shadows.shadowOf(top()).receiveResult(forResult.remove(done), result.getResultCode(), result.getResultIntent());
            }
            stack.peek().resume();
            moved = true;
        }
        // Only the latest request is handled each round. Granting it in the shadow makes later
        // permission checks pass. The callback then gets PERMISSION_GRANTED for every permission
        // asked.
        ShadowActivity shadow = Shadows.shadowOf(top());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            shadow.grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            moved = true;
        }
        return moved;
    }

    /**
     * The current top is paused before setup() creates, starts and resumes the new screen. The
     * intent must name a component.
     */
    private void open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private Dialog dialog() {
        // Showing DialogFragments of a FragmentActivity are checked first, then the latest plain
        // Dialog Robolectric recorded, and only if it is still showing.
        if (top() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    return ((DialogFragment) f).getDialog();
                }
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    private View find(String idName) {
        // A view on a showing dialog is preferred over one with the same id in the activity
        // underneath.
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) {
            view = top().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return view;
    }

    private void print(String step) throws Exception {
        StringBuilder out = new StringBuilder("\n=== after " + step + " ===\nactivity: " + top().getClass().getName() + "\n");
        View screen = top().getWindow().getDecorView();
        Dialog dialog = dialog();
        // The toast is reset once printed, so each toast appears after one step only.
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
            org.robolectric.shadows.ShadowToast.reset();
        }
        // While a dialog shows, its window is printed and saved instead of the activity.
        if (dialog != null) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            screen = dialog.getWindow().getDecorView();
        }
        describe(screen, out, "  ");
        System.out.println(out);
        save(screen);
    }

    private void describe(View view, StringBuilder out, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Only views with an id or text get a line, but children are still indented one level
        // deeper even when their parent printed nothing. Newlines are escaped so each view stays
        // on one line.
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (!id.isEmpty()) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out, indent + "  ");
            }
        }
    }

    private void save(View screen) throws Exception {
        // A screen that has not been laid out (zero size) is drawn at 480×800.
        int w = screen.getWidth() > 0 ? screen.getWidth() : 480;
        int h = screen.getHeight() > 0 ? screen.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + file);
    }
}
