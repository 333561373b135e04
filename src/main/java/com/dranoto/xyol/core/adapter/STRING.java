/*
 * Maps a fixed set of Java names onto the string resource IDs that the Android build generates in
 * R.string for the android_vn14 package, so game code can name its UI and message text through one
 * type. Each field is an implicitly public static final int taken from the R.string field of the
 * same name. The text lives in the string resources and is fetched at run time with the ID, for
 * example through Resources.getString(int). Classes either implement this interface to use the
 * names unqualified or write them as STRING.NAME. The block comments group the fields, and several
 * groups are numbered runs.
 */
package com.dranoto.xyol.core.adapter;

import com.dranoto.xyol.android_vn14.R;

/**
 * Holds only int constants and no methods. A class that implements it sees every name unqualified.
 * If that class also implements another interface that declares a field with the same name, an
 * unqualified use becomes ambiguous and fails to compile, so write STRING.NAME in that case.
 */
public interface STRING {
    /**
     * Holds a generated string resource ID like every other field here. It is not the int 0 that
     * Android uses as its "no resource" ID, so code that tests for an absent string by comparing
     * with 0 will not match this field.
     */
    int STR_NULL                     = R.string.STR_NULL;
    /********************************界面数据项*******************************/
    int STR_TITLE                    = R.string.STR_TITLE;
    /**
     * These values are IDs, not text. Concatenating one into a String, as in "" + STR_EXIT, yields
     * its digits. A method that takes a resource ID, such as getString(int) or
     * TextView.setText(int), resolves it to the localized text instead.
     */
    int STR_EXIT                     = R.string.STR_EXIT;
    int STR_MAIN_MENU                = R.string.STR_MAIN_MENU;
    int STR_HELP                     = R.string.STR_HELP;
    int STR_QUICK_PLAY               = R.string.STR_QUICK_PLAY;
    int STR_RANDOM                   = R.string.STR_RANDOM;
    int STR_LOGIN                    = R.string.STR_LOGIN;
    int STR_REGISTER                 = R.string.STR_REGISTER;
    int STR_VOUCHER_CENTER           = R.string.STR_VOUCHER_CENTER;
    int STR_DOWNLOAD_MAP_AGAIN       = R.string.STR_DOWNLOAD_MAP_AGAIN;
    int STR_DOWNLOAD_MAP_FAILED      = R.string.STR_DOWNLOAD_MAP_FAILED;
    int STR_XIYOU_BACKRUNNING        = R.string.STR_XIYOU_BACKRUNNING;
    int STR_PHONE_BINDING            = R.string.STR_PHONE_BINDING;//手机绑定
    int STR_SMS_FAILURE              = R.string.STR_SMS_FAILURE;//短信下发失败
    int STR_SMS_SUCCEED              = R.string.STR_SMS_SUCCEED;//短信下发成功
    int STR_NET_TEST                 = R.string.STR_NET_TEST;//网络测试
    int STR_NET_TEST_TIMEOUT         = R.string.STR_NET_TEST_TIMEOUT;//网络测试超时
    int STR_NET_ERROR                = R.string.STR_NET_ERROR;//网络错误
    int STR_BT_EXIT                  = R.string.STR_BT_EXIT;
    
    /**
     * Uses a prefix unlike the rest of the file but is still an R.string ID. Renaming either side
     * alone breaks the build, because the Java name and the resource name are kept identical on
     * each line.
     */
    int VN_ALL                       = R.string.VN_ALL;
    
    
    /********************************界面数据项*******************************/
    
