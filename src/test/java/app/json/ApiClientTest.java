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
        AuthStore.INSTANCE.saveAuth(session);

        User user = api.getUser(null, true).blockingFirst().requireData();
        assertEquals(phone, user.getPhone());
        assertEquals((int) session.getUserId(), user.getId());
        ApiServer.current().stop();
    }
}
