/*
 * Adds one phone contact through a single ContactsContract batch of three inserts.
 */
package app.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;

import java.util.ArrayList;

/** Saves a name and mobile number as a new phone contact. */
public class ContactSaver {

    /** Inserts a raw contact with its name and mobile number in one batch; true when the batch ran. */
    public static boolean saveContact(ContentResolver resolver, String displayName, String phone) {
        // The operations run in list order. Both data rows point back to the first operation's
        // result.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // With a null account type and name, the raw contact belongs to no sync account and stays
        // on the device.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference to index 0 fills RAW_CONTACT_ID with the id produced by the
        // raw-contact insert, so that insert must stay first in the list.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
                .build());
        // The number is stored with type TYPE_MOBILE. It is stored exactly as given, with no
        // formatting.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            // The batch returns results that are not needed here. Reaching the next statement is
            // what counts as success.
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            Logger.error("saveContact " + e.getMessage());
            return false;
        }
    }
}
