/*
 * Holds the signed-in user's profile as plain mutable fields: a boxed Long id plus string fields
 * for identity, contact, account flags, organisation and display settings. An instance can start
 * empty and be filled through setters, or be filled at once by the full constructor, whose
 * parameters follow the field declaration order. Nothing here validates, converts or copies
 * values. Each getter returns whatever was last stored, which may be null.
 */
package com.raltaro.wisdomcity.entity.user;

/** The signed-in user as the gateway sends it (user info); its columns are those of LoginUserBeanDao. */
public class LoginUserBean {
    /**
     * A boxed Long, so it stays null after the no-argument constructor until setId or the full
     * constructor sets it.
     */
    private Long id;
    /**
     * Every field below is a String, including dates, ages, counts and yes/no flags. Callers
     * compare or parse the text themselves, since no conversion happens in this class.
     */
    private String address;
    private String birthDate;
    private String cardId;
    private String email;
    /**
     * enabled and enable further down are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private String enabled;
    /**
     * image and imageUrl are stored independently, as are imageSize and imageType; none is derived
     * from another.
     */
    private String image;
    private String imageUrl;
    private String nickName;
    /**
     * Held as given, like every other field, and returned unchanged by getPassword.
     */
    private String password;
    /**
     * phone, telphone and groupPhone are three independent values; reading one says nothing about
     * the others.
     */
    private String phone;
    /**
     * govLoginId and loginId are separate strings; updating one does not touch the other.
     */
    private String govLoginId;
    private String govEnabled;
    /**
     * refEpUser, refGovUser and refPartyUser are independent strings with their own accessors.
     */
    private String refEpUser;
    private String refGovUser;
    private String refPartyUser;
    private String regDate;
    /**
     * sex and userSex are separate fields; both must be set if both are read.
     */
    private String sex;
    private String signature;
    private String telphone;
    private String userId;
    /**
     * userName, nickName, realName and readName are four distinct fields; none falls back to
     * another when null.
     */
    private String userName;
    private String wechat;
    private String nation;
    private String street;
    private String community;
    private String loginId;
    private String depart;
    private String remark;
    private String vehicle;
    private String enable;
    private String groupPhone;
    private String userSign;
    private String userNumber;
    private String isRegister;
    private String localpassEnable;
    private String duty;
    /**
     * Text, not a number; arithmetic on it needs parsing and a plan for null or non-numeric input.
     */
    private String age;
    private String defaultRoleId;
    private String subAdmin;
    private String pinyin;
    private String bindIp;
    private String readName;
    private String blockedTime;
    private String payAccount;
    private String imageSize;
    private String isSingle;
    private String orgName;
    private String seqNumber;
    private String isSign;
    private String imageType;
    private String admin;
    private String defaultOrgId;
    private String isProtect;
    private String accountType;
    private String gisRole;
    private String userSex;
    private String payType;
    private String realName;
    private String showStyle;
    private String qqEmail;
    private String clock;
    private String allowVideo;

    /**
     * Leaves every field null, including id, until the setters fill them in.
     */
    public LoginUserBean() {
    }

    /**
     * Takes every field in declaration order. Since all parameters after id are Strings, swapping
     * two arguments still compiles but stores values in the wrong fields. For example, passing an
     * email where cardId belongs makes getCardId return that email.
     */
    public LoginUserBean(Long id, String address, String birthDate, String cardId, String email, String enabled, String image, String imageUrl, String nickName, String password, String phone, String govLoginId, String govEnabled, String refEpUser, String refGovUser, String refPartyUser, String regDate, String sex, String signature, String telphone, String userId, String userName, String wechat, String nation, String street, String community, String loginId, String depart, String remark, String vehicle, String enable, String groupPhone, String userSign, String userNumber, String isRegister, String localpassEnable, String duty, String age, String defaultRoleId, String subAdmin, String pinyin, String bindIp, String readName, String blockedTime, String payAccount, String imageSize, String isSingle, String orgName, String seqNumber, String isSign, String imageType, String admin, String defaultOrgId, String isProtect, String accountType, String gisRole, String userSex, String payType, String realName, String showStyle, String qqEmail, String clock, String allowVideo) {
        // Each argument is stored as passed, null included; nothing is trimmed or checked.
        this.id = id;
        this.address = address;
        this.birthDate = birthDate;
        this.cardId = cardId;
        this.email = email;
        this.enabled = enabled;
        this.image = image;
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.password = password;
        this.phone = phone;
        this.govLoginId = govLoginId;
        this.govEnabled = govEnabled;
        this.refEpUser = refEpUser;
        this.refGovUser = refGovUser;
        this.refPartyUser = refPartyUser;
        this.regDate = regDate;
        this.sex = sex;
        this.signature = signature;
        this.telphone = telphone;
        this.userId = userId;
        this.userName = userName;
        this.wechat = wechat;
        this.nation = nation;
        this.street = street;
        this.community = community;
        this.loginId = loginId;
        this.depart = depart;
        this.remark = remark;
        this.vehicle = vehicle;
        this.enable = enable;
        this.groupPhone = groupPhone;
        this.userSign = userSign;
        this.userNumber = userNumber;
        this.isRegister = isRegister;
        this.localpassEnable = localpassEnable;
        this.duty = duty;
        this.age = age;
        this.defaultRoleId = defaultRoleId;
        this.subAdmin = subAdmin;
        this.pinyin = pinyin;
        this.bindIp = bindIp;
        this.readName = readName;
        this.blockedTime = blockedTime;
        this.payAccount = payAccount;
        this.imageSize = imageSize;
        this.isSingle = isSingle;
        this.orgName = orgName;
        this.seqNumber = seqNumber;
        this.isSign = isSign;
        this.imageType = imageType;
        this.admin = admin;
        this.defaultOrgId = defaultOrgId;
        this.isProtect = isProtect;
        this.accountType = accountType;
        this.gisRole = gisRole;
        this.userSex = userSex;
        this.payType = payType;
        this.realName = realName;
        this.showStyle = showStyle;
        this.qqEmail = qqEmail;
        this.clock = clock;
        this.allowVideo = allowVideo;
    }

