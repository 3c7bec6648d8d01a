/*
 * Maps LoginUserBean objects to rows of the SQLite table LOGIN_USER_BEAN through greenDAO's
 * AbstractDao, with a Long primary key. The Properties list, createTable, both bindValues
 * overloads and both readEntity methods all rely on one shared column order and must be kept in
 * step. Property ordinal n is column n of the CREATE TABLE statement, statement parameter n + 1,
 * and cursor column offset + n. Writes go entity to getters to 1-based bindings. Reads go cursor
 * to constructor or setters. After an insert, updateKeyAfterInsert stores the generated row id in
 * the entity, and getKey and hasKey then let the base class tell stored rows from new ones.
 */
package com.raltaro.wisdomcity.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltaro.wisdomcity.entity.user.LoginUserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * 登录用户信息
 */
public class LoginUserBeanDao extends AbstractDao<LoginUserBean, Long> {

    /**
     * Table name used by greenDAO; createTable and dropTable spell the same name out again in
     * their SQL, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "LOGIN_USER_BEAN";

    /**
     * Properties of entity LoginUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity property name, primary-key flag and SQL column
         * name; the key column is named "_id" rather than "ID", and ordinal 0 makes it the first
         * cursor column and statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property after the key is a String stored in a TEXT column, with the column name
         * in upper snake case of the property name; ordinals run without gaps from 1 upward.
         */
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property BirthDate = new Property(2, String.class, "birthDate", false, "BIRTH_DATE");
        public final static Property CardId = new Property(3, String.class, "cardId", false, "CARD_ID");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        /**
         * ENABLED (ordinal 5) and ENABLE (ordinal 30) are two separate columns, both strings, so
         * mixing them up compiles and runs but reads or writes the wrong column.
         */
        public final static Property Enabled = new Property(5, String.class, "enabled", false, "ENABLED");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property NickName = new Property(8, String.class, "nickName", false, "NICK_NAME");
        public final static Property Password = new Property(9, String.class, "password", false, "PASSWORD");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        /**
         * GOV_LOGIN_ID (ordinal 11) and LOGIN_ID (ordinal 26) are distinct columns; queries built
         * from Properties must pick the one they mean.
         */
        public final static Property GovLoginId = new Property(11, String.class, "govLoginId", false, "GOV_LOGIN_ID");
        public final static Property GovEnabled = new Property(12, String.class, "govEnabled", false, "GOV_ENABLED");
        public final static Property RefEpUser = new Property(13, String.class, "refEpUser", false, "REF_EP_USER");
        public final static Property RefGovUser = new Property(14, String.class, "refGovUser", false, "REF_GOV_USER");
        public final static Property RefPartyUser = new Property(15, String.class, "refPartyUser", false, "REF_PARTY_USER");
        /**
         * Stored as text, so range conditions and ordering in queries compare strings character by
         * character rather than as dates.
         */
        public final static Property RegDate = new Property(16, String.class, "regDate", false, "REG_DATE");
        /**
         * SEX (ordinal 17) and USER_SEX (ordinal 56) are independent columns; each is read and
         * written on its own.
         */
        public final static Property Sex = new Property(17, String.class, "sex", false, "SEX");
        public final static Property Signature = new Property(18, String.class, "signature", false, "SIGNATURE");
        public final static Property Telphone = new Property(19, String.class, "telphone", false, "TELPHONE");
        /**
         * USER_ID is a plain TEXT column, separate from the Long key "_id"; looking up by this
         * value needs a query on this property, not a load by key.
         */
        public final static Property UserId = new Property(20, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(21, String.class, "userName", false, "USER_NAME");
        public final static Property Wechat = new Property(22, String.class, "wechat", false, "WECHAT");
        public final static Property Nation = new Property(23, String.class, "nation", false, "NATION");
        public final static Property Street = new Property(24, String.class, "street", false, "STREET");
        public final static Property Community = new Property(25, String.class, "community", false, "COMMUNITY");
        public final static Property LoginId = new Property(26, String.class, "loginId", false, "LOGIN_ID");
        public final static Property Depart = new Property(27, String.class, "depart", false, "DEPART");
        public final static Property Remark = new Property(28, String.class, "remark", false, "REMARK");
        public final static Property Vehicle = new Property(29, String.class, "vehicle", false, "VEHICLE");
        public final static Property Enable = new Property(30, String.class, "enable", false, "ENABLE");
        public final static Property GroupPhone = new Property(31, String.class, "groupPhone", false, "GROUP_PHONE");
        public final static Property UserSign = new Property(32, String.class, "userSign", false, "USER_SIGN");
        public final static Property UserNumber = new Property(33, String.class, "userNumber", false, "USER_NUMBER");
        public final static Property IsRegister = new Property(34, String.class, "isRegister", false, "IS_REGISTER");
        public final static Property LocalpassEnable = new Property(35, String.class, "localpassEnable", false, "LOCALPASS_ENABLE");
        public final static Property Duty = new Property(36, String.class, "duty", false, "DUTY");
        /**
         * Age is kept as text, so a query that orders by it sorts as strings: "10" comes before
         * "9" because '1' sorts before '9'.
         */
        public final static Property Age = new Property(37, String.class, "age", false, "AGE");
        public final static Property DefaultRoleId = new Property(38, String.class, "defaultRoleId", false, "DEFAULT_ROLE_ID");
        public final static Property SubAdmin = new Property(39, String.class, "subAdmin", false, "SUB_ADMIN");
        public final static Property Pinyin = new Property(40, String.class, "pinyin", false, "PINYIN");
        public final static Property BindIp = new Property(41, String.class, "bindIp", false, "BIND_IP");
        public final static Property ReadName = new Property(42, String.class, "readName", false, "READ_NAME");
        public final static Property BlockedTime = new Property(43, String.class, "blockedTime", false, "BLOCKED_TIME");
        public final static Property PayAccount = new Property(44, String.class, "payAccount", false, "PAY_ACCOUNT");
        public final static Property ImageSize = new Property(45, String.class, "imageSize", false, "IMAGE_SIZE");
        public final static Property IsSingle = new Property(46, String.class, "isSingle", false, "IS_SINGLE");
        public final static Property OrgName = new Property(47, String.class, "orgName", false, "ORG_NAME");
        /**
         * Sorting on SEQ_NUMBER is also textual, so ascending order puts "10" ahead of "2".
         */
        public final static Property SeqNumber = new Property(48, String.class, "seqNumber", false, "SEQ_NUMBER");
        public final static Property IsSign = new Property(49, String.class, "isSign", false, "IS_SIGN");
        public final static Property ImageType = new Property(50, String.class, "imageType", false, "IMAGE_TYPE");
        public final static Property Admin = new Property(51, String.class, "admin", false, "ADMIN");
        public final static Property DefaultOrgId = new Property(52, String.class, "defaultOrgId", false, "DEFAULT_ORG_ID");
        public final static Property IsProtect = new Property(53, String.class, "isProtect", false, "IS_PROTECT");
        public final static Property AccountType = new Property(54, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property GisRole = new Property(55, String.class, "gisRole", false, "GIS_ROLE");
        public final static Property UserSex = new Property(56, String.class, "userSex", false, "USER_SEX");
        public final static Property PayType = new Property(57, String.class, "payType", false, "PAY_TYPE");
        public final static Property RealName = new Property(58, String.class, "realName", false, "REAL_NAME");
        public final static Property ShowStyle = new Property(59, String.class, "showStyle", false, "SHOW_STYLE");
        public final static Property QqEmail = new Property(60, String.class, "qqEmail", false, "QQ_EMAIL");
        public final static Property Clock = new Property(61, String.class, "clock", false, "CLOCK");
        /**
         * Last ordinal is 62, giving 63 columns in all; a new property would take ordinal 63 and
         * needs matching entries in createTable, both bindValues overloads, both readEntity
         * methods and the entity's constructor.
         */
        public final static Property AllowVideo = new Property(62, String.class, "allowVideo", false, "ALLOW_VIDEO");
    }


    /**
     * Builds the DAO from configuration alone, without a session.
     */
    public LoginUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, passing both to the greenDAO base class.
     */
    public LoginUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so an existing
        // table is left as it is even if its columns differ from the list below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a key when the bound id is
        // NULL and does not reuse keys of deleted rows. No other column has NOT NULL, so every
        // string field may be stored as null.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"BIRTH_DATE\" TEXT," + // 2: birthDate
                "\"CARD_ID\" TEXT," + // 3: cardId
                "\"EMAIL\" TEXT," + // 4: email
                "\"ENABLED\" TEXT," + // 5: enabled
                "\"IMAGE\" TEXT," + // 6: image
                "\"IMAGE_URL\" TEXT," + // 7: imageUrl
                "\"NICK_NAME\" TEXT," + // 8: nickName
                "\"PASSWORD\" TEXT," + // 9: password
                "\"PHONE\" TEXT," + // 10: phone
                "\"GOV_LOGIN_ID\" TEXT," + // 11: govLoginId
                "\"GOV_ENABLED\" TEXT," + // 12: govEnabled
                "\"REF_EP_USER\" TEXT," + // 13: refEpUser
                "\"REF_GOV_USER\" TEXT," + // 14: refGovUser
                "\"REF_PARTY_USER\" TEXT," + // 15: refPartyUser
                "\"REG_DATE\" TEXT," + // 16: regDate
                "\"SEX\" TEXT," + // 17: sex
                "\"SIGNATURE\" TEXT," + // 18: signature
                "\"TELPHONE\" TEXT," + // 19: telphone
                "\"USER_ID\" TEXT," + // 20: userId
                "\"USER_NAME\" TEXT," + // 21: userName
                "\"WECHAT\" TEXT," + // 22: wechat
                "\"NATION\" TEXT," + // 23: nation
                "\"STREET\" TEXT," + // 24: street
                "\"COMMUNITY\" TEXT," + // 25: community
                "\"LOGIN_ID\" TEXT," + // 26: loginId
                "\"DEPART\" TEXT," + // 27: depart
                "\"REMARK\" TEXT," + // 28: remark
                "\"VEHICLE\" TEXT," + // 29: vehicle
                "\"ENABLE\" TEXT," + // 30: enable
                "\"GROUP_PHONE\" TEXT," + // 31: groupPhone
                "\"USER_SIGN\" TEXT," + // 32: userSign
                "\"USER_NUMBER\" TEXT," + // 33: userNumber
                "\"IS_REGISTER\" TEXT," + // 34: isRegister
                "\"LOCALPASS_ENABLE\" TEXT," + // 35: localpassEnable
                "\"DUTY\" TEXT," + // 36: duty
                "\"AGE\" TEXT," + // 37: age
                "\"DEFAULT_ROLE_ID\" TEXT," + // 38: defaultRoleId
                "\"SUB_ADMIN\" TEXT," + // 39: subAdmin
                "\"PINYIN\" TEXT," + // 40: pinyin
                "\"BIND_IP\" TEXT," + // 41: bindIp
                "\"READ_NAME\" TEXT," + // 42: readName
                "\"BLOCKED_TIME\" TEXT," + // 43: blockedTime
                "\"PAY_ACCOUNT\" TEXT," + // 44: payAccount
                "\"IMAGE_SIZE\" TEXT," + // 45: imageSize
                "\"IS_SINGLE\" TEXT," + // 46: isSingle
                "\"ORG_NAME\" TEXT," + // 47: orgName
                "\"SEQ_NUMBER\" TEXT," + // 48: seqNumber
                "\"IS_SIGN\" TEXT," + // 49: isSign
                "\"IMAGE_TYPE\" TEXT," + // 50: imageType
                "\"ADMIN\" TEXT," + // 51: admin
                "\"DEFAULT_ORG_ID\" TEXT," + // 52: defaultOrgId
                "\"IS_PROTECT\" TEXT," + // 53: isProtect
                "\"ACCOUNT_TYPE\" TEXT," + // 54: accountType
                "\"GIS_ROLE\" TEXT," + // 55: gisRole
                "\"USER_SEX\" TEXT," + // 56: userSex
                "\"PAY_TYPE\" TEXT," + // 57: payType
                "\"REAL_NAME\" TEXT," + // 58: realName
                "\"SHOW_STYLE\" TEXT," + // 59: showStyle
                "\"QQ_EMAIL\" TEXT," + // 60: qqEmail
                "\"CLOCK\" TEXT," + // 61: clock
                "\"ALLOW_VIDEO\" TEXT);"); // 62: allowVideo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite rejects the statement when the table is absent; passing
        // ifExists true makes the drop a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into a reused insert or update statement; parameter index
     * is property ordinal plus one, and null fields are left unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginUserBean entity) {
        // The statement object is reused across entities, and null fields below are skipped rather
        // than bound. Clearing first makes every skipped parameter NULL. Without it, inserting
        // entity A with email "x" and then entity B with a null email would store "x" for B too.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite generates the key; a non-null
        // id is written as given and must not collide with an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Index 2 because address has ordinal 1 and SQL parameters count from 1, while cursor
        // columns and ordinals count from 0.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(3, birthDate);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(4, cardId);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        // Enabled goes to parameter 6 (ordinal 5); the separate Enable field further down goes to
        // parameter 31.
        String enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindString(6, enabled);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(10, password);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String govLoginId = entity.getGovLoginId();
        if (govLoginId != null) {
            stmt.bindString(12, govLoginId);
        }
 
        String govEnabled = entity.getGovEnabled();
        if (govEnabled != null) {
            stmt.bindString(13, govEnabled);
        }
 
        String refEpUser = entity.getRefEpUser();
        if (refEpUser != null) {
            stmt.bindString(14, refEpUser);
        }
 
        String refGovUser = entity.getRefGovUser();
        if (refGovUser != null) {
            stmt.bindString(15, refGovUser);
        }
 
        String refPartyUser = entity.getRefPartyUser();
        if (refPartyUser != null) {
            stmt.bindString(16, refPartyUser);
        }
 
        String regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindString(17, regDate);
        }
 
        // sex binds at 18 (ordinal 17); the similarly named userSex binds at 57.
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(18, sex);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(19, signature);
        }
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(20, telphone);
        }
 
        // userId is text at parameter 21; it does not take part in the primary key, which is only
        // parameter 1.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(22, userName);
        }
 
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(23, wechat);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(24, nation);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(25, street);
        }
 
        String community = entity.getCommunity();
        if (community != null) {
            stmt.bindString(26, community);
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(27, loginId);
        }
 
        String depart = entity.getDepart();
        if (depart != null) {
            stmt.bindString(28, depart);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(29, remark);
        }
 
        String vehicle = entity.getVehicle();
        if (vehicle != null) {
            stmt.bindString(30, vehicle);
        }
 
        // enable binds at 31 (ordinal 30). Because every field here is a String, swapping this
        // getter with getEnabled would still compile but silently store each value in the other's
        // column.
        String enable = entity.getEnable();
        if (enable != null) {
            stmt.bindString(31, enable);
        }
 
        String groupPhone = entity.getGroupPhone();
        if (groupPhone != null) {
            stmt.bindString(32, groupPhone);
        }
 
        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(33, userSign);
        }
 
        String userNumber = entity.getUserNumber();
        if (userNumber != null) {
            stmt.bindString(34, userNumber);
        }
 
        String isRegister = entity.getIsRegister();
        if (isRegister != null) {
            stmt.bindString(35, isRegister);
        }
 
        String localpassEnable = entity.getLocalpassEnable();
        if (localpassEnable != null) {
            stmt.bindString(36, localpassEnable);
        }
 
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(37, duty);
        }
 
        // age is written as the raw string from the entity; no conversion to a number happens
        // here.
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(38, age);
        }
 
        String defaultRoleId = entity.getDefaultRoleId();
        if (defaultRoleId != null) {
            stmt.bindString(39, defaultRoleId);
        }
 
        String subAdmin = entity.getSubAdmin();
        if (subAdmin != null) {
            stmt.bindString(40, subAdmin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(41, pinyin);
        }
 
        String bindIp = entity.getBindIp();
        if (bindIp != null) {
            stmt.bindString(42, bindIp);
        }
 
        String readName = entity.getReadName();
        if (readName != null) {
            stmt.bindString(43, readName);
        }
 
        String blockedTime = entity.getBlockedTime();
        if (blockedTime != null) {
            stmt.bindString(44, blockedTime);
        }
 
        String payAccount = entity.getPayAccount();
        if (payAccount != null) {
            stmt.bindString(45, payAccount);
        }
 
        String imageSize = entity.getImageSize();
        if (imageSize != null) {
            stmt.bindString(46, imageSize);
        }
 
        String isSingle = entity.getIsSingle();
        if (isSingle != null) {
            stmt.bindString(47, isSingle);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(48, orgName);
        }
 
        String seqNumber = entity.getSeqNumber();
        if (seqNumber != null) {
            stmt.bindString(49, seqNumber);
        }
 
        String isSign = entity.getIsSign();
        if (isSign != null) {
            stmt.bindString(50, isSign);
        }
 
        String imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindString(51, imageType);
        }
 
        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(52, admin);
        }
 
        // defaultOrgId binds at 53 (ordinal 52), following directly after admin at 52.
        String defaultOrgId = entity.getDefaultOrgId();
        if (defaultOrgId != null) {
            stmt.bindString(53, defaultOrgId);
        }
 
        String isProtect = entity.getIsProtect();
        if (isProtect != null) {
            stmt.bindString(54, isProtect);
        }
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(55, accountType);
        }
 
        String gisRole = entity.getGisRole();
        if (gisRole != null) {
            stmt.bindString(56, gisRole);
        }
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(57, userSex);
        }
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(58, payType);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(59, realName);
        }
 
        String showStyle = entity.getShowStyle();
        if (showStyle != null) {
            stmt.bindString(60, showStyle);
        }
 
        String qqEmail = entity.getQqEmail();
        if (qqEmail != null) {
            stmt.bindString(61, qqEmail);
        }
 
        String clock = entity.getClock();
        if (clock != null) {
            stmt.bindString(62, clock);
        }
 
        // Final binding is index 63, matching ordinal 62 plus one, so the statement must expose
        // exactly 63 parameters in CREATE TABLE column order.
        String allowVideo = entity.getAllowVideo();
        if (allowVideo != null) {
            stmt.bindString(63, allowVideo);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, applied to Android's SQLiteStatement; both
     * overloads list fields in the same order and must change together, or one write path stores
     * values in shifted columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginUserBean entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must become NULL
        // instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        // As above, a null id leaves the key to SQLite on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(3, birthDate);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(4, cardId);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindString(6, enabled);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(10, password);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String govLoginId = entity.getGovLoginId();
        if (govLoginId != null) {
            stmt.bindString(12, govLoginId);
        }
 
        String govEnabled = entity.getGovEnabled();
        if (govEnabled != null) {
            stmt.bindString(13, govEnabled);
        }
 
        String refEpUser = entity.getRefEpUser();
        if (refEpUser != null) {
            stmt.bindString(14, refEpUser);
        }
 
        String refGovUser = entity.getRefGovUser();
        if (refGovUser != null) {
            stmt.bindString(15, refGovUser);
        }
 
        String refPartyUser = entity.getRefPartyUser();
        if (refPartyUser != null) {
            stmt.bindString(16, refPartyUser);
        }
 
        String regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindString(17, regDate);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(18, sex);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(19, signature);
        }
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(20, telphone);
        }
 
        // userId again at parameter 21; every index in this overload equals the index used for the
        // same field in the other one.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(22, userName);
        }
 
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(23, wechat);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(24, nation);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(25, street);
        }
 
        String community = entity.getCommunity();
        if (community != null) {
            stmt.bindString(26, community);
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(27, loginId);
        }
 
        String depart = entity.getDepart();
        if (depart != null) {
            stmt.bindString(28, depart);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(29, remark);
        }
 
        String vehicle = entity.getVehicle();
        if (vehicle != null) {
            stmt.bindString(30, vehicle);
        }
 
        String enable = entity.getEnable();
        if (enable != null) {
            stmt.bindString(31, enable);
        }
 
        String groupPhone = entity.getGroupPhone();
        if (groupPhone != null) {
            stmt.bindString(32, groupPhone);
        }
 
        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(33, userSign);
        }
 
        String userNumber = entity.getUserNumber();
        if (userNumber != null) {
            stmt.bindString(34, userNumber);
        }
 
        String isRegister = entity.getIsRegister();
        if (isRegister != null) {
            stmt.bindString(35, isRegister);
        }
 
        String localpassEnable = entity.getLocalpassEnable();
        if (localpassEnable != null) {
            stmt.bindString(36, localpassEnable);
        }
 
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(37, duty);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(38, age);
        }
 
        String defaultRoleId = entity.getDefaultRoleId();
        if (defaultRoleId != null) {
            stmt.bindString(39, defaultRoleId);
        }
 
        String subAdmin = entity.getSubAdmin();
        if (subAdmin != null) {
            stmt.bindString(40, subAdmin);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(41, pinyin);
        }
 
        String bindIp = entity.getBindIp();
        if (bindIp != null) {
            stmt.bindString(42, bindIp);
        }
 
        String readName = entity.getReadName();
        if (readName != null) {
            stmt.bindString(43, readName);
        }
 
        String blockedTime = entity.getBlockedTime();
        if (blockedTime != null) {
            stmt.bindString(44, blockedTime);
        }
 
        String payAccount = entity.getPayAccount();
        if (payAccount != null) {
            stmt.bindString(45, payAccount);
        }
 
        String imageSize = entity.getImageSize();
        if (imageSize != null) {
            stmt.bindString(46, imageSize);
        }
 
        String isSingle = entity.getIsSingle();
        if (isSingle != null) {
            stmt.bindString(47, isSingle);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(48, orgName);
        }
 
        String seqNumber = entity.getSeqNumber();
        if (seqNumber != null) {
            stmt.bindString(49, seqNumber);
        }
 
        String isSign = entity.getIsSign();
        if (isSign != null) {
            stmt.bindString(50, isSign);
        }
 
        String imageType = entity.getImageType();
        if (imageType != null) {
            stmt.bindString(51, imageType);
        }
 
        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(52, admin);
        }
 
        String defaultOrgId = entity.getDefaultOrgId();
        if (defaultOrgId != null) {
            stmt.bindString(53, defaultOrgId);
        }
 
        String isProtect = entity.getIsProtect();
        if (isProtect != null) {
            stmt.bindString(54, isProtect);
        }
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(55, accountType);
        }
 
        String gisRole = entity.getGisRole();
        if (gisRole != null) {
            stmt.bindString(56, gisRole);
        }
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(57, userSex);
        }
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(58, payType);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(59, realName);
        }
 
        String showStyle = entity.getShowStyle();
        if (showStyle != null) {
            stmt.bindString(60, showStyle);
        }
 
        String qqEmail = entity.getQqEmail();
        if (qqEmail != null) {
            stmt.bindString(61, qqEmail);
        }
 
        String clock = entity.getClock();
        if (clock != null) {
            stmt.bindString(62, clock);
        }
 
        // allowVideo is the last field, at parameter 63.
        String allowVideo = entity.getAllowVideo();
        if (allowVideo != null) {
            stmt.bindString(63, allowVideo);
        }
    }

    /**
     * Reads only the key column at offset; a NULL there yields null instead of the 0 that getLong
     * would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row, where offset is the column index of "_id". For
     * example, with offset 5, address is read from column 6 and allowVideo from column 67, which
     * lets the entity's columns sit after other columns in a wider result.
     */
    @Override
    public LoginUserBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of LoginUserBean's all-fields constructor: id first,
        // then fields by ordinal. Each NULL column becomes null, and the id is checked so a NULL
        // key is not turned into 0.
        LoginUserBean entity = new LoginUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // birthDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cardId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // enabled
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nickName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // password
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // govLoginId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // govEnabled
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // refEpUser
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // refGovUser
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // refPartyUser
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // regDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sex
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // signature
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // telphone
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // userId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // wechat
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // nation
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // street
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // community
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // loginId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // depart
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // remark
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // vehicle
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // enable
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // groupPhone
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // userSign
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // userNumber
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // isRegister
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // localpassEnable
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // duty
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // age
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // defaultRoleId
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // subAdmin
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // pinyin
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // bindIp
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // readName
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // blockedTime
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // payAccount
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // imageSize
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // isSingle
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // orgName
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // seqNumber
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // isSign
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // imageType
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // admin
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // defaultOrgId
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // isProtect
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // accountType
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // gisRole
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // userSex
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // payType
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // realName
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // showStyle
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // qqEmail
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // clock
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62) // allowVideo
        );
        // The entity is new on every call; nothing is shared between rows.
        return entity;
    }
     
    /**
     * Overwrites all 63 fields of an existing entity from the row at offset. A NULL column sets
     * its field to null, so values the entity held before are not kept.
     */
    @Override
    public void readEntity(Cursor cursor, LoginUserBean entity, int offset) {
        // The id is replaced too, so the entity ends up keyed to whatever row the cursor points
        // at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBirthDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Column offset + 5 feeds setEnabled, while offset + 30 below feeds setEnable; the offsets
        // must match the ordinals in Properties.
        entity.setEnabled(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPassword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGovLoginId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGovEnabled(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRefEpUser(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRefGovUser(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRefPartyUser(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRegDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSex(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSignature(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTelphone(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWechat(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNation(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStreet(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCommunity(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLoginId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDepart(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRemark(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVehicle(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEnable(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setGroupPhone(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUserSign(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUserNumber(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsRegister(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLocalpassEnable(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setDuty(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Age comes back as the stored string; any numeric parsing happens outside this class.
        entity.setAge(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDefaultRoleId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSubAdmin(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPinyin(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBindIp(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setReadName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBlockedTime(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPayAccount(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setImageSize(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIsSingle(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setOrgName(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSeqNumber(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setIsSign(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setImageType(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setAdmin(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setDefaultOrgId(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setIsProtect(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setAccountType(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setGisRole(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setUserSex(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPayType(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setRealName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setShowStyle(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setQqEmail(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setClock(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // Column offset + 62 is the last one read, matching allowVideo's ordinal.
        entity.setAllowVideo(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
     }
    
    /**
     * SQLite returns the new row id from an insert, and because "_id" is INTEGER PRIMARY KEY the
     * row id is the key itself. Writing it into the entity means later getKey and hasKey calls,
     * and any update or delete, use the stored row. Example: inserting an entity with null id that
     * SQLite stores as row 12 leaves getId() returning 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(LoginUserBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id is still null, that is, one
     * never inserted or given a key.
     */
    @Override
    public Long getKey(LoginUserBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once an id is set. A null entity is not checked here, so calling it with null
     * throws NullPointerException, unlike getKey.
     */
    @Override
    public boolean hasKey(LoginUserBean entity) {
        return entity.getId() != null;
    }

    /**
     * Always true: tells the greenDAO base class that stored entities of this type may be modified
     * after loading.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
