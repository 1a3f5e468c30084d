/*
 * Checks that the app's compiled resources load under Robolectric: the app name string, and every
 * generated binding class that has inflate(LayoutInflater), inflated under AppTheme. The binding
 * test gathers all inflation failures before it asserts, so a single run reports every broken
 * layout together.
 */
package com.renvelix.tm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's resources come from the apk that aapt builds, under the numeric ids that the code names. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheBuiltResources() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("TM", context.getString(R.string.app_name));
    }

    /** Each binding class inflates its layout by number and finds every view it binds by number. */
    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // The theme wrapper lets layouts resolve the attributes of AppTheme as they are inflated.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding classes are listed from the directory their package compiles to, so the File
        // constructor needs a file URI; a jar entry would fail here.
        File dir = new File(getClass().getClassLoader().getResource("app/ui/binding").toURI());
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            // Files that are not classes, and nested classes (names containing $), are skipped.
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException bindOnly) {
                continue;
            }
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(binding.getRoot());
                inflated++;
            } catch (InvocationTargetException e) {
                failed.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Requiring at least one inflation keeps an empty directory from passing with nothing
        // checked.
        assertTrue(inflated > 0);
    }
}
