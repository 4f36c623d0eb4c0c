/*
 * Checks under Robolectric that the app's manifest and resources agree with the generated R
 * constants. The first test reads the label, icon, banner and theme, then resolves two window
 * attributes from a style. The second walks every nested class of three R classes by reflection
 * and checks that each id maps back to the same type and name. Both tests share one Application
 * taken from the runtime environment.
 */
package com.mitafen.railroad.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestStartsTheAppWithItsLabelArtAndTheme() {
        var info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        var theme = app.getResources().newTheme();
        theme.applyStyle(R.style.UnityThemeSelector_Translucent, true);
        // Values come back in the order of the attribute array, so index 0 is windowIsTranslucent
        // and index 1 is windowFullscreen; the false defaults make a missing attribute fail the
        // check.
        var a = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
    }

    @Test
    public void everyIdOfEachRClassResolvesToItsTypeAndName() throws Exception {
        var res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.mitafen.railroad.runner.resources.R.class,
                com.unity3d.ads.R.class}) {
            for (var type : r.getClasses()) {
                for (var field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // Entry names may contain dots where R fields have underscores, so
                    // UnityThemeSelector.Translucent must match the field
                    // UnityThemeSelector_Translucent.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }
}
