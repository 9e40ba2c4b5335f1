/*
 * Finds the generated view-binding classes beside ActivityBaseBinding, inflates each under
 * AppTheme and checks that its root and each public instance field are non-null. Failures are
 * collected instead of stopping the loop, so one run lists every broken layout and the last
 * assertion prints them all. inflate uses the one-argument factory of ordinary layouts and falls
 * back to the parent-taking one of merge layouts. The main looper is drained before that last
 * check so work posted by the inflated views runs within the test.
 */
package ru.jaltanor.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.jaltanor.mobile.R;

/**
 * Every view-binding class inflates its layout under the app theme, and bind() finds each view it
 * describes: a layout that lacks a bound id or holds it with another type fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        // The emoji views refuse to be built before a provider is installed, as the app does at start.
        EmojiManager.install(new GoogleEmojiProvider());
        // The theme wrapper lets layouts resolve the theme attributes they reference, which the
        // bare application context would not provide.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<Class<?>> bindings = bindingClasses();
        // Guards against a scan that finds few or no classes, which would let the test pass with
        // nothing checked.
        assertTrue(bindings.size() > 100);
        for (Class<?> type : bindings) {
            try {
                ViewBinding binding = inflate(type, inflater, context);
                assertNotNull(binding.getRoot());
                // getFields lists public fields only, and statics are skipped, leaving the view
                // fields that bind() fills.
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        // The field name is the assertion message, so a null view names its field
                        // in the failure list.
                        assertNotNull(field.getName(), field.get(binding));
                    }
                }
            } catch (Throwable e) {
                // Reflection wraps exceptions raised inside inflate in InvocationTargetException,
                // so its cause is the real error; other throwables are recorded as they are.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Runs tasks the inflated views posted to the main looper, so errors they raise surface in
        // this test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Plain layouts through inflate(LayoutInflater); merge layouts into a parent. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        try {
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException mergeLayout) {
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
        }
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        // ActivityBaseBinding is the anchor: the directory holding its class file is where all
        // binding classes are listed from, so the classes must be loaded from a directory, and
        // getResource returns null if the anchor class is absent.
        URL anchor = BindingsInflateTest.class.getClassLoader()
                .getResource("ru/jaltanor/mobile/databinding/ActivityBaseBinding.class");
        File dir = new File(anchor.toURI()).getParentFile();
        List<Class<?>> bindings = new ArrayList<>();
        for (String name : dir.list()) {
            // Only names ending in Binding.class are loaded, and the check below keeps just those
            // that implement ViewBinding.
            if (name.endsWith("Binding.class")) {
                Class<?> type = Class.forName("ru.jaltanor.mobile.databinding." + name.replace(".class", ""));
                if (ViewBinding.class.isAssignableFrom(type)) {
                    bindings.add(type);
                }
            }
        }
        return bindings;
    }
}
