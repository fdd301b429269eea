/*
 * Stores one phone-book number with its saved name. The two-argument constructor fills both, while
 * the empty one leaves them null for the setters.
 */
package com.fenberex.app.weme.domain.channel;

/**
 * A number from the phone book with the name it is saved under.
 */
public class PhoneNumberStructure {

	public String phoneNumber;
	public String phoneName;
	/**
	 * Neither constructor sets it, so it stays 0 until setId runs.
	 */
	private int id;

	public PhoneNumberStructure() {
	}

	public PhoneNumberStructure(String phoneNumber, String phoneName) {
		this.phoneNumber = phoneNumber;
		this.phoneName = phoneName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneName() {
		return phoneName;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
