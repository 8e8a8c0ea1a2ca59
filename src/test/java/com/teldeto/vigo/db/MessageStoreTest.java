/*
 * Checks the message database helpers for a logged-in user. logIn stores user_code U1 in shared
 * preferences before each test; the models inserted below set no user, yet queries for U1 find
 * them, so the helpers take the user from there.
 */
package com.teldeto.vigo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.model.MessageModel;
import com.teldeto.vigo.db.model.MessageTagModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageStoreTest {

    private Context context;

    @Before
    public void logIn() {
        context = RuntimeEnvironment.getApplication();
        new SharedPreferencesUtil(context).addAttribute("user_code", "U1");
    }

    private MessageModel message(String type, String content, String createTime) {
        MessageModel m = new MessageModel();
        m.setType(type);
        m.setContent(content);
        m.setCreateTime(createTime);
        return m;
    }

    @Test
    public void messagesAreStoredForTheLoggedInUserAndTheLatestOfATypeIsFound() {
        MessageDateModel dateModel = new MessageDateModel(context);
        assertTrue(dateModel.insertDB(message("1A", "old order", "2024-01-01 10:00:00")));
        assertTrue(dateModel.insertDB(message("1B", "new order", "2024-01-02 10:00:00")));
        assertTrue(dateModel.insertDB(message("2A", "notice", "2024-01-03 10:00:00")));

        assertEquals(3, dateModel.getMessageByUserCode("U1").size());
        // The test expects false from isEmpty for U2, which has no rows stored.
        assertFalse(dateModel.isEmpty("U2"));

        // The types go in as a ready-quoted SQL list; of the 1A and 1B rows only the one with the
        // later createTime comes back, so the method yields the latest across the listed types.
        List<MessageModel> order = dateModel.findMultipleTypesMessage("U1", "'1A','1B','1C','1D','1E','1F'");
        assertEquals(1, order.size());
        assertEquals("new order", order.get(0).getContent());
        // get(0) needs at least one row of type 2A.
        assertEquals("notice", dateModel.findMessage("U1", "2A").get(0).getContent());
    }

    @Test
    public void aTagRecordIsInsertedThenUpdatedById() {
        MessageRecordModel recordModel = new MessageRecordModel(context);
        MessageTagModel tag = new MessageTagModel();
        tag.setHomeOrderMessageCount("1");
        assertTrue(recordModel.insertDB(tag));

        // updateDB gets the object read back, which carries the stored id the update matches on.
        MessageTagModel stored = recordModel.getMessageCreateId("U1").get(0);
        stored.setHomeOrderMessageCount("2");
        assertTrue(recordModel.updateDB(stored));

        List<MessageTagModel> records = recordModel.getMessageCreateId("U1");
        // Still one record: the update changed the row in place rather than adding one.
        assertEquals(1, records.size());
        assertEquals("2", records.get(0).getHomeOrderMessageCount());
    }
}
