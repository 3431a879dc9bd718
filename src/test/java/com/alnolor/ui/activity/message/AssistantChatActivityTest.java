package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.idle;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnolor.data.beans.AssistantMessage;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The assistant: a greeting, text, the sweet word and poem, a recommended user; the history pages. */
@RunWith(RobolectricTestRunner.class)
public class AssistantChatActivityTest extends FindScreens.WithServer {
    @Before
    public void setUp() throws Exception {
        FindScreens.user(server, "小红", 0);
        FindScreens.logIn(server, FindScreens.user(server, "小明", 1));
    }

    private static AssistantMessage item(AssistantChatActivity chat, int position) throws Exception {
        ArrayList<?> messages = org.robolectric.util.ReflectionHelpers.getField(chat, "messages");
        return (AssistantMessage) messages.get(position);
    }

    private static int count(AssistantChatActivity chat) {
        return chat.chatList.getAdapter().getItemCount();
    }

    @Test
    public void quickMessagesAndRecommendStayInTheHistory() throws Exception {
        ActivityController<AssistantChatActivity> controller = Robolectric.buildActivity(AssistantChatActivity.class).setup();
        final AssistantChatActivity chat = controller.get();
        assertEquals(1, count(chat));
        assertFalse(item(chat, 0).send);

        chat.inputText.setText("你好");
        chat.btnSend.performClick();
        idle();
        assertEquals("你好", item(chat, 1).content);
        assertTrue(item(chat, 1).send);

        chat.btnDalliance.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(chat) == 4;
            }
        });
        assertEquals("今天的风有点甜", item(chat, 2).content);
        assertEquals("因为风里有你的消息呀", item(chat, 3).content);

        chat.btnRecommend.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(chat) == 5;
            }
        });
        assertEquals(AssistantMessage.TYPE_RECOMMEND, item(chat, 4).type);
        assertEquals("小红", item(chat, 4).user.nick);
        controller.pause().stop().destroy();

        AssistantChatActivity again = Robolectric.buildActivity(AssistantChatActivity.class).setup().get();
        assertEquals(5, count(again));
        assertEquals("小红", item(again, 4).user.nick);
    }

    @Test
    public void historyComesTwentyAtATime() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            json.append(i > 1 ? "," : "").append("{\"msgId\":").append(i).append(",\"send\":true,\"content\":\"第")
                    .append(i).append("条\"}");
        }
        UserSession.cacheJson(json.append("]").toString(), "assistant_chat");
        final AssistantChatActivity chat = Robolectric.buildActivity(AssistantChatActivity.class).setup().get();
        assertEquals(20, count(chat));
        assertEquals("第6条", item(chat, 0).content);

        chat.presenter.loadMoreHistory();
        idle();
        assertEquals(25, count(chat));
        assertEquals("第1条", item(chat, 0).content);

        chat.presenter.loadMoreHistory();
        waitForToast("没有更多消息了");
        assertEquals(25, count(chat));
    }
}
