package com.oblabex.free.adaptive.multiply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Test helper: opens the screens the way the app hands them on. */
public final class Screens {

    private Screens() {
    }

    /** AsyncTasks run on the calling thread; their onPostExecute waits for {@link #idle()}. */
    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names the lifecycle callbacks that the app dispatches from now on, such as onActivityDestroyed. */
    public static List<String> recordLifecycle(Activity activity) {
        List<String> calls = new ArrayList<>();
        activity.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                Screens.class.getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null));
        return calls;
    }

    /** Opens the screen that the given activity started last, which must be the given one. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