    /******************************西游消息缓存字符串*********************************/
    int STR_SG_MAIN_A                = R.string.STR_SG_MAIN_A;
    int STR_SG_UI_EXP_SJ             = R.string.STR_SG_UI_EXP_SJ;
    int STR_SG_PAY_BUSY              = R.string.STR_SG_PAY_BUSY;
    int STR_SG_UI_JRYX               = R.string.STR_SG_UI_JRYX;
    int STR_SG_HELP_DEF              = R.string.STR_SG_HELP_DEF;
    int STR_SG_UI_EXIT_SEL           = R.string.STR_SG_UI_EXIT_SEL;
    int STR_SG_UI_EXIT_DC            = R.string.STR_SG_UI_EXIT_DC;
    int STR_SG_UI_EXIT_DJ            = R.string.STR_SG_UI_EXIT_DJ;
    int STR_SG_UL_ZXWJ               = R.string.STR_SG_UL_ZXWJ;
    int STR_SG_DEBUG_MEM             = R.string.STR_SG_DEBUG_MEM;
    /**
     * Four names numbered 1 through 4 with no 0. A zero-based index 0..3 therefore maps to T1..T4
     * by adding one; for example, index 2 selects STR_SG_CHAT_T3.
     */
    int STR_SG_CHAT_T1               = R.string.STR_SG_CHAT_T1;
    int STR_SG_CHAT_T2               = R.string.STR_SG_CHAT_T2;
    int STR_SG_CHAT_T3               = R.string.STR_SG_CHAT_T3;
    int STR_SG_CHAT_T4               = R.string.STR_SG_CHAT_T4;
    /******************************西游消息缓存字符串*********************************/
    
