/*
 * Each test starts its own server, points ApiClient at it through the system property, and stops
 * it at the end. The first walks the SMS login: the code is read back from the server, and once
 * the session is saved, getUser answers with that phone's account. The second runs 300 getUser
 * calls on three threads while a writer thread keeps changing the same user JSON under the state's
 * lock.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import app.chat.AuthStore;

import com.renvelix.tm.entity.User;
import com.renvelix.tm.entity.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** ApiClient reaches the server stand-in: a phone number gets an SMS code, logs in with it and reads back its user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    @Test
    public void smsLoginThenReadOwnUser() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start(0));
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        String phone = "13800138000";

        api.sendSmsCode(phone, null, null, null).blockingFirst().requireData();
        String code = ApiServer.smsCode(phone);
        assertNotNull(code);

        UserSession session = api.loginByPhone(phone, code, "", null, null, null).blockingFirst().requireData();
        assertEquals(1, session.getStatus());
        // getUser answers for the logged-in account, so the session is saved before it is called.
        AuthStore.INSTANCE.saveAuth(session);

        User user = api.getUser(null, true).blockingFirst().requireData();
        assertEquals(phone, user.getPhone());
        assertEquals((int) session.getUserId(), user.getId());
        ApiServer.current().stop();
    }

    /** Answers are built while the state is locked: reads of a user stay whole while another request adds to and removes from it. */
    @Test
    public void answersStayWholeWhileOtherRequestsChangeTheState() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start(0));
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        UserSession session = com.renvelix.tm.AppTestSupport.register(api, "13800138001", "阿明", null, "男");
        com.google.gson.JsonObject user = ApiServer.current().state.accounts.get(session.getUserId()).user;
        java.util.concurrent.atomic.AtomicBoolean reading = new java.util.concurrent.atomic.AtomicBoolean(true);
        // Stands for a request that changes the user, as a handler does: under the state's lock.
        Thread writer = new Thread(() -> {
            // Each turn adds one key and removes the one from 20 turns earlier, so the user keeps
            // changing. In the first 20 turns the key to remove was never added, and removing it
            // does nothing.
            for (int i = 0; reading.get(); i++) {
                synchronized (ApiServer.current().state) {
                    user.addProperty("note" + i, i);
                    user.remove("note" + (i - 20));
                }
            }
        });
        writer.start();
        java.util.concurrent.ExecutorService readers = java.util.concurrent.Executors.newFixedThreadPool(3);
        try {
            java.util.List<java.util.concurrent.Future<User>> answers = new java.util.ArrayList<>();
            for (int i = 0; i < 300; i++) answers.add(readers.submit(() -> api.getUser(null, true).blockingFirst().requireData()));
            // Future.get rethrows a failed read, so a broken answer fails the test as well as a
            // wrong id.
            for (java.util.concurrent.Future<User> answer : answers) assertEquals((int) session.getUserId(), answer.get().getId());
        } finally {
            // The writer is stopped before join, or join would wait forever; the server stops even
            // when an assertion failed.
            reading.set(false);
            writer.join();
            readers.shutdown();
            ApiServer.current().stop();
        }
    }
}
