/*
 * Drives the push-message service directly with hand-built RemoteMessage bundles and inspects what
 * it posts through the shadow NotificationManager. receive hands a message to onMessageReceived
 * and returns the notification with id 0. opens reads the intent saved inside that notification's
 * PendingIntent, which shows which screen a tap would start. Together the tests pin down the title
 * fallback, the routing by activityToOpen and categoryId, and that a message without the
 * notification marker posts nothing.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zendetia.fjalori.Controller.ActivityGroupSentences;
import com.zendetia.fjalori.Controller.DashboardActivity;
import com.zendetia.fjalori.Services.Firebase.FjaloriFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private FjaloriFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void createService() {
        service = Robolectric.buildService(FjaloriFirebaseMessagingService.class).create().get();
        notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Keys and values in pairs, as FCM delivers them; "gcm.notification.e" marks a notification. */
    private static RemoteMessage message(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2)
            bundle.putString(pairs[i], pairs[i + 1]);
        return new RemoteMessage(bundle);
    }

    private Notification receive(RemoteMessage message) {
        service.onMessageReceived(message);
        // Reads id 0 after every message. The tests expect each new notification to take that id
        // and replace the last one, so the result is the latest.
        return shadowOf(notifications).getNotification(0);
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void notificationOpensTheDashboardOrTheCategoryItNames() {
        Notification plain = receive(message("gcm.notification.e", "1",
                "gcm.notification.title", "Fjala e ditës", "gcm.notification.body", "Mirëmëngjes"));
        assertEquals("Fjala e ditës", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Mirëmëngjes", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(DashboardActivity.class.getName(), opens(plain).getComponent().getClassName());

        // Without a title the app's name stands in; "4" with a categoryId opens that category.
        Notification category = receive(message("gcm.notification.e", "1", "activityToOpen", "4", "categoryId", "3"));
        assertEquals("Fjalori", category.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent groups = opens(category);
        assertEquals(ActivityGroupSentences.class.getName(), groups.getComponent().getClassName());
        // categoryId arrives in the message as the string "3" but must reach the opened screen as
        // an int extra.
        assertEquals(3, groups.getIntExtra("categoryId", -1));

        // "4" without a categoryId keeps the Dashboard.
        Notification noCategory = receive(message("gcm.notification.e", "1", "activityToOpen", "4"));
        assertEquals(DashboardActivity.class.getName(), opens(noCategory).getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // This message names an activity and a category, but it lacks the gcm.notification.e key,
        // so it counts as data only.
        service.onMessageReceived(message("activityToOpen", "4", "categoryId", "3"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
