/*
 * Normalises and checks phone numbers and collects the device's mobile numbers from contacts.
 * pickPhoneNumber strips spaces, hyphens, plus signs and parentheses and keeps the last 11 digits.
 * isMobileNumber then tests that 11-digit string against a mobile-number pattern. Both loaders
 * query the phone-number rows of contacts through a ContentResolver. They run each number through
 * pick then check, and keep the rows that pass, duplicates included.
 */
package com.fenberex.app.weme.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneContactUtils {

	public static final String SYMBOL_SAPCE_CHAR = "\\s";
	/**
	 * Alternatives matching whitespace, hyphen, plus and either parenthesis, used with replaceAll
	 * to strip them.
	 */
	public static final String SYMBOL_CHAR = "\\s|\\-|\\+|\\(|\\)";
	/**
	 * Optional plus-prefixed digit group, then an optional parenthesised digit group, then a run
	 * of at least four characters. The run starts and ends with a digit and may hold hyphens,
	 * spaces or dots in between.
	 */
	public static final Pattern PHONE =Pattern.compile("(\\+[0-9]+[\\- \\.]*)?"
			   + "(\\([0-9]+\\)[\\- \\.]*)?"
			   + "([0-9][0-9\\- \\.][0-9\\- \\.]+[0-9])");
	
	/**
	 * 是否是数字
	 * @param str
	 * @return
	 */
   public static boolean isNumeric(String str){
		
		if(DCGeneralUtil.isNull(str))
			return false;
		else {
			// matches() requires the whole string to be digits.
			Pattern pattern = Pattern.compile("[0-9]*");
			   return  pattern.matcher(str).matches();   
		}
	   
	}
   
   /**
	 * 是否是英文字母字符
	 * @param str
	 * @return
	 */
  public static boolean isEnglish(String str){
		if(DCGeneralUtil.isNull(str))
			return false;
		else{
			Pattern pattern = Pattern.compile("[A-Za-z]*");
			   return  pattern.matcher(str).matches();   
		}
   		   
	}
  /**
   * 将电话号码的一些符号去掉
   * @param phoneNumber
   * @return
   */
  public static String pickPhoneNumber(String phoneNumber){
	  
	  if(DCGeneralUtil.isNull(phoneNumber))
		  return null;
	  
	  // Example: "+12 345-6789-0123" becomes "1234567890123", 13 digits. Trimming keeps the last
	  // 11, "34567890123".
	  phoneNumber = phoneNumber.replaceAll(SYMBOL_CHAR, "");
	  if(!isNumeric(phoneNumber)){
		  return null;
	  }else{
		  // Longer numbers lose their leading digits; anything left shorter than 11 returns null.
		  if(phoneNumber.length()>11){
			  phoneNumber = phoneNumber.substring(phoneNumber.length()-11);
		  }
		  
		  if(phoneNumber.length()!=11)
			  return null;
		  
	  }
	  return phoneNumber;
  }
  
  public static boolean isMobileNumber(String phoneNumber) {
		if (DCGeneralUtil.isNull(phoneNumber))
			return false;
		else {
			// Requires exactly 11 characters: a leading 1, a second character from the listed
			// class, then nine digits.
			Pattern p = Pattern
					.compile("^[1][3,4,5,7,8]{1}[0-9]{9}$"); // 验证手机号
			Matcher m = p.matcher(phoneNumber);
			return m.matches();
		}
	}
  
  /**
   * With isPick true, symbols are stripped first. Without it, any symbol makes isNumeric fail and
   * false is returned.
   */
  public static boolean isMobileNumber(String phoneNumber, boolean isPick) {
		if (DCGeneralUtil.isNull(phoneNumber))
			return false;
		else {
			boolean flag = false;
			if(isPick){
				phoneNumber = phoneNumber.replaceAll(SYMBOL_CHAR, "");
			}
			
			if(isNumeric(phoneNumber)){
				if(phoneNumber.length()>11){
					phoneNumber = phoneNumber.substring(phoneNumber.length()-11);
				}
				if(phoneNumber.length()==11){
					Pattern p = Pattern
							.compile("^[1][3,4,5,7,8]{1}[0-9]{9}$"); // 验证手机号
					Matcher m = p.matcher(phoneNumber);
					return m.matches();
				}
				
			}
			
			// Reached when the number is not all digits or is under 11 digits after trimming.
			return flag;
		}
	}
  
  /**
   * Only the number column is read. An exception while reading is logged, and the numbers gathered
   * so far are returned.
   */
  public static ArrayList<String> loadContactNumber(Context context){
	  ArrayList<String> dataList = new ArrayList<String>();
	  
	  Cursor cursor = null;
		ContentResolver cr = context.getContentResolver();
		try {
			cursor = cr.query(Phone.CONTENT_URI, new String[] { 
					Phone.NUMBER}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String phoneNumber = cursor.getString(0);  
					
					// pickPhoneNumber returns null for rejected numbers, and isMobileNumber
					// returns false for that null, so such rows are skipped.
					phoneNumber = PhoneContactUtils.pickPhoneNumber(phoneNumber);
					
					if(PhoneContactUtils.isMobileNumber(phoneNumber))
						dataList.add(phoneNumber);
					
				} while (cursor.moveToNext());
				cursor.close();
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null)
				cursor.close();
		}
		return dataList;
  }
  
  /**
   * Also reads the display name for each kept number. The outer catch passes any Throwable to
   * rethrowUnchecked, which rethrows it as is.
   */
  public static List<PhoneNumberStructure> loadContactNumber1(Context context){
	  try {
		  List<PhoneNumberStructure> dataList = new ArrayList<PhoneNumberStructure>();
		  Cursor cursor = null;
		  ContentResolver cr = context.getContentResolver();
		  try {
			  cursor = cr.query(Phone.CONTENT_URI, new String[] { 
					  Phone.NUMBER,Phone.DISPLAY_NAME}, null, null, null);
			  if (cursor != null && cursor.moveToFirst()) {
				  do {
					  PhoneNumberStructure s = null;
					  String phoneNumber = cursor.getString(0);  
					  String name = cursor.getString(1);
					  phoneNumber = PhoneContactUtils.pickPhoneNumber(phoneNumber);

					  if(PhoneContactUtils.isMobileNumber(phoneNumber)){
						  s = new PhoneNumberStructure(phoneNumber,name);
						  dataList.add(s);
					  }

				  } while (cursor.moveToNext());
				  cursor.close();
			  }


		  } catch (Exception e) {
			  e.printStackTrace();
		  }finally{
			  if(cursor!=null)
				  cursor.close();
		  }
		  return dataList;
	} catch (Throwable throwable) {
		throw rethrowUnchecked(throwable);
	}
  }

	/**
	 * Type erasure makes the cast to T do nothing at run time, so the original throwable is thrown
	 * unchanged. Declaring a RuntimeException return lets callers write "throw
	 * rethrowUnchecked(...)".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)throws T{
		throw (T) thrown;
	}
}
