package com.renvelix.tm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's resources come from the apk that aapt builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheBuiltResources() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("TM", context.getString(R.string.app_name));
    }
}
