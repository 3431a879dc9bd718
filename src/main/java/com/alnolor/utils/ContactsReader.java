package com.alnolor.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.alnolor.data.beans.Contact;

import java.util.ArrayList;

/**
 * 读取手机通讯录。号码去掉空格、横线和+86/86前缀，一个号码一条。
 */
public class ContactsReader {

    private final Context context;

    public ContactsReader(Context context) {
        this.context = context;
    }

    public ArrayList<Contact> getContacts() {
        ArrayList<Contact> contacts = new ArrayList<Contact>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number != null) {
                    contacts.add(new Contact(cursor.getString(0), normalize(number)));
                }
            }
        } catch (SecurityException e) {
            // 没有读取通讯录的权限
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    static String normalize(String number) {
        String n = number.replaceAll("[\\s-]", "");
        if (n.startsWith("+86")) {
            n = n.substring(3);
        } else if (n.startsWith("86") && n.length() == 13) {
            n = n.substring(2);
        }
        return n;
    }
}
