/*
 * String keys for system configuration entries, each a six-digit code passed to lookups such as
 * SysSystemConfService.getConfValue. Lookups match the exact string, so two names sharing a code
 * would read the same entry, and a new key needs a code that no other constant here uses.
 */
package io.briletec.common.code;

/**
 * 系统配置项code
 */
public interface SysConfCode {
    /**
     * The codes run from 100001 through 100022 without gaps, and each name maps to exactly one
     * code.
     */
    String ACCOUNT_NOT_EXIST="100001";
    String PASSWORD_ERROR="100002";
    String CAPTCHA_ERROR="100003";
    String PASSWORD_ERROR_NUM_LOCK="100004";
    String ACCOUNT_LOCK="100005";
    String ACCOUNT_EXIST="100006";
    String FTP_PATH ="100007";
    String FTP_HTTP_PATH ="100008";
    String SWITCH_USER_WITH_PWD= "100009";
    String PASSWORD_NOT_BLANK = "100010";
    String CODE_EXIST = "100011";
    String LOGIN_NO_ROLE = "100012";
    String LOGIN_ROLE_ERROR = "100013";
    String USER_NO_ROLE = "100014";
    String CA_LOGIN = "100015";
    String GROUP_CONTENT_NULL = "100016";
    String EXAMITEM_EXIST_PACKAGE = "100017";
    String ZS_FLAG = "100018";
    String HL_FLAG = "100019";
    String EXISTS_EXECUTE_EXAM = "100020";
    String ITEM_EXECUTED = "100021";
    String BATCH_DOWN_ZIP_PATH = "100022";
    /**
     * Code 100023 has no constant, so the codes are not a contiguous range and a new key should
     * not assume they are.
     */
    String EXAM_FILE_PATH = "100024";
    /**
     * 是否加密配置
     */
    String IS_ENCRYPTION = "100025";
    /**
     * 视力检查值使用哪个键值配置
     */
    String SHILI_KEY_TYPE = "100026";
    /**
     * 解析js编码路径
     */
    String PARSE_JS_PATH = "100027";
    /**
     * 是否异步主动请求设备实例
     */
    String ASYNC_YT_SHILI = "100028";
    /**
     * 是否异步主动请求眼压仪实例
     */
    String ASYNC_YT_YANYA = "100029";
    /**
     * 是否异步主动请求验光实例
     */
    String ASYNC_YT_YANGUANG = "100030";
    /**
     * 是否异步主动请求生成上传PDF实例
     */
    String ASYNC_YT_PDF = "100031";
    /**
     * 是否异步主动请求删除检査数据旧实例
     */
    String ASYNC_YT_DELETE_EXAM_DATA = "100032";
    /**
     * 是否异步主动请求删除PDF旧实例
     */
    String ASYNC_YT_DELETE_PDF= "100033";
    /**
     * 是否异步主动请求患者信息实例
     */
    String ASYNC_YT_PATIENT= "100034";
    /**
     * 是否异步主动请求校验token实例
     */
    String ASYNC_YT_TOKEN= "100035";
    /**
     * 是否异步主动请求校验账号实例
     */
    String ASYNC_YT_ACCOUNT= "100036";
    /**
     * 是否异步主动请求校验密码实例
     */
    String ASYNC_YT_PWD= "100037";
    /**
     * dcm检查文件夹目录
     */
    String DCM_DIR= "100038";
    /**
     * 请求查询患者HIS信息
     */
    String QUERY_HIS_PATIENT_URL= "100039";
    /**
     * 发送短信请求地址
     */
    String SEND_MESSAGE_URL= "100040";

    /**
     * OCR文件地址
     */
    String OCR_FILE_PATH= "100041";
    /**
     * 微信appId
     */
    String WX_APP_ID= "100042";
    /**
     * 微信AppSecret
     */
    String WX_APP_SECRET= "100043";
    /**
     * 微信 模板ID （末次验光主观验光数据）
     */
    String WX_TEMPLATE_ID= "100044";
    /**
     * 请求查询HIS患者信息
     */
    String GET_QG_HIS_PATIENT_URL= "100045";
    /**
     * 请求zeiss 数据采集服务
     */
    String SEND_ZEISS_URL= "100046";
    /**
     * 请求将记录单推送至微信
     */
    String SEND_FORM_TO_WX_URL= "100047";

    /**
     * These four keys have no doc comments and carry the sequence up to 100051, the highest code
     * here and the one to step from when adding a key.
     */
    String OPERA_BEFORE_AND_AFTER_SMS_URL= "100048";
    /**
     * getConfValue returns a String, so whoever reads this entry must parse its value before using
     * it as a number.
     */
    String TOKEN_EXPIRE_TIME= "100049";
    String QUERY_MANUAL_REGISTER_URL= "100050";
    String MANUAL_REGISTER_URL= "100051";
}
