/*
 * Collects the non-empty phone numbers stored in the device's contacts as a flat list of strings,
 * with spaces and hyphens removed. The one static method walks the contacts table and, for each
 * contact, runs a second query on the phone data table filtered by that contact's id, closing each
 * inner cursor before moving on to the next contact.
 */
package com.fenberex.app.weme.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {
	
	public static List<String> getContactPhones(Context context){
		List<String> phoneList=new ArrayList<String>();
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(Contacts.CONTENT_URI, null, null,null, null);
		int idColumn=0;
		int nameColumn=0;
		// Column indexes are looked up only when rows exist; with no rows the loop below never
		// runs, so the zero defaults are never read.
		if(cursor.getCount()>0){
			idColumn = cursor.getColumnIndex(Contacts._ID);
			nameColumn = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
		}
		while(cursor.moveToNext()){
			String contactId=cursor.getString(idColumn);
			String disPlayName=cursor.getString(nameColumn); 
            Cursor phones = context.getContentResolver().query(Phone.CONTENT_URI, null,Phone.CONTACT_ID + "=" + contactId, null, null);    
            int NumberIndex = 0;
			if(phones.getCount()>0){
				NumberIndex = phones.getColumnIndex(Phone.NUMBER);
            }
			while(phones.moveToNext()){
                String phoneNumber = phones.getString(NumberIndex);    
                if (!TextUtils.isEmpty(phoneNumber)){
                	// Example: " +86 138-0000 0000" becomes "+86138-00000000" after trimming and
                	// removing spaces, then "+8613800000000" once hyphens go.
                	phoneNumber=phoneNumber.trim().replaceAll(" ", "");
                	phoneNumber=phoneNumber.replaceAll("-", "");
                	phoneList.add(phoneNumber);
                }
            } 
			phones.close();
		}
        cursor.close(); 	
		return phoneList;
	}

}