    /******************************西游资源字符串*********************************/
    int STR_XY_NAME_B                = R.string.STR_XY_NAME_B;
    int STR_XY_ID                    = R.string.STR_XY_ID;
    int STR_XY_HP_UNKNOWN            = R.string.STR_XY_HP_UNKNOWN;
    int STR_XY_MP_UNKNOWN            = R.string.STR_XY_MP_UNKNOWN;
    int STR_XY_XIANCHONG             = R.string.STR_XY_XIANCHONG;
    /**
     * A run of 39 fields numbered 1 through 39 without gaps. The resource compiler assigns the
     * IDs, so BQ_2 is not guaranteed to equal BQ_1 + 1. To choose one by number, list the fields
     * in an array in this order rather than computing an offset. With a zero-based array, element
     * 0 is BQ_1 and element 38 is BQ_39, and index 39 falls outside the run.
     */
    int STR_XY_BQ_1                  = R.string.STR_XY_BQ_1;
    int STR_XY_BQ_2                  = R.string.STR_XY_BQ_2;
    int STR_XY_BQ_3                  = R.string.STR_XY_BQ_3;
    int STR_XY_BQ_4                  = R.string.STR_XY_BQ_4;
    int STR_XY_BQ_5                  = R.string.STR_XY_BQ_5;
    int STR_XY_BQ_6                  = R.string.STR_XY_BQ_6;
    int STR_XY_BQ_7                  = R.string.STR_XY_BQ_7;
    int STR_XY_BQ_8                  = R.string.STR_XY_BQ_8;
    int STR_XY_BQ_9                  = R.string.STR_XY_BQ_9;
    int STR_XY_BQ_10                 = R.string.STR_XY_BQ_10;
    int STR_XY_BQ_11                 = R.string.STR_XY_BQ_11;
    int STR_XY_BQ_12                 = R.string.STR_XY_BQ_12;
    int STR_XY_BQ_13                 = R.string.STR_XY_BQ_13;
    int STR_XY_BQ_14                 = R.string.STR_XY_BQ_14;
    int STR_XY_BQ_15                 = R.string.STR_XY_BQ_15;
    int STR_XY_BQ_16                 = R.string.STR_XY_BQ_16;
    int STR_XY_BQ_17                 = R.string.STR_XY_BQ_17;
    int STR_XY_BQ_18                 = R.string.STR_XY_BQ_18;
    int STR_XY_BQ_19                 = R.string.STR_XY_BQ_19;
    int STR_XY_BQ_20                 = R.string.STR_XY_BQ_20;
    int STR_XY_BQ_21                 = R.string.STR_XY_BQ_21;
    int STR_XY_BQ_22                 = R.string.STR_XY_BQ_22;
    int STR_XY_BQ_23                 = R.string.STR_XY_BQ_23;
    int STR_XY_BQ_24                 = R.string.STR_XY_BQ_24;
    int STR_XY_BQ_25                 = R.string.STR_XY_BQ_25;
    int STR_XY_BQ_26                 = R.string.STR_XY_BQ_26;
    int STR_XY_BQ_27                 = R.string.STR_XY_BQ_27;
    int STR_XY_BQ_28                 = R.string.STR_XY_BQ_28;
    int STR_XY_BQ_29                 = R.string.STR_XY_BQ_29;
    int STR_XY_BQ_30                 = R.string.STR_XY_BQ_30;
    int STR_XY_BQ_31                 = R.string.STR_XY_BQ_31;
    int STR_XY_BQ_32                 = R.string.STR_XY_BQ_32;
    int STR_XY_BQ_33                 = R.string.STR_XY_BQ_33;
    int STR_XY_BQ_34                 = R.string.STR_XY_BQ_34;
    int STR_XY_BQ_35                 = R.string.STR_XY_BQ_35;
    int STR_XY_BQ_36                 = R.string.STR_XY_BQ_36;
    int STR_XY_BQ_37                 = R.string.STR_XY_BQ_37;
    int STR_XY_BQ_38                 = R.string.STR_XY_BQ_38;
    int STR_XY_BQ_39                 = R.string.STR_XY_BQ_39;
    /**
     * Unlike the BQ run, these four are numbered from 0, so a value 0..3 matches the suffix
     * directly, and 4 has no field.
     */
    int STR_XY_OL_0                  = R.string.STR_XY_OL_0;
    int STR_XY_OL_1                  = R.string.STR_XY_OL_1;
    int STR_XY_OL_2                  = R.string.STR_XY_OL_2;
    int STR_XY_OL_3                  = R.string.STR_XY_OL_3;
    int STR_XY_KEY_NUM_2		       = R.string.STR_XY_KEY_NUM_2;
    int STR_XY_RT_J                  = R.string.STR_XY_RT_J;
    int STR_XY_RT_SX                 = R.string.STR_XY_RT_SX;
    int STR_XY_RT_JG                 = R.string.STR_XY_RT_JG;
    int STR_XY_RT_JS                 = R.string.STR_XY_RT_JS;
    int STR_XY_RT_SZ                 = R.string.STR_XY_RT_SZ;
    int STR_XY_RT_YM                 = R.string.STR_XY_RT_YM;
    int STR_XY_SYS_MSG_1             = R.string.STR_XY_SYS_MSG_1;
    int STR_XY_SYS_MSG_2             = R.string.STR_XY_SYS_MSG_2;
    int STR_XY_UI_INFO_MSG_1         = R.string.STR_XY_UI_INFO_MSG_1;
    int STR_XY_UI_INFO_MSG_2         = R.string.STR_XY_UI_INFO_MSG_2;
    int STR_XY_UI_INFO_MSG_3         = R.string.STR_XY_UI_INFO_MSG_3;
    