    /**
     * The accessors below come in plain get/set pairs, one pair per field in declaration order,
     * and none has side effects.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Accepts null or any text; later reads return exactly this value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Stored without any format check.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Replaces the stored value with the argument as given.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGovLoginId() {
        return govLoginId;
    }

    public void setGovLoginId(String govLoginId) {
        this.govLoginId = govLoginId;
    }

    public String getGovEnabled() {
        return govEnabled;
    }

    public void setGovEnabled(String govEnabled) {
        this.govEnabled = govEnabled;
    }

    public String getRefEpUser() {
        return refEpUser;
    }

    public void setRefEpUser(String refEpUser) {
        this.refEpUser = refEpUser;
    }

    public String getRefGovUser() {
        return refGovUser;
    }

    public void setRefGovUser(String refGovUser) {
        this.refGovUser = refGovUser;
    }

    public String getRefPartyUser() {
        return refPartyUser;
    }

    public void setRefPartyUser(String refPartyUser) {
        this.refPartyUser = refPartyUser;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Independent of getLoginId, getGovLoginId and getUserNumber; each returns only its own field.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Reads enable, not enabled; the two are stored apart.
     */
    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getGroupPhone() {
        return groupPhone;
    }

    public void setGroupPhone(String groupPhone) {
        this.groupPhone = groupPhone;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getLocalpassEnable() {
        return localpassEnable;
    }

    public void setLocalpassEnable(String localpassEnable) {
        this.localpassEnable = localpassEnable;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    /**
     * Returns the stored text, so callers parse it before any arithmetic.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDefaultRoleId() {
        return defaultRoleId;
    }

    public void setDefaultRoleId(String defaultRoleId) {
        this.defaultRoleId = defaultRoleId;
    }

    public String getSubAdmin() {
        return subAdmin;
    }

    public void setSubAdmin(String subAdmin) {
        this.subAdmin = subAdmin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getBindIp() {
        return bindIp;
    }

    public void setBindIp(String bindIp) {
        this.bindIp = bindIp;
    }

    public String getReadName() {
        return readName;
    }

    public void setReadName(String readName) {
        this.readName = readName;
    }

    public String getBlockedTime() {
        return blockedTime;
    }

    public void setBlockedTime(String blockedTime) {
        this.blockedTime = blockedTime;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSeqNumber() {
        return seqNumber;
    }

    public void setSeqNumber(String seqNumber) {
        this.seqNumber = seqNumber;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getDefaultOrgId() {
        return defaultOrgId;
    }

    public void setDefaultOrgId(String defaultOrgId) {
        this.defaultOrgId = defaultOrgId;
    }

    public String getIsProtect() {
        return isProtect;
    }

    public void setIsProtect(String isProtect) {
        this.isProtect = isProtect;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getGisRole() {
        return gisRole;
    }

    public void setGisRole(String gisRole) {
        this.gisRole = gisRole;
    }

    /**
     * Returns userSex only; getSex reads the other field.
     */
    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Sets realName only; readName, userName and nickName keep their values.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    public String getQqEmail() {
        return qqEmail;
    }

    public void setQqEmail(String qqEmail) {
        this.qqEmail = qqEmail;
    }

    public String getClock() {
        return clock;
    }

    public void setClock(String clock) {
        this.clock = clock;
    }

    public String getAllowVideo() {
        return allowVideo;
    }

    /**
     * Last of the pairs; like the rest it only replaces the field.
     */
    public void setAllowVideo(String allowVideo) {
        this.allowVideo = allowVideo;
    }

}
