/*
 * Robolectric tests that check the app's generated R constants against its packaged resources:
 * names, label and icon, a notification layout, a dialog theme, colours, strings, bitmaps and an
 * opening sound. Every test reads through the same application context and its Resources, builds
 * any views itself, and depends on no other test.
 */
package com.alrovan.bbrrenshucai.egame.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import java.io.BufferedInputStream;
import java.lang.reflect.Field;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Each test gets a new instance, so these fields are set again from Robolectric's application
     * every time.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so getInt takes null. getResourceName throws if the ID is
                // unknown, so an unresolved constant also fails the test.
                String name = resources.getResourceName(field.getInt(null));
                // The expected form is "package:type/entry", so R.drawable.icon must give
                // "<package>:drawable/icon".
                assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), name);
            }
        }
    }

    @Test
    public void appLoadsWithItsLabelAndIcon() {
        assertEquals("Game", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
    }

    @Test
    public void notificationLayoutAppliesThroughRemoteViews() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_message_pic);
        views.setImageViewResource(R.id.notification_img, R.drawable.icon);
        views.setTextViewText(R.id.notification_content, "message");
        // apply inflates the layout against the FrameLayout parent and then runs the recorded
        // image and text actions, so both lookups below see the set values.
        View view = views.apply(context, new FrameLayout(context));
        assertNotNull(((ImageView) view.findViewById(R.id.notification_img)).getDrawable());
        assertEquals("message", ((TextView) view.findViewById(R.id.notification_content)).getText());
    }

    @Test
    public void billingDialogThemeFloats() {
        int[] floating = {android.R.attr.windowIsFloating};
        // Index 0 matches the single attribute requested. The default false makes a theme without
        // the attribute fail.
        assertTrue(context.obtainStyledAttributes(R.style.Theme_billing_dialog, floating).getBoolean(0, false));
    }

    @Test
    public void coloursAndStringsResolve() {
        assertEquals(Color.GREEN, context.getColor(R.color.gc_green));
        // This is 144, 238, 144 in decimal.
        assertEquals(Color.rgb(0x90, 0xEE, 0x90), context.getColor(R.color.gc_light_green));
        assertEquals(Color.WHITE, context.getColor(R.color.gc_white));
        assertEquals(Color.GRAY, context.getColor(R.color.gc_gray));
        assertEquals(Color.BLACK, context.getColor(R.color.gc_black));
        assertEquals(context.getPackageName(), context.getString(R.string.g_class_name));
    }

    @Test
    public void drawablesDecodeAndSoundIsShortAndSilent() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // The field name is the failure message, which points to the drawable that
            // decodeResource could not turn into a bitmap.
            assertNotNull(field.getName(), BitmapFactory.decodeResource(resources, field.getInt(null)));
        }
        try (AudioInputStream sound = AudioSystem.getAudioInputStream(
                new BufferedInputStream(resources.openRawResource(R.raw.opening_sound)))) {
            // This requires fewer frames than the frame rate, which means under one second: at
            // 44100 frames per second, at most 44099 frames. An unknown length of -1 fails the
            // first check.
            assertTrue(sound.getFrameLength() > 0 && sound.getFrameLength() < sound.getFormat().getFrameRate());
            // Every remaining byte must be zero.
            for (byte sample : sound.readAllBytes()) {
                assertEquals(0, sample);
            }
        }
    }
}