    /**
     * The names come in pairs: for each number from 1 through 18 there is one field ending in 1
     * and one ending in 2. Pair n is therefore STR_XY_ROLE_F + n + 1 and STR_XY_ROLE_F + n + 2.
     * For n = 1 that gives F11 and F12.
     */
    int STR_XY_ROLE_F11              = R.string.STR_XY_ROLE_F11;
    int STR_XY_ROLE_F12              = R.string.STR_XY_ROLE_F12;
    int STR_XY_ROLE_F21              = R.string.STR_XY_ROLE_F21;
    int STR_XY_ROLE_F22              = R.string.STR_XY_ROLE_F22;
    int STR_XY_ROLE_F31              = R.string.STR_XY_ROLE_F31;
    int STR_XY_ROLE_F32              = R.string.STR_XY_ROLE_F32;
    int STR_XY_ROLE_F41              = R.string.STR_XY_ROLE_F41;
    int STR_XY_ROLE_F42              = R.string.STR_XY_ROLE_F42;
    int STR_XY_ROLE_F51              = R.string.STR_XY_ROLE_F51;
    int STR_XY_ROLE_F52              = R.string.STR_XY_ROLE_F52;
    int STR_XY_ROLE_F61              = R.string.STR_XY_ROLE_F61;
    int STR_XY_ROLE_F62              = R.string.STR_XY_ROLE_F62;
    int STR_XY_ROLE_F71              = R.string.STR_XY_ROLE_F71;
    int STR_XY_ROLE_F72              = R.string.STR_XY_ROLE_F72;
    int STR_XY_ROLE_F81              = R.string.STR_XY_ROLE_F81;
    int STR_XY_ROLE_F82              = R.string.STR_XY_ROLE_F82;
    int STR_XY_ROLE_F91              = R.string.STR_XY_ROLE_F91;
    int STR_XY_ROLE_F92              = R.string.STR_XY_ROLE_F92;
    /**
     * From here on the number has two digits, so F101 is the first member of pair 10 and not an
     * entry numbered 101. Reading the suffix as a single number misorders the list, because F101
     * follows F92. The run ends with F181 and F182, which gives 18 pairs and 36 fields.
     */
    int STR_XY_ROLE_F101             = R.string.STR_XY_ROLE_F101;
    int STR_XY_ROLE_F102             = R.string.STR_XY_ROLE_F102;
    int STR_XY_ROLE_F111             = R.string.STR_XY_ROLE_F111;
    int STR_XY_ROLE_F112             = R.string.STR_XY_ROLE_F112;
    int STR_XY_ROLE_F121             = R.string.STR_XY_ROLE_F121;
    int STR_XY_ROLE_F122             = R.string.STR_XY_ROLE_F122;
    int STR_XY_ROLE_F131             = R.string.STR_XY_ROLE_F131;
    int STR_XY_ROLE_F132             = R.string.STR_XY_ROLE_F132;
    int STR_XY_ROLE_F141             = R.string.STR_XY_ROLE_F141;
    int STR_XY_ROLE_F142             = R.string.STR_XY_ROLE_F142;
    int STR_XY_ROLE_F151             = R.string.STR_XY_ROLE_F151;
    int STR_XY_ROLE_F152             = R.string.STR_XY_ROLE_F152;
    int STR_XY_ROLE_F161             = R.string.STR_XY_ROLE_F161;
    int STR_XY_ROLE_F162             = R.string.STR_XY_ROLE_F162;
    int STR_XY_ROLE_F171             = R.string.STR_XY_ROLE_F171;
    int STR_XY_ROLE_F172             = R.string.STR_XY_ROLE_F172;
    int STR_XY_ROLE_F181             = R.string.STR_XY_ROLE_F181;
    int STR_XY_ROLE_F182             = R.string.STR_XY_ROLE_F182;
    
    /**
     * Field order in this interface carries no meaning at run time. Each value comes from
     * R.string, so moving, grouping or sorting these lines changes no ID.
     */
    int STR_XY_DF                    = R.string.STR_XY_DF;
    int STR_XY_FY                    = R.string.STR_XY_FY;
    int STR_XY_FZ                    = R.string.STR_XY_FZ;
    int STR_XY_DJ                    = R.string.STR_XY_DJ;
    int STR_XY_XG                    = R.string.STR_XY_XG;
    int STR_XY_HP                    = R.string.STR_XY_HP;
    int STR_XY_MP                    = R.string.STR_XY_MP;
    int STR_XY_SP                    = R.string.STR_XY_SP;
    int STR_XY_SC                    = R.string.STR_XY_SC;
    
    int STR_XY_WUPIN                 = R.string.STR_XY_WUPIN;
    int STR_XY_ZHANGHAO              = R.string.STR_XY_ZHANGHAO;
    
    int STR_XY_CFYX_MS               = R.string.STR_XY_CFYX_MS;
    int STR_XY_CFYX_OK               = R.string.STR_XY_CFYX_OK;
    int STR_XY_PAGENO                = R.string.STR_XY_PAGENO;
    
