package com.telnevan.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * One app run, driven by the system property app.script: commands separated by ';' (see README).
 * Activities that the app starts are launched in turn and kept on a stack; a finished one is popped and its result
 * handed to the one below, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    /**
     * Collects the extras from extra commands; each start copies it with a new component, so
     * extras given earlier also reach later starts.
     */
    private final Intent launch = new Intent();
    /**
     * The top of the deque, peek(), is the screen that commands act on.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /**
     * Last toast text seen, so a toast is printed only when its text changes; waitfor also matches
     * against it.
     */
    private String lastToast;

    /** A started activity, with the request code it was started for (or -1). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * -1 when the screen was not started for a result; results go back to the caller only when
         * this is 0 or more.
         */
        final int requestCode;
        final Intent requested;   // the intent as the app started it, which its result answers
        Runnable result;          // a result that reached this screen while others covered it
        Screen(ActivityController<? extends Activity> controller, int requestCode, Intent requested) {
            this.controller = controller; this.requestCode = requestCode; this.requested = requested;
        }
        Activity get() { return controller.get(); }
    }

    @Test
    public void run() throws Exception {
        // With no script given, the run only prints the launcher screen.
        String script = System.getProperty("app.script", "dump");
        // Commands are split on ';' and the verb ends at the first ':', so an argument may contain
        // ':' but never ';'; for example, "type:user=20230001" gives verb type and argument
        // user=20230001.
        for (String raw : script.split(";")) {
            String cmd = raw.trim();
            if (cmd.isEmpty()) continue;
            String verb = cmd.contains(":") ? cmd.substring(0, cmd.indexOf(':')) : cmd;
            String arg = cmd.contains(":") ? cmd.substring(cmd.indexOf(':') + 1) : "";
            System.out.println("> " + cmd);
            // These four verbs need no screen; extra, grant and prop skip the settle at the end,
            // and start settles by itself.
            switch (verb) {
                case "extra": extra(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); continue;
                case "grant": grantAll(); continue;
                case "prop": System.setProperty(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); continue;
                case "start": start(arg); settle(); continue;
                default: break;
            }
            // Any other command first opens the launcher activity if no screen is open yet.
            if (stack.isEmpty()) { start(""); settle(); }
            switch (verb) {
                case "allow": answerPermissions(true); break;
                case "deny": answerPermissions(false); break;
                // The key ends at the first '=', so the typed text may itself contain '='.
                case "type": ((EditText) view(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
                case "click": clickable(view(arg)).performClick(); break;
                // The current activity must implement the scanner's ResultHandler, or the cast
                // throws; the argument becomes the text of a QR_CODE result.
                case "scan": ((me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) activity())
                        .handleResult(new com.google.zxing.Result(arg, null, null, com.google.zxing.BarcodeFormat.QR_CODE)); break;
                case "hold": hold(view(arg.substring(0, arg.indexOf('='))), Long.parseLong(arg.substring(arg.indexOf('=') + 1))); break;
                case "js": js(arg); break;
                case "link": link(arg); break;
                case "swipe": swipe(view(arg.substring(0, arg.indexOf('='))), Float.parseFloat(arg.substring(arg.indexOf('=') + 1))); break;
                case "select": find(root(), BottomNavigationView.class).setSelectedItemId(id(arg)); break;
                case "refresh": refresh(); break;
                case "wait": loop(Long.parseLong(arg), null); break;
                // waitfor gives up after 15 s and only prints a note, so the script goes on.
                case "waitfor": loop(15_000, arg); break;
                // Moves the looper's clock on by the given number of minutes without waiting in
                // real time.
                case "later": shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(Long.parseLong(arg))); break;
                case "back": back(); break;
                case "dump": dump(); break;
                case "shot": shot(arg); break;
                default: throw new IllegalArgumentException("unknown command: " + cmd);
            }
            settle();
        }
    }

    /** A string extra, or CLASS{JSON}: an object of that (Serializable) class with the JSON's fields. */
    private void extra(String key, String value) throws Exception {
        // CLASS{JSON} form: for example, Pkg.Type{"answer":true} loads Pkg.Type, fills it from the
        // JSON with fastjson and stores it as a Serializable extra; the cast throws if the class
        // is not Serializable.
        if (value.matches("[\\w.$]+\\{.*\\}")) {
            Class<?> type = Class.forName(value.substring(0, value.indexOf('{')));
            launch.putExtra(key, (java.io.Serializable) com.alibaba.fastjson.JSON.parseObject(value.substring(value.indexOf('{')), type));
        } else {
            launch.putExtra(key, value);
        }
    }

    /** Grants every permission of the manifest, as a person who taps "Allow" on each. */
    private void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions with what the manifest asks for, and all of
        // it is granted at once.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // SYSTEM_ALERT_WINDOW is granted in the settings ("display over other apps"), not by a dialog
        if (java.util.Arrays.asList(info.requestedPermissions).contains("android.permission.SYSTEM_ALERT_WINDOW")) org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    }

    /** Answers the permission dialog of the current activity. */
    private void answerPermissions(boolean allow) {
        Activity a = activity();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req == null) throw new IllegalStateException("no permission request on screen");
        // Every requested permission gets the same answer.
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The app's permission state is changed before the callback, so a permission check made
        // inside onRequestPermissionsResult already sees the answer.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(req.requestedPermissions);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    private void start(String className) throws Exception {
        // An empty name means the launcher activity that the package manager resolves from the
        // manifest.
        if (className.isEmpty()) {
            Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            className = main.getComponent().getClassName();
        }
        launch.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), className));
        // A copy is launched with request code -1, so later extra commands leave this screen's
        // intent as it is and no result is delivered for it.
        launch(new Intent(launch), -1, null);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Intent requested) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK destroys every screen on the stack; otherwise only the top one
        // is paused and stopped, as a covered activity is.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.push(new Screen(c, requestCode, requested));
        c.setup();
        System.out.println("started " + cls.getName() + " (" + c.get().getTitle() + ")");
    }

    /** Runs the main looper, launches what the app started and pops what it finished. */
    private void settle() throws Exception {
        // At most 20 rounds, and a round returns early once it neither launched nor popped
        // anything; a longer chain of starts and finishes is left for the next settle.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!stack.isEmpty()) scrollFrame(activity().getWindow().getDecorView());
            reportToast();
            boolean changed = false;
            if (!stack.isEmpty()) {
                // Android routes a plain startActivity through startActivityForResult with code
                // -1, so both kinds show up here.
                ShadowActivity.IntentForResult next = shadowOf(activity()).getNextStartedActivityForResult();
                if (next != null) {
                    // An implicit intent that resolves to an activity is launched with that
                    // component set, except the permission request, which waits for an allow or
                    // deny command.
                    if (next.intent.getComponent() == null && next.intent.resolveActivity(activity().getPackageManager()) != null
                            && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                        launch(new Intent(next.intent).setComponent(next.intent.resolveActivity(activity().getPackageManager())), next.requestCode, next.intent);
                    } else if (next.intent.getComponent() == null) {
                        System.out.println("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())
                                ? "permission request on screen: answer with allow or deny" : "(outside the app) " + next.intent);
                    } else {
                        launch(next.intent, next.requestCode, next.intent);
                    }
                    changed = true;
                }
            }
            if (!stack.isEmpty() && activity().isFinishing()) {
                Screen done = stack.pop();
                Activity a = done.get();
                // The result is read before destroy, while the finished activity still holds it.
                int code = shadowOf(a).getResultCode();
                Intent data = shadowOf(a).getResultIntent();
                done.controller.pause().stop().destroy();
                System.out.println("finished " + a.getClass().getName());
                if (!stack.isEmpty()) {
                    // The caller receives this screen's result first, then any result held for it
                    // from a screen that finished while covered; after that it is restarted,
                    // started and resumed, as Android brings back an uncovered activity.
                    if (done.requestCode >= 0) shadowOf(activity()).receiveResult(done.requested, code, data);
                    if (stack.peek().result != null) stack.peek().result.run();
                    stack.peek().result = null;
                    stack.peek().controller.restart().start().resume();
                }
                changed = true;
            }
            // A copy, because finished screens are removed from the stack inside the loop; i
            // starts at 1 so the top, handled above, is skipped.
            List<Screen> screens = new ArrayList<>(stack);   // top first
            for (int i = 1; i < screens.size(); i++) {
                Screen below = screens.get(i);
                if (!below.get().isFinishing()) continue;
                below.controller.destroy();
                stack.remove(below);
                System.out.println("finished " + below.get().getClass().getName());
                // For example, with stack [C, B, A] and B finished with code 3, B is destroyed and
                // A stores B's result; A receives it once C finishes. The bottom screen has no
                // caller, so its result is dropped.
                if (below.requestCode >= 0 && i + 1 < screens.size()) {   // its caller gets the result when it comes back on top
                    Screen caller = screens.get(i + 1);
                    int code = shadowOf(below.get()).getResultCode();
                    Intent data = shadowOf(below.get()).getResultIntent();
                    caller.result = () -> shadowOf(caller.get()).receiveResult(below.requested, code, data);
                }
            }
            if (!changed) return;
        }
    }

    /** The part of a drawn frame that moves scrolling views on (a pager turning to the chosen tab): Robolectric draws none. */
    private static void scrollFrame(View v) {
        // Asks every view in the tree, depth first, to compute its scroll, as drawing a frame
        // would.
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollFrame(((ViewGroup) v).getChildAt(i));
    }

    private void reportToast() {
        // A toast built on a custom view has no text of its own, so its visible texts are joined
        // and used instead.
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (t != null && text == null && t.getView() != null) text = visibleText(t.getView()).trim();
        if (text != null && !text.equals(lastToast)) System.out.println("toast: " + text);
        lastToast = text;
    }

    private void back() {
        Dialog d = dialog();
        // Back goes first to a showing popup, then to the top dialog, and only then to the
        // activity.
        if (popup() != null) popup().dismiss();
        else if (d != null) d.onBackPressed();
        else activity().onBackPressed();
    }

    /** Pulls the first SwipeRefreshLayout on screen (not on a pager's page out of sight) down, as a finger would. */
    private void refresh() throws Exception {
        List<View> lists = new ArrayList<>();
        collect(root(), SwipeRefreshLayout.class::isInstance, lists);
        SwipeRefreshLayout s = null;
        // getGlobalVisibleRect is false for a view out of sight, such as a pager page off screen,
        // so the first layout that is really visible is picked.
        for (View v : lists) if (s == null && v.getGlobalVisibleRect(new android.graphics.Rect())) s = (SwipeRefreshLayout) v;
        // The listener lives in the private field mListener, read by reflection; the spinner is
        // turned on before the callback, as it is during a real pull.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        s.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    /** Presses a view with a finger (at its middle, through its window), keeps it down for ms milliseconds, and lifts it. */
    private void hold(View v, long ms) throws Exception {
        long down = android.os.SystemClock.uptimeMillis();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates of the view's middle, because the events go to the root view, which
        // routes them down to the view.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // loop settles and moves the looper on in steps while the finger is down, so delayed
        // callbacks such as a long press can fire before the lift.
        loop(ms, null);
        // The lift keeps the same down time, so both events form one gesture.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** NAME.METHOD(A,B): the page's script calls the app's object NAME of the WebView on screen, as the page would. */
    private void js(String call) throws Exception {
        android.webkit.WebView web = find(activity().getWindow().getDecorView(), android.webkit.WebView.class);
        Object target = shadowOf(web).getJavascriptInterface(call.substring(0, call.indexOf('.')));
        String name = call.substring(call.indexOf('.') + 1, call.indexOf('('));
        String inner = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
        // Arguments are passed as strings and split with limit -1, so NAME.f(1,) gives "1" and "".
        // A call with no arguments, NAME.f(), gives none.
        Object[] args = inner.isEmpty() ? new Object[0] : inner.split(",", -1);
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            // Only a method with the same name and argument count that carries
            // @JavascriptInterface is called, as a page could call it.
            if (m.getName().equals(name) && m.getParameterCount() == args.length && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                Object r;
                try {
                    r = m.invoke(target, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // The method's own exception is rethrown in place of the reflection wrapper.
                    throw (Exception) e.getCause();
                }
                if (r != null) System.out.println("js: " + r);
                return;
            }
        }
        throw new IllegalArgumentException("the page has no " + call);
    }

    /** A horizontal finger swipe of dx pixels (negative: to the left) across the view. */
    private static void swipe(View v, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        // Fixed coordinates: for dx = -200 the finger goes down at x 460 and lifts at x 260,
        // moving from y 300 to 310 in 10 ms, with no move events in between.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 360 - dx / 2, 300, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, 360 + dx / 2, 310, 0));
    }

    /** Taps the page's link to URL (relative to the page) in the WebView on screen. */
    private void link(String url) {
        android.webkit.WebView web = find(activity().getWindow().getDecorView(), android.webkit.WebView.class);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        String full = java.net.URI.create(page != null && page.baseUrl != null ? page.baseUrl : web.getUrl()).resolve(url).toString();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The WebViewClient may take over the link; only if it does not does the WebView load the
        // URL itself.
        if (client == null || !client.shouldOverrideUrlLoading(web, full)) web.loadUrl(full);
    }

    private Activity activity() { return stack.peek().get(); }

    private Dialog dialog() {
        Dialog top = null;   // the last shown is on top
        // Keeps the last dialog that is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) top = d;
        return top;
    }

    /** The popup window showing over the screen (an answer card...), or null. */
    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private View root() {
        android.widget.PopupWindow p = popup();
        // Lookups search a showing popup first, then the top dialog, and only then the activity.
        if (p != null) return p.getContentView().getRootView();
        Dialog d = dialog();
        return d != null && d.getWindow() != null ? d.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    private int id(String name) {
        // 0 when the name is an id neither in the app's package nor in android's.
        int id = activity().getResources().getIdentifier(name, "id", activity().getPackageName());
        // android's own ids too: button1 / button2 are a dialog's positive / negative buttons
        return id != 0 ? id : activity().getResources().getIdentifier(name, "id", "android");
    }

    /** A view by id name, else the visible view whose text is (or contains) the given text; waits 15 s for it. */
    private View view(String key) throws Exception {
        // Retries the lookup about every 50 ms, settling and moving the looper on 50 ms each time,
        // for 15 s of real time; the last lookup error is thrown after that.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            try {
                return find(key);
            } catch (IllegalArgumentException e) {
                if (System.currentTimeMillis() > end) throw e;
                settle();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
        }
    }

    private View find(String key) {
        // For example, title#2 is the second visible view with id title, counting depth first with
        // each parent before its children; a number out of range throws, which view() retries.
        if (key.matches(".+#\\d+")) {   // ID#N: the N-th view on screen with that id (list rows)
            List<View> all = new ArrayList<>();
            int id = id(key.substring(0, key.lastIndexOf('#')));
            collect(root(), v -> v.getId() == id, all);
            int n = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
            if (n < 1 || n > all.size()) throw new IllegalArgumentException("no " + key + " on screen");
            return all.get(n - 1);
        }
        int id = id(key);
        View v = id != 0 ? root().findViewById(id) : null;
        // The id may be in the activity while a dialog or popup is on top.
        if (v == null && id != 0) v = activity().getWindow().getDecorView().findViewById(id);
        // An exact text match anywhere on screen wins over a partial one.
        if (v == null) v = byText(root(), key, true);
        if (v == null) v = byText(root(), key, false);
        if (v == null) throw new IllegalArgumentException("nothing on screen named or showing " + key);
        return v;
    }

    /** The visible views that match, in screen order. */
    private static void collect(View v, java.util.function.Predicate<View> match, List<View> out) {
        // A view that is invisible or gone hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, out);
    }

    private static View byText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        // Climbs from the view to its first clickable ancestor, as when a text sits inside a
        // clickable row, and falls back to the view itself.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) return p;
        }
        return v;
    }

    /**
     * First match depth first; visibility is not checked here.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void loop(long ms, String untilText) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // Each pass settles, checks for the text, and then moves both the looper clock and real
        // time on by 50 ms.
        while (System.currentTimeMillis() < end) {
            settle();
            // The text may be on the top window, on the activity under a dialog, or in the last
            // toast.
            if (untilText != null && (visibleText(root()).contains(untilText) || visibleText(activity().getWindow().getDecorView()).contains(untilText)
                    || (lastToast != null && lastToast.contains(untilText)))) return;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (untilText != null) System.out.println("timed out waiting for text: " + untilText);
    }

    private static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Each visible TextView adds its text and a newline, in depth-first order.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    private void dump() {
        System.out.println("screen " + activity().getClass().getName());
        dump(activity().getWindow().getDecorView(), 1);
        if (popup() != null) {
            System.out.println("popup");
            dump(popup().getContentView().getRootView(), 1);
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            System.out.println("dialog " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), 1);
        }
    }

    /** Prints each visible view that shows text (class, id, text or hint), indented by depth. */
    private void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty TextView shows its hint; with no hint either it is not printed, though its
            // children still are.
            text = tv.getText().length() > 0 ? "\"" + tv.getText() + "\"" : (tv.getHint() != null ? "hint \"" + tv.getHint() + "\"" : null);
        } else if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            // A page loaded as data is printed as its text, parsed with jsoup; otherwise the
            // WebView's URL is printed.
            text = page != null ? "page \"" + org.jsoup.Jsoup.parse(page.data).text() + "\"" : "url " + ((android.webkit.WebView) v).getUrl();
        } else if (v instanceof Toolbar && ((Toolbar) v).getTitle() != null) {
            text = "title \"" + ((Toolbar) v).getTitle() + "\"";
        }
        if (text != null) {
            String id = "";
            if (v.getId() > 0) {
                // getResourceEntryName throws for an id that is not a resource, such as a
                // generated one, and the view is then printed without an id.
                try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
            }
            StringBuilder pad = new StringBuilder();
            // Indentation stops growing after 8 levels, at 16 spaces.
            for (int i = 0; i < depth && i < 8; i++) pad.append("  ");
            System.out.println(pad + v.getClass().getSimpleName() + id + " " + text);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }

    private void shot(String path) throws Exception {
        if (this instanceof Legacy) {
            System.out.println("no screenshot: Robolectric's native graphics library does not load on this machine");
            return;
        }
        View root = root();
        // Bitmap.createBitmap rejects a width or height of 0, so a view that is not laid out still
        // gives a 1×1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Made absolute so getParentFile is never null for a bare file name such as shot.png.
        File f = new File(path).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + f + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    /** The same run with Robolectric's default graphics, where the native graphics library does not load. */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Legacy extends AppRun {
    }
}
