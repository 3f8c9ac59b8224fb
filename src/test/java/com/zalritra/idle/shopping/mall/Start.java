package com.zalritra.idle.shopping.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part, not a test: Android (Robolectric) starts the app, and standard input plays the game's scripts,
 * one call on the activity a line, e.g. {@code UnitypayForProduct gem_100 false}. Run by ./start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Remembers the last buy screen answered. getLastIntentSenderRequest keeps returning it, so
     * each screen is answered only once.
     */
    private static ShadowActivity.IntentSenderRequest answered;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binds the store action to the stub service so pay calls find a store.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), new IInAppBillingService.Stub(app));
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        settle(activity);
        System.out.println("started UnityPlayerActivity");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                call(activity, line.trim());
                settle(activity);
            }
        }
    }

    private static void call(UnityPlayerActivity activity, String line) throws Exception {
        // Limit 2: the method name, then the rest of the line untouched.
        String[] words = line.split("\\s+", 2);
        Method method = null;
        for (Method m : UnityPlayerActivity.class.getDeclaredMethods()) {
            // Only public methods count. If a name is overloaded, the last match found wins.
            if (m.getName().equals(words[0]) && Modifier.isPublic(m.getModifiers())) {
                method = m;
            }
        }
        if (method == null) {
            System.out.println("no such call: " + words[0]);
            return;
        }
        Class<?>[] types = method.getParameterTypes();
        // Limited to the parameter count, so the last argument keeps its spaces. For example,
        // "UnitysendEvent lv {\"a\": 1}" gives "lv" and "{\"a\": 1}".
        String[] args = words.length < 2 ? new String[0] : words[1].split("\\s+", types.length);
        Object[] values = new Object[types.length];
        try {
            // A count mismatch takes the same path as a bad number. NumberFormatException is an
            // IllegalArgumentException.
            if (args.length != types.length) {
                throw new IllegalArgumentException();
            }
            for (int i = 0; i < types.length; i++) {
                values[i] = types[i] == String.class ? args[i]
                        : types[i] == float.class ? (Object) Float.parseFloat(args[i])
                        : types[i] == double.class ? (Object) Double.parseDouble(args[i])
                        : (Object) parseBoolean(args[i]);
            }
        } catch (IllegalArgumentException e) {
            System.out.println("wrong arguments: " + words[0] + " takes " + method.toGenericString().replaceAll(".*\\(", "("));
            return;
        }
        try {
            Object result = method.invoke(activity, values);
            if (method.getReturnType() != void.class) {
                System.out.println(words[0] + " returned " + result);
            }
        } catch (InvocationTargetException e) {
            // The method's own exception is printed and the loop reads the next line.
            System.out.println(words[0] + " failed: " + e.getCause());
        }
    }

    private static boolean parseBoolean(String word) {
        // Stricter than Boolean.parseBoolean, which turns any other word, including "True", into
        // false.
        if (!word.equals("true") && !word.equals("false")) {
            throw new IllegalArgumentException(word);
        }
        return Boolean.parseBoolean(word);
    }

    /** Runs what the call posted, shows the screens it opened and answers the store's buy screen unpaid. */
    private static void settle(UnityPlayerActivity activity) throws Exception {
        // Five rounds of 100 ms give background threads time to post to the main looper, then the
        // posted work is run.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentSenderRequest buy = shadow.getLastIntentSenderRequest();
        if (buy != null && buy != answered) {
            answered = buy;
            System.out.println("store buy screen: answered unpaid");
            // Cancelled is the only answer given, so no purchase ever completes here.
            shadow.callOnActivityResult(buy.requestCode, Activity.RESULT_CANCELED, new Intent());
            // Runs what the cancellation posted before looking for opened screens.
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Implicit intents name no class to build, so they are skipped.
            if (intent.getComponent() == null) {
                continue;
            }
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("screen: " + intent.getComponent().getShortClassName() + " showing " + texts(screen.getWindow().getDecorView()));
        }
    }

    private static List<CharSequence> texts(View view) {
        List<CharSequence> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText());
        }
        // Depth-first, so texts come in view order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