    int STR_XY_SIGN_PERCENT          = R.string.STR_XY_SIGN_PERCENT;
    
    int STR_XY_STAMP                 = R.string.STR_XY_STAMP;
    /**
     * STR_XY_STAMP_AZ_ON and STR_XY_STAMP_AZ_OFF are two separate resources. A caller switching
     * between them picks one ID or the other; neither is derived from the other.
     */
    int STR_XY_STAMP_AZ_ON           = R.string.STR_XY_STAMP_AZ_ON;
    int STR_XY_STAMP_AZ_OFF          = R.string.STR_XY_STAMP_AZ_OFF;
    int STR_XY_STAMP_KEY_4           = R.string.STR_XY_STAMP_KEY_4;
    int STR_XY_STAMP_KEY_6           = R.string.STR_XY_STAMP_KEY_6;
    int STR_XY_STAMP_YAZ             = R.string.STR_XY_STAMP_YAZ;
    int STR_XY_STAMP_DOWNLOAD        = R.string.STR_XY_STAMP_DOWNLOAD;
    int STR_XY_STAMP_DOWNLOAD_INFO   = R.string.STR_XY_STAMP_DOWNLOAD_INFO;
    int STR_XY_STAMP_DCD             = R.string.STR_XY_STAMP_DCD;
    
    int STR_XY_XJJS                  = R.string.STR_XY_XJJS;
    
    int STR_XY_FSXX_K                = R.string.STR_XY_FSXX_K;
    
    int STR_XY_HP_D                  = R.string.STR_XY_HP_D;
    int STR_XY_MP_D                  = R.string.STR_XY_MP_D;
    int STR_XY_GOLD                  = R.string.STR_XY_GOLD;
    int STR_XY_AP                    = R.string.STR_XY_AP;
    
    int STR_XY_WP                    = R.string.STR_XY_WP;
    
    /****************消息框************/
    int STR_XY_MIAOSHU               = R.string.STR_XY_MIAOSHU;
    int STR_XY_ZY                    = R.string.STR_XY_ZY;
    int STR_XY_QD                    = R.string.STR_XY_QD;
    int STR_XY_CANCEL                = R.string.STR_XY_CANCEL;
    int STR_XY_BACK                  = R.string.STR_XY_BACK;
    
    int STR_XY_BSK                   = R.string.STR_XY_BSK;
    int STR_XY_NR                    = R.string.STR_XY_NR;
    
    /**
     * Six fields numbered 0 through 5. A zero-based index from 0 to 5 matches the suffix, and 6
     * has no field.
     */
    int STR_XY_ARM_0                 = R.string.STR_XY_ARM_0;
    int STR_XY_ARM_1                 = R.string.STR_XY_ARM_1;
    int STR_XY_ARM_2                 = R.string.STR_XY_ARM_2;
    int STR_XY_ARM_3                 = R.string.STR_XY_ARM_3;
    int STR_XY_ARM_4                 = R.string.STR_XY_ARM_4;
    int STR_XY_ARM_5                 = R.string.STR_XY_ARM_5;

    int STR_XY_GONGJI                = R.string.STR_XY_GONGJI;
    int STR_XY_JINENG                = R.string.STR_XY_JINENG;
    int STR_XY_TAOPAO                = R.string.STR_XY_TAOPAO;
    int STR_XY_XIUXI                 = R.string.STR_XY_XIUXI;
    int STR_XY_LOGIN_OK              = R.string.STR_XY_LOGIN_OK;
    int STR_XY_ARxX                  = R.string.STR_XY_ARxX;
    int STR_XY_WU                    = R.string.STR_XY_WU;
    
