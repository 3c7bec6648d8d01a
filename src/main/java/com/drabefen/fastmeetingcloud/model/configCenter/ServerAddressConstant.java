/*
 * String keys naming server endpoints, each value identical to its constant's name, so the
 * constant and the literal text can be used interchangeably wherever such a key is looked up. They
 * fall into groups: the online server address; configuration queries, analysis posts and the
 * update check; user-center, token and meeting, user and organization interface keys; and the
 * entries prefixed PRIVATE_.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

public class ServerAddressConstant {

    public static final String ONLINE_SERVER_ADDRESS = "ONLINE_SERVER_ADDRESS";

    /**
     * Keys for the net and local feature queries, the echo-delay and device posts, and the update
     * check.
     */
    public static final String CONFIG_QUERY_NETFEATURES = "CONFIG_QUERY_NETFEATURES";
    public static final String CONFIG_QUERY_LOCALFEATURES = "CONFIG_QUERY_LOCALFEATURES";
    public static final String ANALYSIS_POST_ECHODELAY = "ANALYSIS_POST_ECHODELAY";
    public static final String ANALYSIS_POST_DEVICES = "ANALYSIS_POST_DEVICES";
    public static final String ANALYSIS_CHECK_UPDATE = "ANALYSIS_CHECK_UPDATE";

    /**
     * User-center, OAuth token and meeting, user, group and department interface keys; their
     * inline notes describe each endpoint's purpose.
     */
    public static final String WS_USER_CENTER = "WS_USER_CENTER";
    public static final String OAUTH_GET_TOKEN = "OAUTH_GET_TOKEN";
    public static final String INTERFACE_INSTANT_MEETING = "INTERFACE_INSTANT_MEETING";
    public static final String INTERFACE_QUERY_MOBILECODE = "INTERFACE_QUERY_MOBILECODE";
    public static final String INTERFACE_QUERY_USERINFO = "INTERFACE_QUERY_USERINFO";
    public static final String INTERFACE_QUERY_REMINDMESSAGE = "INTERFACE_QUERY_REMINDMESSAGE";//获取会议提醒相关
    public static final String INTERFACE_CREATE_BINDINFO = "INTERFACE_CREATE_BINDINFO";//绑定第三方信息接口
    public static final String INTERFACE_GROUPS = "INTERFACE_GROUPS";//获取我的组
    public static final String INTERFACE_QUERY_DEPARTMENTS_USERS = "INTERFACE_QUERY_DEPARTMENTS_USERS";//获取部门下面的用户
    public static final String INTERFACE_QUERY_COMPANY_DEPARTMENTS = "INTERFACE_QUERY_COMPANY_DEPARTMENTS";//获取企业的部门列表
    public static final String INTERFACE_QUERY_COMPANY_USERS = "INTERFACE_QUERY_COMPANY_USERS";//获取当前企业的所有员工
    public static final String INTERFACE_EDIT_MEETINGROOM = "INTERFACE_EDIT_MEETINGROOM";//编辑会议接口
    public static final String INTERFACE_ADD_INSTANT_MEETING_USER = "INTERFACE_ADD_INSTANT_MEETING_USER";//添加用户到即时会议室
    public static final String INTERFACE_CREATE_MEETINGROOM = "INTERFACE_CREATE_MEETINGROOM"; //根据参数信息，创建会议

    public static final String INTERFACE_CREATE_USER_V2 = "INTERFACE_CREATE_USER_V2"; //创建普通账号接口（V2.0版本）
    public static final String INTERFACE_QUERY_ANONYMOUS_PAAS_AUTH_INFO = "INTERFACE_QUERY_ANONYMOUS_PAAS_AUTH_INFO"; //根据授权信息创建匿名账号的接口（对应 获取账号类型为匿名账号）
    public static final String INTERFACE_QUERY_REGISTER_PAAS_AUTH_INFO = "INTERFACE_QUERY_REGISTER_PAAS_AUTH_INFO"; //根据提供的授权信息，获取指定用户，如果获取为空则创建用户，并把此用户的账号信息返回给客户端。
    public static final String INTERFACE_QUERY_MEETINGROOMINFO = "INTERFACE_QUERY_MEETINGROOMINFO"; //根据参数信息，查询会议信息接口
    public static final String INTERFACE_QUERY_MEETINGROOMINFO_NEW = "INTERFACE_QUERY_MEETINGROOMINFO_NEW";//新的查询会议室信息的接口
    public static final String INTERFACE_QUERY_ALLMEETINGROOM = "INTERFACE_QUERY_ALLMEETINGROOM"; //获取所有会议列表接口
    public static final String INTERFACE_QUERY_ALLMANAGERMEEINGROOM = "INTERFACE_QUERY_ALLMANAGERMEEINGROOM"; //获得可管理会议列表接口(对应 获取管理会议列表)
    public static final String INTERFACE_REMOVE_MEETINGROOM = "INTERFACE_REMOVE_MEETINGROOM"; //删除会议接口
    /**
     * Named after the net-features, local-features and update-check keys above, with a PRIVATE_
     * prefix.
     */
    public static final String PRIVATE_CONFIG_NETFEATURES = "PRIVATE_CONFIG_NETFEATURES";
    public static final String PRIVATE_CONFIG_LOCALFEATURES = "PRIVATE_CONFIG_LOCALFEATURES";
    public static final String PRIVATE_CONFIG_CHECKUPDATE = "PRIVATE_CONFIG_CHECKUPDATE";
}
