/*
 * Holds one user's profile as a serializable record of public fields, mostly strings, plus an id,
 * two int counters, a login flag and a group list. Callers fill it through the constructors,
 * setters or direct field access. They then fold newer data into an existing record with one of
 * the two change methods. Both merges copy a string only when the incoming value is non-empty and
 * differs from the stored one, so null or empty input never erases stored data. The static change
 * reaches every declared String field by reflection, while the instance change copies a fixed
 * subset.
 */
package com.fenberex.app.weme.domain.login;

import android.text.TextUtils;

import com.fenberex.app.weme.domain.channel.GroupListInfo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class UserInfo implements Serializable{

	/**
	 * Kept fixed so serialized instances still load after compatible edits to the class; changing
	 * the value makes earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -5191081186501749177L;
	public String accountID;
	public String nickName;
	public String mobile;
	public String isThirdModel;
	public int _id;
	/**
	 * Starts as "0" in every constructor except the five-argument one. Because "0" is non-empty,
	 * merging a record left at this default overwrites a different stored imei with "0" in either
	 * change method.
	 */
	public String imei = "0";
	public String model;
	public String brandType;
	public String roleType;
	public String online;
	public String gender;
	public String headImage;
	public String userStatus;
	/**
	 * Not copied by either change method, so the target record keeps its own login flag.
	 */
	public boolean isLoginUser;
	/**
	 * The setter stores the given list reference and the getter returns it, so edits through
	 * either reach this record directly.
	 */
	public List<GroupListInfo> groups;
	public String validity;
	public String updateTime;
	public String createTime;
	/**
	 * weDian and miDian default to 0 and are neither merged by the change methods nor shown by
	 * toString.
	 */
	public int weDian;
	public int miDian;
	public String name;
	public String plateNumber;
	public String homeAddress;
	public String drivingLicense;
	public String phone;
	/**
	 * Copied by the reflective static change but not by the instance change, and left out of
	 * toString.
	 */
	public String passWord;
	public String login;
	
	public UserInfo(){}
	
	public UserInfo(String nickName){
		this.nickName = nickName;
	}
	
	/**
	 * Leaves every other field at its default, including imei at "0".
	 */
	public UserInfo(String accountID, String nickName, String name) {
		this.accountID = accountID;
		this.nickName = nickName;
		this.name = name;
	}

	/**
	 * The only constructor that replaces the "0" imei default; passing null here leaves imei null.
	 */
	public UserInfo(String accountID, String nickName, String mobile, String imei, String name) {
		this.accountID = accountID;
		this.nickName = nickName;
		this.mobile = mobile;
		this.imei = imei;
		this.name = name;
	}

	/**
	 * If either argument is null, nothing happens. Otherwise each String field of newInfo that is
	 * non-empty and differs from oldUser's value is written into oldUser. For example, a new
	 * nickName of "" over an old "abc" keeps "abc", while a new passWord of "x" over an old null
	 * sets "x".
	 */
	public static void change(UserInfo newInfo, UserInfo oldUser) {
		if (newInfo == null || oldUser == null) {
			return;
		}

		// Only fields declared by UserInfo itself are returned, so fields a subclass adds are
		// never copied. serialVersionUID is among them but fails the String check.
		Field[] fields = UserInfo.class.getDeclaredFields();
		for (Field field : fields) {
			// The type must match exactly, so the int, boolean and List fields are skipped.
			if (field.getType().equals(String.class)) {
				field.setAccessible(true);
				// An IllegalAccessException skips just that field, and the loop moves on to the
				// next one.
				try {
					String newValue = (String) field.get(newInfo);
					String oldValue = (String) field.get(oldUser);
					// equals against a null oldValue returns false, so a stored null is always
					// replaced by a non-empty new value.
					if (!TextUtils.isEmpty(newValue) && !newValue.equals(oldValue)) {
						field.set(oldUser, newValue);
					}
				} catch (IllegalAccessException e) {
				}
			}
		}
	}

	/**
	 * Applies the same non-empty-and-different rule as the static change, but only to the fields
	 * named below. isThirdModel, model, brandType, validity, phone, passWord and login are not
	 * copied here, and a null argument is ignored.
	 */
	public void change(UserInfo newInfo) {
		if (newInfo == null) {
			return;
		}
		// Values are read through the getters, so a subclass that overrides a getter changes what
		// is compared and copied.
		if (!TextUtils.isEmpty(newInfo.getAccountID()) && !newInfo.getAccountID().equals(this.getAccountID())) {
			this.accountID = newInfo.getAccountID();
		}
		if (!TextUtils.isEmpty(newInfo.getCreateTime()) && !newInfo.getCreateTime().equals(this.getCreateTime())) {
			this.createTime = newInfo.getCreateTime();
		}
		if (!TextUtils.isEmpty(newInfo.getDrivingLicense()) && !newInfo.getDrivingLicense().equals(this.getDrivingLicense())) {
			this.drivingLicense = newInfo.getDrivingLicense();
		}
		if (!TextUtils.isEmpty(newInfo.getGender()) && !newInfo.getGender().equals(this.getGender())) {
			this.gender = newInfo.getGender();
		}
		if (!TextUtils.isEmpty(newInfo.getHeadImage()) && !newInfo.getHeadImage().equals(this.getHeadImage())) {
			this.headImage = newInfo.getHeadImage();
		}
		if (!TextUtils.isEmpty(newInfo.getHomeAddress()) && !newInfo.getHomeAddress().equals(this.getHomeAddress())) {
			this.homeAddress = newInfo.getHomeAddress();
		}
		if (!TextUtils.isEmpty(newInfo.getImei()) && !newInfo.getImei().equals(this.getImei())) {
			this.imei = newInfo.getImei();
		}
		if (!TextUtils.isEmpty(newInfo.getMobile()) && !newInfo.getMobile().equals(this.getMobile())) {
			this.mobile = newInfo.getMobile();
		}
		if (!TextUtils.isEmpty(newInfo.getName()) && !newInfo.getName().equals(this.getName())) {
			this.name = newInfo.getName();
		}
		if (!TextUtils.isEmpty(newInfo.getNickName()) && !newInfo.getNickName().equals(this.getNickName())) {
			this.nickName = newInfo.getNickName();
		}
		if (!TextUtils.isEmpty(newInfo.getOnline()) && !newInfo.getOnline().equals(this.getOnline())) {
			this.online = newInfo.getOnline();
		}
		if (!TextUtils.isEmpty(newInfo.getPlateNumber()) && !newInfo.getPlateNumber().equals(this.getPlateNumber())) {
			this.plateNumber = newInfo.getPlateNumber();
		}
		if (!TextUtils.isEmpty(newInfo.getRoleType()) && !newInfo.getRoleType().equals(this.getRoleType())) {
			this.roleType = newInfo.getRoleType();
		}
		if (!TextUtils.isEmpty(newInfo.getUpdateTime()) && !newInfo.getUpdateTime().equals(this.getUpdateTime())) {
			this.updateTime = newInfo.getUpdateTime();
		}
		if (!TextUtils.isEmpty(newInfo.getUserStatus()) && !newInfo.getUserStatus().equals(this.getUserStatus())) {
			this.userStatus = newInfo.getUserStatus();
		}
		if (!TextUtils.isEmpty(newInfo.getUserStatus()) && !newInfo.getUserStatus().equals(this.getUserStatus())) {
			this.userStatus = newInfo.getUserStatus();
		}
	}
	
	public boolean isLoginUser() {
		return isLoginUser;
	}
	
	public void setLoginUser(boolean isLoginUser) {
		this.isLoginUser = isLoginUser;
	}

	public String getAccountID() {
		return accountID;
	}

	public String getBrandType() {
		return brandType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDrivingLicense() {
		return drivingLicense;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * Returns the stored list itself rather than a copy.
	 */
	public List<GroupListInfo> getGroups() {
		return groups;
	}

	public String getHeadImage() {
		return headImage;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public String getImei() {
		return imei;
	}
	
	public String getIsThirdModel() {
		return isThirdModel;
	}

	public String getMobile() {
		return mobile;
	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOnline() {
		return online;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getRoleType() {
		return roleType;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public String getValidity() {
		return validity;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setBrandType(String brandType) {
		this.brandType = brandType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDrivingLicense(String drivingLicense) {
		this.drivingLicense = drivingLicense;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGroups(List<GroupListInfo> groups) {
		this.groups = groups;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setIsThirdModel(String isThirdModel) {
		this.isThirdModel = isThirdModel;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int getWeDian() {
		return weDian;
	}

	public void setWeDian(int weDian) {
		this.weDian = weDian;
	}

	public int getMiDian() {
		return miDian;
	}

	public void setMiDian(int miDian) {
		this.miDian = miDian;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	@Override
	public String toString() {
		// Leaves out isThirdModel, model, brandType, weDian, miDian, phone, passWord and login.
		return "UserInfo [_id=" + _id + ", accountID=" + accountID
				+ ", nickName=" + nickName + ", mobile=" + mobile
				+ ", roleType=" + roleType + ", online=" + online + ", imei="
				+ imei + ", gender=" + gender + ", headImage=" + headImage
				+ ", userStatus=" + userStatus + ", isLoginUser=" + isLoginUser
				+ ", groups=" + groups + ", validity=" + validity
				+ ", updateTime=" + updateTime + ", createTime=" + createTime
				+ ", name=" + name + ", plateNumber=" + plateNumber
				+ ", homeAddress=" + homeAddress + ", drivingLicense="
				+ drivingLicense + "]";
	}
	
	
}