    int STR_XY_MIMA                  = R.string.STR_XY_MIMA;
    int STR_XY_ZH_MM_ERR             = R.string.STR_XY_ZH_MM_ERR;
    int STR_XY_DLYX_TISHI            = R.string.STR_XY_DLYX_TISHI;
    int STR_XY_JRYX                  = R.string.STR_XY_JRYX;
    int STR_XY_MENU_START            = R.string.STR_XY_MENU_START;
    int STR_XY_MENU_INFO             = R.string.STR_XY_MENU_INFO;
    int STR_XY_MENU_EXIT             = R.string.STR_XY_MENU_EXIT;
    int STR_XY_LOGIN_MIAOSHU         = R.string.STR_XY_LOGIN_MIAOSHU;
    int STR_XY_CDNPC                 = R.string.STR_XY_CDNPC;
    int STR_XY_CDYG                  = R.string.STR_XY_CDYG;
    int STR_XY_CDWJ                  = R.string.STR_XY_CDWJ;
    int STR_XY_KJXD                  = R.string.STR_XY_KJXD;
    int STR_XY_SQZH                  = R.string.STR_XY_SQZH;
    int STR_XY_XB                    = R.string.STR_XY_XB;
    
    int STR_XY_MODIFY                = R.string.STR_XY_MODIFY;
    int STR_XY_MODIFY_MIMA           = R.string.STR_XY_MODIFY_MIMA;
    int STR_XY_NEW_MIMA              = R.string.STR_XY_NEW_MIMA;
    int STR_XY_NEW_MIMA_MIAOSHU      = R.string.STR_XY_NEW_MIMA_MIAOSHU;
    int STR_XY_SRC_MIMA              = R.string.STR_XY_SRC_MIMA;
    int STR_XY_TIJIAO                = R.string.STR_XY_TIJIAO;
    
    int STR_XY_ZB                    = R.string.STR_XY_ZB;
    int STR_XY_PPFY                  = R.string.STR_XY_PPFY;
    int STR_XY_SPFY                  = R.string.STR_XY_SPFY;
    int STR_XY_QPFY                  = R.string.STR_XY_QPFY;
    
    
    int STR_XY_POT_HP                = R.string.STR_XY_POT_HP;
    int STR_XY_POT_MP                = R.string.STR_XY_POT_MP;
    int STR_XY_POT_AP                = R.string.STR_XY_POT_AP;
    int STR_XY_POT_SP                = R.string.STR_XY_POT_SP;
    int STR_XY_POT_HELP1             = R.string.STR_XY_POT_HELP1;
    int STR_XY_POT_HELP2             = R.string.STR_XY_POT_HELP2;
    int STR_XY_POT_HELP_HP           = R.string.STR_XY_POT_HELP_HP;
    int STR_XY_POT_HELP_MP           = R.string.STR_XY_POT_HELP_MP;
    int STR_XY_POT_HELP_AP           = R.string.STR_XY_POT_HELP_AP;
    int STR_XY_POT_HELP_SP           = R.string.STR_XY_POT_HELP_SP;
    
    
    int STR_XY_XC                    = R.string.STR_XY_XC;
    int STR_XY_WU2                   = R.string.STR_XY_WU2;
    int STR_XY_DOWNLOAD_WAIT         = R.string.STR_XY_DOWNLOAD_WAIT;
    int STR_XY_UPDATE_RES            = R.string.STR_XY_UPDATE_RES;
    int STR_XY_SHOUFU                = R.string.STR_XY_SHOUFU;
    /**
     * These three suffixed names sit beside STR_XY_SHOUFU as separate resources. Each has its own
     * ID and its own text, and none is built from STR_XY_SHOUFU at run time.
     */
    int STR_XY_SHOUFU_DEF                = R.string.STR_XY_SHOUFU_DEF;
    int STR_XY_SHOUFU_SILV                = R.string.STR_XY_SHOUFU_SILV;
    int STR_XY_SHOUFU_GOLD                = R.string.STR_XY_SHOUFU_GOLD;
    int STR_XY_DOWNLOAD_NEW_LINK     = R.string.STR_XY_DOWNLOAD_NEW_LINK;
    int STR_XY_DOWNLOAD_TIME_OUT     = R.string.STR_XY_DOWNLOAD_TIME_OUT;
    int STR_XY_FJXX                  = R.string.STR_XY_FJXX;
    int STR_XY_CHECK_RES             = R.string.STR_XY_CHECK_RES;
    int STR_XY_CHECK_RES_FAILED             = R.string.STR_XY_CHECK_RES_FAILED;
    int STR_XY_UPDATE_RES_CURR_FILE             = R.string.STR_XY_UPDATE_RES_CURR_FILE;
    
