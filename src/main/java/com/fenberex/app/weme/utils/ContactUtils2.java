/*
 * Reads the device's phone contacts and keeps only entries whose number normalizes to an 11-digit
 * mobile number. readPhoneContacts walks a contacts cursor, runs each raw number through
 * normalizePhone and then filters it with isMobileNumber. Contacts without a usable number are
 * skipped rather than stopping the scan.
 */
package com.fenberex.app.weme.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ContactUtils2 {

	// 匹配电话号码的表达式
	public static final Pattern PHONE_PATTERN = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?"
	        + "(\\([0-9]+\\)[\\- \\.]*)?"
	        + "([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])");

	/**
	 * 【查询手机联系人】
	 */
	public static List<PhoneNumberStructure> readPhoneContacts(Context context) {
		List<PhoneNumberStructure> phoneNumberList = new ArrayList<PhoneNumberStructure>();
		ContentResolver resolver = context.getContentResolver();
		// 获取手机联系人
		Cursor phoneCursor = null;
		try {
			// The projection order fixes the indexes read below: 0 is the number and 1 the display
			// name. Any exception during the scan is printed, and the contacts collected so far
			// are still returned.
			phoneCursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.NUMBER, Phone.DISPLAY_NAME }, null, null, null);
			if (phoneCursor != null) {
				if (phoneCursor.moveToFirst()) {
					do {
						String phoneNumber = normalizePhone(phoneCursor.getString(0));
						String displayName = phoneCursor.getString(1);
						// normalizePhone returns null for unusable numbers, and this check rejects
						// that.
						if(isMobileNumber(phoneNumber)){
							phoneNumberList.add(new PhoneNumberStructure(phoneNumber, displayName));
						}
					} while (phoneCursor.moveToNext());

					phoneCursor.close();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (phoneCursor != null) {
				phoneCursor.close();
			}
		}
		return phoneNumberList;
	}

	public static boolean isDigitsOnly(String str) {
		if (ObjectUtils.isEmpty(str)) return false;
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	public static String normalizePhone(String contactNumber) {
		if (ObjectUtils.isEmpty(contactNumber)) {
			return null;
		}

		// Only whitespace, dashes, plus signs and parentheses are stripped, so dots or letters
		// make the digit check fail and the number is dropped.
		String normalizedPhone = contactNumber.replaceAll("\\s|\\-|\\+|\\(|\\)", "");
		if (!isDigitsOnly(normalizedPhone)) {
			return null;
		}

		// Longer numbers keep their last 11 digits, which drops a country prefix: "+86 139 1234
		// 5678" becomes "8613912345678" and then "13912345678". Shorter numbers fail the length
		// check.
		int length = normalizedPhone.length();
		if (length > 11) {
			normalizedPhone = normalizedPhone.substring(length-11);
		}
		if (normalizedPhone.length() != 11) {
			return null;
		}

		return normalizedPhone;
	}

	public static boolean isMobileNumber(String number) {
		if (!ObjectUtils.isEmpty(number)) {
			return Pattern.compile("^[1][3,4,5,7,8]{1}[0-9]{9}$").matcher(number).matches();
		}
		return false;
	}
}
