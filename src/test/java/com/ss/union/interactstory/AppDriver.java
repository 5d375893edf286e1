package com.ss.union.interactstory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.union.interactstory.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the app as a person would: the stand-in server on this machine, the launcher activity as a
 * first run, every activity the app starts brought up in turn, texts on screen tapped and read.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result, each with the activity its result goes back to. */
    private final Map<Activity, Activity> resultTo = new HashMap<>();
    /** The intent each of those was started with, as its caller sent it (before it was resolved). */
    private final Map<Activity, Intent> requested = new HashMap<>();
    /** Intents started that no activity of the app answers (a game the plug-in host starts), oldest first. */
    private final List<Intent> startedOutside = new ArrayList<>();

    public AppDriver launch() {
        createProviders();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        stack.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        return settle();
    }

    private static boolean providersCreated;

    /**
     * Creates the manifest's content providers as the system does when the app's process starts (the app's router
     * and its interceptors are set up in one); Robolectric leaves them until something asks for one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void createProviders() {
        if (providersCreated) {
            return;
        }
        providersCreated = true;
        try {
            ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and background answers until the screen stops changing. */
    public AppDriver settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15_000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || followStartedActivity() || deliverResult();
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    private boolean followStartedActivity() {
        // Robolectric hands out the newest start first; the system stacks several starts oldest first.
        List<Intent> started = new ArrayList<>();
        List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
            forResults.add(0, stack.isEmpty() ? null : shadowOf(stack.get(0).get()).getNextStartedActivityForResult());
        }
        Activity caller = top();
        for (int i = 0; i < started.size(); i++) {
            bringUp(started.get(i), forResults.get(i), caller);
        }
        return !started.isEmpty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bringUp(Intent intent, ShadowActivity.IntentForResult forResult, Activity caller) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                startedOutside.add(intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = (Class) Class.forName(component.getClassName());
            stack.add(Robolectric.buildActivity(type, new Intent(intent)).setup());
            if (caller != null && forResult != null && forResult.requestCode >= 0) {
                resultTo.put(stack.get(stack.size() - 1).get(), caller);
                requested.put(stack.get(stack.size() - 1).get(), forResult.intent);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + component.getClassName(), e);
        }
    }

    /** Hands a finished activity's result to the activity that started it for one, as the system does. */
    private boolean deliverResult() {
        for (Iterator<Map.Entry<Activity, Activity>> it = resultTo.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, Activity> started = it.next();
            Activity finished = started.getKey();
            if (finished.isFinishing()) {
                it.remove();
                shadowOf(started.getValue()).receiveResult(requested.remove(finished), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
                return true;
            }
        }
        return false;
    }

    /** The intents started so far that went outside the app. */
    public List<Intent> startedOutside() {
        return startedOutside;
    }

    /** The activity on top that is not finishing. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Turns the screen: the top activity's state is saved and a new one is made from it, as the system does. */
    public AppDriver recreate() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get() == top()) {
                stack.get(i).recreate();
                break;
            }
        }
        return settle();
    }

    private static List<View> windows() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            if (view != null && view.isShown()) {
                views.add(view);
            }
        }
        // Bottom window first: activities, then the dialogs and popups over them.
        views.sort(Comparator.comparingInt(view -> view.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) view.getLayoutParams()).type : 0));
        return views;
    }

    /** The texts a person sees, window by window, top window last. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts, null);
        }
        return texts;
    }

    private static View collect(View view, List<String> texts, String wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                if (wanted == null) {
                    texts.add(text);
                } else if (text.equals(wanted)) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = collect(group.getChildAt(i), texts, wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text, topmost window first, then lets the app answer. */
    public AppDriver tap(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = collect(windows.get(i), null, text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                return settle();
            }
        }
        throw new IllegalStateException("nothing shown reads \"" + text + "\": " + visibleTexts());
    }

    /** Taps the view with this id on the top screen: an icon that shows no text. */
    public AppDriver click(int id) {
        byId(id).performClick();
        return settle();
    }

    /** Types into the text field with this id on the top screen, or the first one inside it. */
    public AppDriver type(int id, String text) {
        find(byId(id), EditText.class).setText(text);
        return settle();
    }

    /** The view with this id on the top screen, else in the topmost window that has one (a dialog over it). */
    private View byId(int id) {
        View view = top().findViewById(id);
        List<View> windows = windows();
        for (int i = windows.size() - 1; view == null && i >= 0; i--) {
            view = windows.get(i).findViewById(id);
        }
        return view;
    }

    /** Ticks the check box in the topmost window that has one, as before agreeing to go on. */
    public AppDriver tick() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            CompoundButton box = find(windows.get(i), CompoundButton.class);
            if (box != null) {
                if (!box.isChecked()) {
                    box.performClick();
                }
                return settle();
            }
        }
        throw new IllegalStateException("no check box shown: " + visibleTexts());
    }

    /** The texts shown inside the view with this id on the top screen. */
    public List<String> textsIn(int id) {
        List<String> texts = new ArrayList<>();
        collect(top().findViewById(id), texts, null);
        return texts;
    }

    /** Signs in on the login screen shown: agrees to the terms, then the phone number and its SMS code. */
    public AppDriver signIn(String mobile) {
        return askSmsCode(mobile).type(R.id.is_login_sms_et, StandInServer.smsCode(mobile));
    }

    /** On the login screen shown: agrees to the terms, types the phone number and asks for its SMS code. */
    public AppDriver askSmsCode(String mobile) {
        CompoundButton agree = find(top().getWindow().getDecorView(), CompoundButton.class);
        if (!agree.isChecked()) {
            agree.performClick();
            settle();
        }
        click(R.id.is_login_option_phone);
        type(R.id.tt_sms_login_phone_input, mobile);
        return click(R.id.is_login_phone_send_ll);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, false);
    }

    /** The first view of that type that is shown (a pager's page in view rather than one beside it). */
    public static <T extends View> T findShown(View view, Class<T> type) {
        return find(view, type, true);
    }

    private static <T extends View> T find(View view, Class<T> type, boolean shown) {
        if (type.isInstance(view) && (!shown || view.isShown())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A call from the fiction engine's page to the app, as its script makes it through the page's bridge. */
    public AppDriver callFromEngine(String json) throws ReflectiveOperationException {
        WebView engine = find(top().getWindow().getDecorView(), WebView.class);
        Object bridge = shadowOf(engine).getJavascriptInterface("JS2NativeBridge");
        Method call = bridge.getClass().getMethod("_invokeMethod", String.class);
        call.setAccessible(true);
        call.invoke(bridge, json);
        return settle();
    }

    /** Saves what the screen shows, every window drawn where it stands. */
    public void saveScreen(File file) throws IOException {
        View decor = top() != null ? top().getWindow().getDecorView() : windows().get(0);
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int[] at = new int[2];
        for (View window : windows()) {
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