    int STR_XY_SX                    = R.string.STR_XY_SX;
    int STR_XY_LVLUP                 = R.string.STR_XY_LVLUP;
    int STR_XY_JSXZ                  = R.string.STR_XY_JSXZ;
    int STR_XY_FPSXD                 = R.string.STR_XY_FPSXD;
    int STR_XY_BS                    = R.string.STR_XY_BS;
    int STR_XY_JS                    = R.string.STR_XY_JS;
    int STR_XY_WDZB                  = R.string.STR_XY_WDZB;
    int STR_XY_XZFQ                  = R.string.STR_XY_XZFQ;
    int STR_XY_TJ                    = R.string.STR_XY_TJ;
    int STR_XY_JDL                   = R.string.STR_XY_JDL;
    
    
    int STR_XY_MORE                  = R.string.STR_XY_MORE;
    /**************************西游资源字符串********************/
    
    /**************************西游话语字符串*************************************/
    int STR_XY_SEX_F                 = R.string.STR_XY_SEX_F;
    int STR_XY_SEX_M                 = R.string.STR_XY_SEX_M;
    
    
    int STR_XY_SYBQ                  = R.string.STR_XY_SYBQ;
    
    int STR_XY_ORDERSUCCEED          = R.string.STR_XY_ORDERSUCCEED;
    
    
    /**
     * Eighteen fields numbered 0 through 17 with no gaps. An index of 17 selects the last one, and
     * 18 has no field. As with the other runs, the IDs need not be consecutive, so keep an
     * explicit array if code selects them by index.
     */
    int STR_XY_SKILL_0               = R.string.STR_XY_SKILL_0;
    int STR_XY_SKILL_1               = R.string.STR_XY_SKILL_1;
    int STR_XY_SKILL_2               = R.string.STR_XY_SKILL_2;
    int STR_XY_SKILL_3               = R.string.STR_XY_SKILL_3;
    int STR_XY_SKILL_4               = R.string.STR_XY_SKILL_4;
    int STR_XY_SKILL_5               = R.string.STR_XY_SKILL_5;
    int STR_XY_SKILL_6               = R.string.STR_XY_SKILL_6;
    int STR_XY_SKILL_7               = R.string.STR_XY_SKILL_7;
    int STR_XY_SKILL_8               = R.string.STR_XY_SKILL_8;
    int STR_XY_SKILL_9               = R.string.STR_XY_SKILL_9;
    int STR_XY_SKILL_10              = R.string.STR_XY_SKILL_10;
    int STR_XY_SKILL_11              = R.string.STR_XY_SKILL_11;
    int STR_XY_SKILL_12              = R.string.STR_XY_SKILL_12;
    int STR_XY_SKILL_13              = R.string.STR_XY_SKILL_13;
    int STR_XY_SKILL_14              = R.string.STR_XY_SKILL_14;
    int STR_XY_SKILL_15              = R.string.STR_XY_SKILL_15;
    int STR_XY_SKILL_16              = R.string.STR_XY_SKILL_16;
    int STR_XY_SKILL_17              = R.string.STR_XY_SKILL_17;
    
    
    
    int STR_XY_MAP_TO_ARENA          = R.string.STR_XY_MAP_TO_ARENA;
    int STR_XY_MAP_AUTO_ROUTING      = R.string.STR_XY_MAP_AUTO_ROUTING;
    int STR_XY_MAP_AUTO_OK           = R.string.STR_XY_MAP_AUTO_OK;
    int STR_XY_MAP_AUTO_CANCEL       = R.string.STR_XY_MAP_AUTO_CANCEL;
    
