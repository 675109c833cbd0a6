package com.talvira.businesssecretary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Picks one person from the phone book: opens the contacts app for a result, then reads the
 * picked contact's name and number through ContentResolverUtils.
 */
public class PhoneContactUtils {

    public static void openContactApp(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @return {name, number}, or null when the contact cannot be read
     */
    public static String[] handleContactData(Context context, Uri contactUri) {
        return ContentResolverUtils.getPhoneContacts(contactUri, context);
    }
}
