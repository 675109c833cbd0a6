/*
 * Reads a contact's display name and first phone number from the Contacts provider. The first row
 * of the given contact URI supplies the name and _ID. A second query on the phone table, filtered
 * by that CONTACT_ID, supplies the number. The method returns {name, number}, or null when the
 * first query returns no cursor.
 */
package com.talvira.businesssecretary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContentResolverUtils {

    public static String[] getPhoneContacts(Uri contactUri, Context context) {
        // 得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(contactUri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String contact = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The id is concatenated directly into the selection string. The number stays null
            // when no phone row matches.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            String num = null;
            if (phone != null) {
                if (phone.moveToFirst()) {
                    num = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }

            // Each cursor opened here is closed before the method returns.
            cursor.close();
            return new String[] { contact, num };
        }
        return null;
    }


}
