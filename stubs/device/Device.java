// Stands in for a phone running the app: starts stubs/server with a data file, points the app at it
// (system property school.url) and runs the app under Robolectric from its manifest's launcher,
// taking typed commands on standard input (see HELP).
package device;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.SchoolServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class Device {
    static final String HELP = "tap <id-name|text> [n] | type <id-name> <text> | swipe left|right | back | wait <ms> | print | png <file> | launch | quit";

    public static void main(String[] a) throws Exception {
        File data = new File(a.length > 0 ? a[0] : "stubs/server/data.json");
        SchoolServer s = SchoolServer.start(0, data);
        System.setProperty("school.url", s.url());
        System.setProperty("device.files", data.getAbsoluteFile().getParent() + "/files");
        System.out.println("server " + s.url() + "\n" + HELP);
        Result r = JUnitCore.runClasses(Phone.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The phone: the app's activities as a back stack, the services it started, its screen. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Phone {
        final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        final Map<Activity, Integer> requests = new HashMap<>();
        final Map<Class<?>, Service> services = new HashMap<>();
        final Application app = RuntimeEnvironment.getApplication();
        Bitmap screen;
        Activity last;
        int toasts;

        @Test
        public void run() throws Exception {
            // The phone's storage: 1 GB free, so downloads find room.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
            // Its pictures: the data file's files/pic*.png, taken with its camera, in its media store.
            File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            File[] pics = new File(System.getProperty("device.files", "stubs/server/files")).listFiles((d, n) -> n.matches("pic.*\\.png"));
            for (File f : pics == null ? new File[0] : pics) Files.copy(f.toPath(), new File(camera, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
            String l = "launch";
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            do {
                String[] c = l.trim().split(" ", 2);
                try {
                    if (c[0].equals("quit")) break;
                    say(stack.isEmpty() && !c[0].matches("launch|wait") ? "app closed (launch starts it)" : command(c[0], c.length > 1 ? c[1].trim() : ""));
                    // The main looper runs only inside pass, for 300 ms of simulated time after
                    // each command or for the asked wait, so the app stands still between
                    // commands, unlike on a real phone where its main thread keeps running.
                    pass(c[0].equals("wait") ? Integer.parseInt(c[1].trim()) : 300);
                } catch (Throwable e) {
                    say("crash: " + e);
                    while (e.getCause() != null && e.getCause() != e) say("  caused by: " + (e = e.getCause()));
                    StackTraceElement[] t = e.getStackTrace();
                    for (int i = 0; i < Math.min(8, t.length); i++) say("    at " + t[i]);
                }
            } while ((l = in.readLine()) != null);
            say("bye");
        }

        String command(String c, String arg) throws Exception {
            if (c.equals("launch")) {
                if (!stack.isEmpty()) return "already running";
                open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
                return "launched";
            }
            View root = stack.isEmpty() ? null : root();
            switch (c) {
                case "tap": {
                    View v = find(root, arg, 1);
                    String[] n = arg.split(" (?=\\d+$)");
                    if (v == null && n.length == 2) v = find(root, n[0], Integer.parseInt(n[1]));
                    if (v == null) return "no visible view '" + arg + "'";
                    // Taps go through performItemClick or performClick without touch events, so
                    // touch listeners and pressed states that a real tap would trigger are never
                    // reached.
                    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                        if (p.getParent() instanceof AdapterView) {
                            AdapterView<?> l = (AdapterView<?>) p.getParent();
                            int i = l.getPositionForView(p);
                            l.performItemClick(p, i, l.getItemIdAtPosition(i));
                            return "tapped item " + i + " of " + name(l);
                        }
                        if (p.isClickable() || p.hasOnClickListeners()) {
                            if (!p.isEnabled()) return name(p) + " is disabled";
                            p.performClick();
                            return "tapped " + name(p);
                        }
                    }
                    if (!v.isEnabled()) return name(v) + " is disabled";
                    v.performClick();
                    return "tapped " + name(v);
                }
                case "type": {
                    String[] p = arg.split(" ", 2);
                    View v = find(root, p[0], 1);
                    if (!(v instanceof TextView)) return "no visible field '" + p[0] + "'";
                    v.requestFocus();
                    ((TextView) v).setText(p.length > 1 ? p[1] : "");
                    return "typed into " + name(v);
                }
                case "swipe": {
                    View v = pager(root);
                    if (v == null) return "no pager";
                    // No drag is simulated: the current item moves by one without smooth
                    // scrolling, with left meaning the next page, so the touch and scroll-state
                    // callbacks of a real swipe do not run.
                    int i = (int) v.getClass().getMethod("getCurrentItem").invoke(v) + (arg.equals("left") ? 1 : -1);
                    v.getClass().getMethod("setCurrentItem", int.class, boolean.class).invoke(v, i, false);
                    return name(v) + " page " + v.getClass().getMethod("getCurrentItem").invoke(v);
                }
                case "back":
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    return "back";
                case "wait":
                    return "waited " + arg + " ms";
                case "print": {
                    StringBuilder b = new StringBuilder("screen of " + top().getClass().getSimpleName() + (root == top().getWindow().getDecorView() ? "" : " (window over it)") + "\n");
                    print(root, "", b);
                    return b.toString().trim();
                }
                case "png": {
                    Bitmap bm = frame();
                    File f = new File(arg);
                    if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
                    try (OutputStream o = new FileOutputStream(f)) {
                        bm.compress(Bitmap.CompressFormat.PNG, 100, o);
                    }
                    return "saved " + f + " (" + bm.getWidth() + "x" + bm.getHeight() + ")";
                }
                default:
                    return HELP;
            }
        }

        /**
         * Draws the screen as a frame: the top activity's windows, dialogs centred and dimmed as asked.
         * Drawing also moves scrolls and animations on, which Robolectric does not draw by itself.
         */
        Bitmap frame() {
            View d = top().getWindow().getDecorView();
            if (screen == null || screen.getWidth() != d.getWidth() || screen.getHeight() != d.getHeight()) screen = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
            screen.eraseColor(Color.BLACK);
            Canvas cv = new Canvas(screen);
            for (View w : windows()) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                if (w != d && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) cv.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                Rect r = new Rect(0, 0, 0, 0);
                if (w != d) Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, r);
                cv.save();
                cv.translate(r.left, r.top);
                w.draw(cv);
                cv.restore();
            }
            return screen;
        }

        /** Runs the main looper, the clock and the screen for ms, letting other threads answer, and follows the app. */
        void pass(int ms) throws InterruptedException {
            for (int t = 0; t <= ms && !stack.isEmpty(); t += 20) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
                follow();
                if (!stack.isEmpty()) for (View w : windows()) loaded(w);
                if (!stack.isEmpty() && windows().stream().anyMatch(View::isDirty)) frame();
                Thread.sleep(20);
            }
            // Only the latest toast's text is printed, even when several were shown during the
            // pass.
            if (ShadowToast.shownToastCount() > toasts) say("toast: " + ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
        }

        final Map<WebView, Object> pages = new WeakHashMap<>();

        /** A web view has no network here: each page it was given counts as loaded at once, as its client hears. */
        void loaded(View v) {
            if (v instanceof WebView) {
                WebView w = (WebView) v;
                Object page = Arrays.asList(shadowOf(w).getLastLoadedUrl(), shadowOf(w).getLastLoadData(), shadowOf(w).getLastLoadDataWithBaseURL());
                // Only onPageFinished is called, once for each new page, with no onPageStarted
                // before it as a real WebView would send.
                if (!page.equals(Arrays.asList(null, null, null)) && !page.equals(pages.put(w, page)) && shadowOf(w).getWebViewClient() != null) {
                    shadowOf(w).getWebViewClient().onPageFinished(w, w.getUrl());
                }
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loaded(((ViewGroup) v).getChildAt(i));
            }
        }

        /** Starts the services and activities that the app asked for, and closes the finished ones. */
        void follow() {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                try {
                    Class<?> c = Class.forName(i.getComponent().getClassName());
                    Service s = services.get(c);
                    if (s == null) services.put(c, s = Robolectric.buildService(c.asSubclass(Service.class), i).create().get());
                    // onStartCommand is called directly with flags 0 and a start id that is always
                    // 1, whereas Android counts the start id up for each start of a service.
                    s.onStartCommand(i, 0, 1);
                } catch (Exception e) {
                    say("service " + i + ": " + e);
                }
            }
            for (List<ShadowActivity.IntentForResult> l = new ArrayList<>(); ; l.clear()) {
                for (ShadowActivity.IntentForResult r; last != null && (r = shadowOf(last).getNextStartedActivityForResult()) != null; ) l.add(0, r);
                if (l.isEmpty()) break;
                for (ShadowActivity.IntentForResult r : l) open(r.intent, r.requestCode);
            }
            for (int k = stack.size() - 1; k >= 0; k--) {
                ActivityController<? extends Activity> c = stack.get(k);
                Activity a = c.get();
                if (!a.isFinishing() || a.isDestroyed()) continue;
                stack.remove(k);
                if (k == stack.size()) {
                    c.pause();
                    if (!stack.isEmpty() && !top().isFinishing()) {
                        stack.get(k - 1).restart();
                        if (requests.get(a) >= 0) shadowOf(top()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        stack.get(k - 1).resume();
                        say("<- " + top().getClass().getSimpleName());
                    }
                    c.stop();
                }
                c.destroy();
                requests.remove(a);
                if (stack.isEmpty()) say("app closed");
            }
        }

        void open(Intent i, int request) {
            // Permission requests are granted at once with no dialog, unlike a real phone that
            // asks the user; the zeroed results array means every permission comes back as
            // PERMISSION_GRANTED.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                String[] p = i.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(p);
                say("permissions allowed: " + String.join(", ", p));
                shadowOf(top()).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, p).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[p.length]));
                return;
            }
            boolean pick = Intent.ACTION_PICK.equals(i.getAction()) && "image/*".equals(i.getType()), shoot = MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction());
            File[] pics = pick || shoot ? Media.pictures() : new File[0];
            // A gallery pick is answered without a chooser and always with id 1, the first picture
            // by name.
            if (pick && pics.length > 0) {
                Uri u = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
                say("gallery answered: " + u + " (" + pics[0].getName() + ")");
                shadowOf(top()).receiveResult(i, Activity.RESULT_OK, new Intent().setData(u));
                return;
            }
            if (shoot && pics.length > 0) {
                // EXTRA_OUTPUT is ignored and the last picture by name comes back whole in the
                // data extra, whereas a camera app writes to EXTRA_OUTPUT when given and otherwise
                // returns only a small bitmap there.
                Bitmap photo = BitmapFactory.decodeFile(pics[pics.length - 1].getPath());
                say("camera answered: a photo " + photo.getWidth() + "x" + photo.getHeight());
                shadowOf(top()).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra("data", photo));
                return;
            }
            ComponentName n = i.getComponent();
            ResolveInfo ri = n == null ? app.getPackageManager().resolveActivity(i, 0) : null;
            if (ri != null) n = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            // An intent for another app is only reported, where a real phone would open that app.
            if (n == null || !n.getPackageName().equals(app.getPackageName())) {
                say("started outside the app: " + i);
                return;
            }
            try {
                ActivityController<? extends Activity> p = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (p != null) p.pause();
                ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(n.getClassName()).asSubclass(Activity.class), i);
                stack.add(c);
                requests.put(last = c.get(), request);
                try {
                    c.setup();
                } catch (RuntimeException e) {
                    stack.remove(c);
                    if (p != null) p.resume();
                    throw e;
                }
                if (p != null) p.stop();
                say("-> " + c.get().getClass().getSimpleName());
            } catch (ClassNotFoundException e) {
                say("no class " + n.getClassName());
            }
        }

        Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /** The top activity's windows, bottom first: its decor view, then dialogs and pop-ups shown over it. */
        List<View> windows() {
            View d = top().getWindow().getDecorView();
            List<View> l = new ArrayList<>();
            if (d.isShown()) l.add(d);
            for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (v != d && v.isShown() && owner(v) == top()) l.add(v);
            }
            return l;
        }

        View root() {
            List<View> l = windows();
            return l.isEmpty() ? top().getWindow().getDecorView() : l.get(l.size() - 1);
        }

        static Activity owner(View v) {
            for (Object c = v.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) return (Activity) c;
            }
            return null;
        }

        static boolean seen(View v) {
            return v.isShown() && v.getGlobalVisibleRect(new Rect());
        }

        /** The n-th (from 1) visible view whose id name is s, else whose text is s, else whose text holds s. */
        static View find(View root, String s, int n) {
            for (int m = 0; m < 3; m++) {
                View v = find(root, s, m, new int[]{n});
                if (v != null) return v;
            }
            return null;
        }

        static View find(View v, String s, int m, int[] left) {
            if (!seen(v)) return null;
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if ((m == 0 ? s.equals(id(v)) : t != null && (m == 1 ? t.toString().trim().equals(s) : t.toString().contains(s))) && --left[0] == 0) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View r = find(((ViewGroup) v).getChildAt(i), s, m, left);
                    if (r != null) return r;
                }
            }
            return null;
        }

        static View pager(View v) {
            if (!seen(v)) return null;
            if (v instanceof ViewPager || v instanceof ViewPager2) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View r = pager(((ViewGroup) v).getChildAt(i));
                    if (r != null) return r;
                }
            }
            return null;
        }

        static String id(View v) {
            try {
                return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        static String name(View v) {
            String s = v.getClass().getSimpleName(), i = id(v);
            return (s.isEmpty() ? v.getClass().getName() : s) + (i == null ? "" : " #" + i);
        }

        static void print(View v, String in, StringBuilder b) {
            if (!seen(v)) return;
            b.append(in).append(name(v));
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (t != null && t.length() > 0) b.append(" \"").append(t.toString().replace("\n", "\\n")).append('"');
            else if (v instanceof TextView && ((TextView) v).getHint() != null) b.append(" hint \"").append(((TextView) v).getHint()).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) b.append(" [checked]");
            if (!v.isEnabled()) b.append(" [disabled]");
            b.append('\n');
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), in + "  ", b);
            }
        }

        static void say(String s) {
            System.out.println(s);
            System.out.flush();
        }
    }

    /** The phone's media store of pictures: the files of its camera folder by name, with ids from 1. */
    public static class Media extends ContentProvider {
        static File[] pictures() {
            File[] l = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
            if (l == null) return new File[0];
            Arrays.sort(l);
            return l;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection, sort order and the queried uri are ignored, unlike in the real media
            // store: every picture is listed, with ids from 1 in name order, and columns other
            // than _ID and DATA stay null.
            MatrixCursor c = new MatrixCursor(projection);
            File[] l = pictures();
            for (int i = 0; i < l.length; i++) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < row.length; k++) {
                    if (projection[k].equals(MediaStore.Images.Media._ID)) row[k] = i + 1;
                    if (projection[k].equals(MediaStore.Images.Media.DATA)) row[k] = l[i].getAbsolutePath();
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File[] l = pictures();
            int id = (int) ContentUris.parseId(uri);
            if (id < 1 || id > l.length) throw new FileNotFoundException(uri.toString());
            // The mode is ignored and the file is always opened read-only.
            return ParcelFileDescriptor.open(l[id - 1], ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every item is reported as image/png, whatever the file holds.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing here, unlike in the real media store.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
