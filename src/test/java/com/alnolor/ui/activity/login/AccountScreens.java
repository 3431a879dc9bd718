package com.alnolor.ui.activity.login;

import static com.alnolor.ui.activity.find.FindScreens.idle;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;

import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the account screens' tests share: typing, tapping, users, check codes, the phone's contacts. */
public final class AccountScreens {

    private AccountScreens() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static Map<String, Object> addUser(StubServer server, String mobile, String password) {
        long uid = server.records().nextId();
        return server.records().insert("users", Records.row("uid", uid, "nick", "用户" + uid,
                "password", password, "mobile", mobile, "avatarUrl", ""));
    }

    /** The check code the server sent to the mobile, once the screen says it was sent. */
    public static String checkCode(final StubServer server, final String mobile) throws Exception {
        waitForToast("验证码已发送");
        return (String) server.records().find("check_codes", "mobile", mobile).get("code");
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        public static final List<String[]> rows = new ArrayList<String[]>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
