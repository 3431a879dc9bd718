package com.alnolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README, "Start"): {@code mvn -q test -Dtest=StartApp}. Not a test that the
 * build runs by default. It starts the stub server, points the app at it through AppConfig's
 * setting, then starts the app under Robolectric as Android does: the Application (J_Application,
 * created by Robolectric from the manifest), then the launcher activity resolved from the manifest
 * through the package manager, following each screen it opens. It prints the screen reached, twice:
 * the first run and the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = FindScreens.startServer();
        try {
            System.out.println("stub server: " + server.address());
            Activity first = launch();
            System.out.println("== first run " + visited + ": " + describe(first));
            quit();
            Activity next = launch();
            System.out.println("== next run " + visited + ": " + describe(next));
            quit();
        } finally {
            FindScreens.stopServer(server);
        }
    }

    /** The screens the last launch went through, by class name. */
    public static final List<String> visited = new ArrayList<String>();

    /** The screens of the current run that are not destroyed yet. */
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<ActivityController<? extends Activity>>();

    /**
     * Starts the launcher activity and follows the activities each screen starts until one stays;
     * returns that one. A screen that another covers is stopped, and destroyed once it finished.
     */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        visited.clear();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen of the intent and follows the screens it starts, as launch does. */
    public static Activity follow(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            screen = controller.get();
            visited.add(type.getName());
            intent = next(app);
            if (intent != null) {
                controller.pause().stop();
                if (screen.isFinishing()) {
                    controller.destroy();
                    running.remove(controller);
                }
            }
        }
        return screen;
    }

    private static Application prepared;

    /**
     * Two gaps of Robolectric that the main box's tab screens (started by its LocalActivityManager,
     * as in Android) run into: SDK 35's ActivityThread asks the SDK sandbox about each activity it
     * launches, which Robolectric's package manager cannot answer (the platform flag turns the
     * question off); and ShadowActivity.getParent() answers its own field instead of the parent the
     * ActivityThread attached, so it is handed that parent before onCreate.
     */
    public static void prepare(Application app) throws Exception {
        if (prepared == app) {
            return;
        }
        prepared = app;
        Class<?> fakeFlags = Class.forName("com.android.sdksandbox.flags.FakeFeatureFlagsImpl");
        Object flags = fakeFlags.getConstructor().newInstance();
        fakeFlags.getMethod("setFlag", String.class, boolean.class)
                .invoke(flags, "com.android.sdksandbox.flags.sandbox_activity_sdk_based_context", false);
        ReflectionHelpers.setStaticField(Class.forName("com.android.sdksandbox.flags.Flags"), "FEATURE_FLAGS", flags);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                Activity parent = ReflectionHelpers.getField(activity, "mParent");
                if (parent != null) {
                    shadowOf(activity).setParent(parent);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Destroys the screens of the run, as when the app's process ends. */
    public static void quit() {
        for (int i = running.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = running.get(i);
            if (i == running.size() - 1) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        running.clear();
    }

    /**
     * Lets the main looper and the network run for up to 10 s of the app's clock; returns the
     * intent of the next screen started, or null when none is.
     */
    public static Intent next(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The screen's class and the texts it shows. */
    public static String describe(Activity screen) {
        List<String> texts = new ArrayList<String>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return screen.getClass().getName() + " " + texts;
    }

    public static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