    /**
     * Seventeen fields numbered 0 through 16. A zero-based loop over them runs while i < 17, and
     * an index of 16 reaches STR_XY_MAP_INIT_INFO_16.
     */
    int STR_XY_MAP_INIT_INFO_0       = R.string.STR_XY_MAP_INIT_INFO_0;
    int STR_XY_MAP_INIT_INFO_1       = R.string.STR_XY_MAP_INIT_INFO_1;
    int STR_XY_MAP_INIT_INFO_2       = R.string.STR_XY_MAP_INIT_INFO_2;
    int STR_XY_MAP_INIT_INFO_3       = R.string.STR_XY_MAP_INIT_INFO_3;
    int STR_XY_MAP_INIT_INFO_4       = R.string.STR_XY_MAP_INIT_INFO_4;
    int STR_XY_MAP_INIT_INFO_5       = R.string.STR_XY_MAP_INIT_INFO_5;
    int STR_XY_MAP_INIT_INFO_6       = R.string.STR_XY_MAP_INIT_INFO_6;
    int STR_XY_MAP_INIT_INFO_7       = R.string.STR_XY_MAP_INIT_INFO_7;
    int STR_XY_MAP_INIT_INFO_8       = R.string.STR_XY_MAP_INIT_INFO_8;
    int STR_XY_MAP_INIT_INFO_9       = R.string.STR_XY_MAP_INIT_INFO_9;
    int STR_XY_MAP_INIT_INFO_10      = R.string.STR_XY_MAP_INIT_INFO_10;
    int STR_XY_MAP_INIT_INFO_11      = R.string.STR_XY_MAP_INIT_INFO_11;
    int STR_XY_MAP_INIT_INFO_12      = R.string.STR_XY_MAP_INIT_INFO_12;
    int STR_XY_MAP_INIT_INFO_13      = R.string.STR_XY_MAP_INIT_INFO_13;
    int STR_XY_MAP_INIT_INFO_14      = R.string.STR_XY_MAP_INIT_INFO_14;
    int STR_XY_MAP_INIT_INFO_15      = R.string.STR_XY_MAP_INIT_INFO_15;
    int STR_XY_MAP_INIT_INFO_16      = R.string.STR_XY_MAP_INIT_INFO_16;
    
    
    int STR_XY_ADDED_EXP             = R.string.STR_XY_ADDED_EXP;

    int STR_XY_GO_ON                 = R.string.STR_XY_GO_ON;
    
    int STR_XY_RMS_FULL              = R.string.STR_XY_RMS_FULL;

    
    /**
     * These fields can serve as switch case labels only while the R class generates final fields,
     * as in an application module. Android library modules generate non-final R fields, and moving
     * these resources into one would make such case labels fail to compile.
     */
    int STR_XY_FIGHT_WAIT            = R.string.STR_XY_FIGHT_WAIT;
    int STR_XY_FIGHT_OVER            = R.string.STR_XY_FIGHT_OVER;
    int STR_XY_FIGHT_WAIT_SERVER     = R.string.STR_XY_FIGHT_WAIT_SERVER;
    int STR_XY_FIGHT_WAIT_START      = R.string.STR_XY_FIGHT_WAIT_START;
    int STR_XY_FIGHT_WAIT_MY_SELF    = R.string.STR_XY_FIGHT_WAIT_MY_SELF;
    int STR_XY_FIGHT_WAIT_OTHER      = R.string.STR_XY_FIGHT_WAIT_OTHER;
    /**
     * The missing space before the equals sign has no effect. This field is an ordinary R.string
     * ID like its neighbours.
     */
    int STR_XY_FIGHT_WAIT_OTHER_SHORT= R.string.STR_XY_FIGHT_WAIT_OTHER_SHORT;
    
    int STR_XY_WFPSXD                = R.string.STR_XY_WFPSXD;
    /**
     * Closes the list. A new field belongs before the closing brace, with a matching string
     * resource of the same name.
     */
    int STR_XY_FPSXD_QR                 = R.string.STR_XY_FPSXD_QR;

}
