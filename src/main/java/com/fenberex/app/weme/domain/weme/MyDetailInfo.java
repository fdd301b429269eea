/*
 * Carries a user's profile together with driver, vehicle, insurance and emergency contact details
 * as one Serializable bean. Apart from id, every field is a public String, so callers can read and
 * assign them directly or through the matching getters and setters, which copy references in and
 * out with no checks or conversions. Dates, times, counts and codes all stay as text, so any
 * parsing or formatting happens in the code that fills or reads this object.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

public class MyDetailInfo implements Serializable {

	/**
	 * Stream identifier for Java serialization; keeping it unchanged lets instances serialized
	 * before fields were added still deserialize, while changing it makes such old data fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4242349139517217884L;

	/**
	 * The only private field and the only int, so it is 0 until setId is called and is reachable
	 * only through getId and setId.
	 */
	private int id;
	/**
	 * Because the remaining fields are public, a direct assignment such as info.name = value skips
	 * the setter, so any logic later put in a setter would not run for that path.
	 */
	public String accountID; // 账户标识
	public String name; // 用户姓名
	public String nickname; // 用户称呼
	public String userAreaCode; // 用户地区编号
	public String birthday; // 生日
	public String bloodType; // 血型
	public String constellation; // 星座
	public String mobile; // 手机号码
	public String insuranceCompany; // 保险公司
	public String insurancePeriod; // 保险期限
	public String gender; // 性别
	public String idNumber; // 身份证号
	public String userHeadName;   //用户头像
	public String plateNumber; // 车牌
	/**
	 * checkUserEmailTime and checkMobileTime are plain text with no format enforced here; null or
	 * empty values pass through unchanged.
	 */
	public String checkUserEmailTime;     //邮箱认证时间            
	public String SOSContactMobile;       //个人SOS紧急联系人联系方式
	public String driverContactRelation;   //司机紧急联系人关系
	public String driverCertificationNumber;//驾驶证号
	public String drivingLicense;            //行驶证号
	public String drivingLicenseAddress;     //行驶证地址
	public String drivingLicenseIssueDate;   //行驶证发放日期
	public String drivingHabit;			//驾驶习惯
	public String trafficCompulsoryInsurance;//交强险日期
	public String vehicleCommercialInsurance;//商业险日期
	public String driverEmergencyContact;  //驾驶者紧急联系人
	public String driverEmergencyMobile;  //驾驶者紧急联系人电话
	public String userEmail;  //用户邮箱
	/**
	 * A passenger count held as a String, so arithmetic on it needs parsing and must cope with
	 * null or non-numeric text.
	 */
	public String limitPassenger;  //核定载客数
	public String guardianMobile;       //监护人手机
	public String checkMobileTime;  //手机验证时间
	public String VIN;   //VIN码
	public String operatingLicenseNumber;  //营运证号
	public String purchaseCar4SName;  //购车时 4S店名称
	public String commonUse4SName;  //常去4S店名称
	public String tyreBrand; //轮胎品牌
	public String tyreModel;  //轮胎型号
	
	/**
	 * Under JavaBeans naming the property derived from getSOSContactMobile stays SOSContactMobile,
	 * because a name whose first two letters are capitals is not lowercased, so it matches the
	 * field name.
	 */
	public String getSOSContactMobile() {
		return SOSContactMobile;
	}
	/**
	 * The parameter differs from the field only in case, so the assignment reaches the field
	 * without a this prefix.
	 */
	public void setSOSContactMobile(String sOSContactMobile) {
		SOSContactMobile = sOSContactMobile;
	}
	public String getUserHeadName() {
		return userHeadName;
	}
	public void setUserHeadName(String userHeadName) {
		this.userHeadName = userHeadName;
	}
	public String getCheckUserEmailTime() {
		return checkUserEmailTime;
	}
	public void setCheckUserEmailTime(String checkUserEmailTime) {
		this.checkUserEmailTime = checkUserEmailTime;
	}
	public String getDriverContactRelation() {
		return driverContactRelation;
	}
	public void setDriverContactRelation(String driverContactRelation) {
		this.driverContactRelation = driverContactRelation;
	}
	public String getDriverCertificationNumber() {
		return driverCertificationNumber;
	}
	public void setDriverCertificationNumber(String driverCertificationNumber) {
		this.driverCertificationNumber = driverCertificationNumber;
	}
	public String getDrivingLicense() {
		return drivingLicense;
	}
	public void setDrivingLicense(String drivingLicense) {
		this.drivingLicense = drivingLicense;
	}
	public String getDrivingLicenseAddress() {
		return drivingLicenseAddress;
	}
	public void setDrivingLicenseAddress(String drivingLicenseAddress) {
		this.drivingLicenseAddress = drivingLicenseAddress;
	}
	public String getDrivingLicenseIssueDate() {
		return drivingLicenseIssueDate;
	}
	public void setDrivingLicenseIssueDate(String drivingLicenseIssueDate) {
		this.drivingLicenseIssueDate = drivingLicenseIssueDate;
	}
	public String getDrivingHabit() {
		return drivingHabit;
	}
	public void setDrivingHabit(String drivingHabit) {
		this.drivingHabit = drivingHabit;
	}
	public String getTrafficCompulsoryInsurance() {
		return trafficCompulsoryInsurance;
	}
	public void setTrafficCompulsoryInsurance(String trafficCompulsoryInsurance) {
		this.trafficCompulsoryInsurance = trafficCompulsoryInsurance;
	}
	public String getVehicleCommercialInsurance() {
		return vehicleCommercialInsurance;
	}
	public void setVehicleCommercialInsurance(String vehicleCommercialInsurance) {
		this.vehicleCommercialInsurance = vehicleCommercialInsurance;
	}
	public String getDriverEmergencyContact() {
		return driverEmergencyContact;
	}
	public void setDriverEmergencyContact(String driverEmergencyContact) {
		this.driverEmergencyContact = driverEmergencyContact;
	}
	public String getDriverEmergencyMobile() {
		return driverEmergencyMobile;
	}
	public void setDriverEmergencyMobile(String driverEmergencyMobile) {
		this.driverEmergencyMobile = driverEmergencyMobile;
	}
	public String getUserEmail() {
		return userEmail;
	}
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
	public String getLimitPassenger() {
		return limitPassenger;
	}
	public void setLimitPassenger(String limitPassenger) {
		this.limitPassenger = limitPassenger;
	}
	public String getGuardianMobile() {
		return guardianMobile;
	}
	public void setGuardianMobile(String guardianMobile) {
		this.guardianMobile = guardianMobile;
	}
	public String getCheckMobileTime() {
		return checkMobileTime;
	}
	public void setCheckMobileTime(String checkMobileTime) {
		this.checkMobileTime = checkMobileTime;
	}
	/**
	 * As with SOSContactMobile, the bean property for getVIN keeps the all-capital name VIN, and
	 * setVIN assigns the field directly because its parameter vIN differs in case.
	 */
	public String getVIN() {
		return VIN;
	}
	public void setVIN(String vIN) {
		VIN = vIN;
	}
	public String getOperatingLicenseNumber() {
		return operatingLicenseNumber;
	}
	public void setOperatingLicenseNumber(String operatingLicenseNumber) {
		this.operatingLicenseNumber = operatingLicenseNumber;
	}
	public String getPurchaseCar4SName() {
		return purchaseCar4SName;
	}
	public void setPurchaseCar4SName(String purchaseCar4SName) {
		this.purchaseCar4SName = purchaseCar4SName;
	}
	public String getCommonUse4SName() {
		return commonUse4SName;
	}
	public void setCommonUse4SName(String commonUse4SName) {
		this.commonUse4SName = commonUse4SName;
	}
	public String getTyreBrand() {
		return tyreBrand;
	}
	public void setTyreBrand(String tyreBrand) {
		this.tyreBrand = tyreBrand;
	}
	public String getTyreModel() {
		return tyreModel;
	}
	public void setTyreModel(String tyreModel) {
		this.tyreModel = tyreModel;
	}
	/**
	 * getId and setId work on the private int id, which is independent of the String accountID.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getAccountID() {
		return accountID;
	}
	/**
	 * The parameter is named id, but the value is stored in accountID; the int id field is
	 * untouched, so the record key and the account identifier change separately.
	 */
	public void setAccountID(String id) {
		this.accountID = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getUserAreaCode() {
		return userAreaCode;
	}
	public void setUserAreaCode(String userAreaCode) {
		this.userAreaCode = userAreaCode;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getBloodType() {
		return bloodType;
	}
	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}
	public String getConstellation() {
		return constellation;
	}
	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getInsuranceCompany() {
		return insuranceCompany;
	}
	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}
	public String getInsurancePeriod() {
		return insurancePeriod;
	}
	public void setInsurancePeriod(String insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	/**
	 * Setters store the given reference without trimming or case normalization, so two objects
	 * whose plates differ only in spacing or case hold different values.
	 */
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	
	
}
