-- Tables of the entities (one column per entity field); each module's file adds what its SQL needs beyond them.
-- ExamDataImportEntity
CREATE TABLE IF NOT EXISTS BD_EXAM_DATA_IMPORT (
    ID varchar(64) NOT NULL,
    NAME varchar(255),
    SELECT_VIEW_NAME varchar(255),
    SELECT_VIEW_NAME_OD varchar(255),
    SELECT_VIEW_NAME_OS varchar(255),
    SORT_INDEX int,
    PRIMARY KEY (ID)
);;
-- BdFormEntity
CREATE TABLE IF NOT EXISTS BD_FORM (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    FORM_DATE varchar(255),
    TEMPLATE_CODE varchar(255),
    IS_SAVE int,
    SAVE_DATE datetime,
    SAVE_USER_CODE varchar(255),
    SAVE_USER_NAME varchar(255),
    CREATE_DATE datetime,
    HTML_PATH varchar(255),
    IS_DELETE int,
    DEL_USER_CODE varchar(255),
    DEL_USER_NAME varchar(255),
    DEL_DATE datetime,
    ARCHIVE_ID varchar(255),
    XML_DATA_FILE_PATH varchar(255),
    JSON_DATA_FILE_PATH varchar(255),
    RIS_NO varchar(255),
    DEPT_CODE varchar(255),
    ORG_CODE varchar(255),
    YP_FLAG int,
    YP_USER_CODE varchar(255),
    YP_USER_NAME varchar(255),
    YP_DATE datetime,
    AUTO_IMAGE int,
    FORM_SOURCE int,
    IS_FILTER int,
    FILTER_USER_NAME varchar(255),
    FILTER_USER_ID varchar(255),
    FILTER_DATE datetime,
    PDF_PATH varchar(255),
    EXAM_NO varchar(255),
    IS_LOCK int,
    LOCK_USER_CODE varchar(255),
    LOCK_USER_NAME varchar(255),
    JZ_NUMBER varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    SAVE_NUM int,
    CREATE_USER_CODE varchar(255),
    FORM_NAME varchar(255),
    IS_CA int,
    CA_PDF_PATH varchar(255),
    FORM_STATUS int,
    EDIT_REPORT_USER_CODE varchar(255),
    EDIT_REPORT_USER_NAME varchar(255),
    EDIT_REPORT_TIME datetime,
    VERIFY_REPORT_USER_CODE varchar(255),
    VERIFY_REPORT_USER_NAME varchar(255),
    VERIFY_REPORT_TIME datetime,
    VERIFY_MSG varchar(255),
    FORM_DATA_RECORD_ID varchar(255),
    IS_HC int,
    PRIMARY KEY (ID)
);;
-- BdFormFileEntity
CREATE TABLE IF NOT EXISTS BD_FORM_FILE (
    ID varchar(64) NOT NULL,
    FORM_ID varchar(255),
    FILE_ID varchar(255),
    FILE_TYPE varchar(255),
    CREATE_TIME datetime,
    PRIMARY KEY (ID)
);;
-- ImportDataConfEntity
CREATE TABLE IF NOT EXISTS BD_IMPORT_DATA_CONF (
    KEY_NAME varchar(64) NOT NULL,
    KEY_NOTE varchar(255),
    PRIMARY KEY (KEY_NAME)
);;
-- BdReportVerifyLogEntity
CREATE TABLE IF NOT EXISTS BD_REPORT_VERIFY_LOG (
    ID varchar(64) NOT NULL,
    FORM_ID varchar(255),
    EXAM_NO varchar(255),
    VERIFY_FLAG int,
    VERIFY_MSG varchar(255),
    VERIFY_USER_CODE varchar(255),
    VERIFY_USER_NAME varchar(255),
    VERIFY_TIME datetime,
    PRIMARY KEY (ID)
);;
-- HisRegisterEntity
CREATE TABLE IF NOT EXISTS DAT0_HIS_REGISTER (
    PATIENT_ID varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    PATIENT_NAME varchar(255),
    PATIENT_SEX varchar(255),
    PATIENT_BIRTHDAY datetime,
    JZ_NUMBER varchar(255),
    GH_KS_CODE varchar(255),
    GH_KS_NAME varchar(255),
    GH_DOCTOR_NAME varchar(255),
    GH_DOCTOR_CODE varchar(255),
    HIS_TIME datetime,
    HOSPITAL_CODE varchar(255),
    PATIENT_SOURCE varchar(255),
    PATIENT_PHONE varchar(255),
    PATIENT_ADDRESS varchar(255),
    PATIENT_NAME_PINYIN varchar(255),
    PATIENT_NAME_PY_FN varchar(255),
    PATIENT_NAME_PY_LN varchar(255),
    PATIENT_BIRTHDAY_Y int,
    PATIENT_BIRTHDAY_M int,
    PATIENT_BIRTHDAY_D int,
    PATIENT_NAME_PY_FL varchar(255),
    PATIENT_JG varchar(255),
    PATIENT_MZ varchar(255),
    PATIENT_ZY varchar(255),
    IS_QG int,
    IS_REMOVE int,
    HIS_FLAG int,
    MZ_NUMBER varchar(255),
    ZY_NUMBER varchar(255),
    REMARKS varchar(255),
    IS_JZ int,
    JZ_DOCTOR_CODE varchar(255),
    JZ_DOCTOR_NAME varchar(255),
    JZ_TIME datetime
);;
-- HisRegisterRecordEntity
CREATE TABLE IF NOT EXISTS DAT0_HIS_REGISTER_RECORD (
    PATIENT_ID varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    PATIENT_NAME varchar(255),
    PATIENT_SEX varchar(255),
    PATIENT_BIRTHDAY datetime,
    JZ_NUMBER varchar(255),
    GH_KS_CODE varchar(255),
    GH_KS_NAME varchar(255),
    GH_DOCTOR_NAME varchar(255),
    GH_DOCTOR_CODE varchar(255),
    HIS_TIME datetime,
    HOSPITAL_CODE varchar(255),
    PATIENT_SOURCE varchar(255),
    PATIENT_PHONE varchar(255),
    PATIENT_ADDRESS varchar(255),
    PATIENT_NAME_PINYIN varchar(255),
    PATIENT_NAME_PY_FN varchar(255),
    PATIENT_NAME_PY_LN varchar(255),
    PATIENT_BIRTHDAY_Y int,
    PATIENT_BIRTHDAY_M int,
    PATIENT_BIRTHDAY_D int,
    PATIENT_NAME_PY_FL varchar(255),
    PATIENT_JG varchar(255),
    PATIENT_MZ varchar(255),
    PATIENT_ZY varchar(255),
    IS_QG int,
    HIS_FLAG int
);;
-- DeviceFileEntity
CREATE TABLE IF NOT EXISTS DEVICE_DATA_FILE (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    DEVICE_ID varchar(255),
    ORG_CODE varchar(255),
    BRAND varchar(255),
    MODEL varchar(255),
    DEVICE_OUT_TYPE varchar(255),
    FILE_PATH varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictDataExtractConfEntity
CREATE TABLE IF NOT EXISTS DICT_DATA_EXTRACT_CONF (
    ID varchar(64) NOT NULL,
    PID varchar(255),
    BRAND varchar(255),
    MODEL varchar(255),
    DB_USER varchar(255),
    TABLE_NAME varchar(255),
    DB_KEY varchar(255),
    NAME varchar(255),
    SORT_INDEX int,
    PRIMARY KEY (ID)
);;
-- DataExtractJsEntity
CREATE TABLE IF NOT EXISTS DICT_DATA_EXTRACT_JS (
    ID varchar(64) NOT NULL,
    FILE_NAME varchar(255),
    FILE_PATH varchar(255),
    JS_VERSION varchar(255),
    MESSAGE varchar(255),
    IS_OPEN int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictDataExtractShowConfEntity
CREATE TABLE IF NOT EXISTS DICT_DATA_EXTRACT_SHOW_CONF (
    ID varchar(64) NOT NULL,
    DEVICE_ID varchar(255),
    DATA_EXTRACT_CONF_ID varchar(255),
    PRIMARY KEY (ID)
);;
-- DictDeviceExamItemEntity
CREATE TABLE IF NOT EXISTS DICT_DEVICE_EXAM_ITEM (
    ID varchar(64) NOT NULL,
    DEVICE_ID varchar(255),
    EXAMINE_CODE varchar(255),
    PRIMARY KEY (ID)
);;
-- DeviceParamEntity
CREATE TABLE IF NOT EXISTS DICT_DEVICE_PARAM (
    ID varchar(64) NOT NULL,
    PID varchar(255),
    PIDS varchar(255),
    PARAM_TYPE int,
    CONTENT varchar(255),
    CONTENT1 varchar(255),
    IS_OPEN int,
    CATEGORY varchar(255),
    SORT_INDEX int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictExamitemVerifyUserEntity
CREATE TABLE IF NOT EXISTS DICT_EXAMITEM_VERIFY_USER (
    ID varchar(64) NOT NULL,
    EXAM_CODE varchar(255),
    ORG_CODE varchar(255),
    USER_CODE varchar(255),
    USER_NAME varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictExamAddressEntity
CREATE TABLE IF NOT EXISTS DICT_EXAM_ADDRESS (
    ID varchar(64) NOT NULL,
    EXAM_ADDRESS varchar(255),
    ORG_CODE varchar(255),
    SORT_INDEX int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictExamAddressItemEntity
CREATE TABLE IF NOT EXISTS DICT_EXAM_ADDRESS_ITEM (
    ID varchar(64) NOT NULL,
    ADDRESS_ID varchar(255),
    EXAM_CODE varchar(255),
    ORG_CODE varchar(255),
    SORT_INDEX int,
    PRIMARY KEY (ID)
);;
-- ProjectRelationBDEntity
CREATE TABLE IF NOT EXISTS DICT_EXAM_ITEM_BD (
    ID varchar(64) NOT NULL,
    EXAM_CODE varchar(255),
    BD_TEMPLATE_CODE varchar(255),
    ORG_CODE varchar(255),
    PRIMARY KEY (ID)
);;
-- SysExamTypeEntity
CREATE TABLE IF NOT EXISTS DICT_EXAM_TYPE (
    ID varchar(64) NOT NULL,
    EXAM_TYPE_CODE varchar(255),
    EXAM_TYPE_NAME varchar(255),
    EXAM_TYPE_NAME_EN varchar(255),
    SORT_INDEX int,
    EXAM_TYPE_FLAG int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictIcdEntity
CREATE TABLE IF NOT EXISTS DICT_ICD (
    ID varchar(64) NOT NULL,
    ICD varchar(255),
    CNM varchar(255),
    ENM varchar(255),
    DEPARTMENT varchar(255),
    FLAG int,
    PRIMARY KEY (ID)
);;
-- DictItemRealAddressEntity
CREATE TABLE IF NOT EXISTS DICT_ITEM_REAL_ADDRESS (
    ID varchar(64) NOT NULL,
    ADDRESS_ID varchar(255),
    EXAM_CODE varchar(255),
    ORG_CODE varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- JsVersionEntity
CREATE TABLE IF NOT EXISTS DICT_JS_VERSION (
    ID varchar(64) NOT NULL,
    FILE_NAME varchar(255),
    FILE_PATH varchar(255),
    JS_VERSION varchar(255),
    MESSAGE varchar(255),
    IS_OPEN int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictMenuFieldEntity
CREATE TABLE IF NOT EXISTS DICT_MENU_FIELD (
    ID varchar(64) NOT NULL,
    MENU_URL varchar(255),
    FIELD_NAME varchar(255),
    FIELD_ALIGN varchar(255),
    FIELD_WIDTH varchar(255),
    MESSAGE varchar(255),
    SORT_INDEX int,
    DB_FIELD_NAME varchar(255),
    IS_SORT int,
    PRIMARY KEY (ID)
);;
-- DictMenuFieldDeviceEntity
CREATE TABLE IF NOT EXISTS DICT_MENU_FIELD_DEVICE (
    ID varchar(64) NOT NULL,
    FIELD_ID varchar(255),
    SORT_INDEX int,
    DEVICE_ID varchar(255),
    MENU_URL varchar(255),
    PRIMARY KEY (ID)
);;
-- OboxEntity
CREATE TABLE IF NOT EXISTS DICT_OBOX (
    ID varchar(64) NOT NULL,
    FILE_NAME varchar(255),
    FILE_PATH varchar(255),
    JS_VERSION varchar(255),
    MESSAGE varchar(255),
    IS_OPEN int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictOperaParamEntity
CREATE TABLE IF NOT EXISTS DICT_OPERA_PARAM (
    ID varchar(64) NOT NULL,
    TYPE int,
    NAME varchar(255),
    SORT_INDEX int,
    PRIMARY KEY (ID)
);;
-- DictOperaSortEntity
CREATE TABLE IF NOT EXISTS DICT_OPERA_SORT (
    ID varchar(64) NOT NULL,
    NAME varchar(255),
    IS_DEFAULT int,
    SORT_INDEX int,
    PRIMARY KEY (ID)
);;
-- RegisterTypeEntity
CREATE TABLE IF NOT EXISTS DICT_REGISTER_TYPE (
    ID varchar(64) NOT NULL,
    TYPE_NAME varchar(255),
    TYPE_CODE varchar(255),
    SORT_INDEX int,
    TYPE_FLAG int,
    IS_DEFAULT int,
    PRIMARY KEY (ID)
);;
-- DictServerExeVersionEntity
CREATE TABLE IF NOT EXISTS DICT_SERVER_EXE_VERSION (
    ID varchar(64) NOT NULL,
    FILE_NAME varchar(255),
    FILE_PATH varchar(255),
    EXE_VERSION varchar(255),
    MESSAGE varchar(255),
    IS_OPEN int,
    UPLOAD_TIME datetime,
    UPDATE_TIME datetime,
    PRIMARY KEY (ID)
);;
-- DictStandardDataSetEntity
CREATE TABLE IF NOT EXISTS DICT_STANDARD_DATASET (
    NB_BSF varchar(255),
    DATA_BSF varchar(255),
    DATA_NAME varchar(255),
    DEFINE varchar(255),
    DATASET_TYPE int
);;
-- DictStandardKnowEntity
CREATE TABLE IF NOT EXISTS DICT_STANDARD_KNOW (
    ID varchar(64) NOT NULL,
    STANDARD_CODE varchar(255),
    KNOW_ID varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictStandardNameEntity
CREATE TABLE IF NOT EXISTS DICT_STANDARD_NAME (
    STANDARD_CODE varchar(255),
    STANDARD_NAME varchar(255),
    STANDARD_QC_EN_NAME varchar(255),
    STANDARD_JC_EN_NAME varchar(255),
    EXAM_TYPE_CODE varchar(255),
    SORT_INDEX int,
    EXAM_MODALITY varchar(255),
    CREATE_DATE datetime
);;
-- DictSysMenuChildEntity
CREATE TABLE IF NOT EXISTS DICT_SYS_MENU_CHILD (
    ID varchar(64) NOT NULL,
    CODE varchar(255),
    NAME varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictTagEntity
CREATE TABLE IF NOT EXISTS DICT_TAG (
    ID varchar(64) NOT NULL,
    PID varchar(255),
    TAG_NAME varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- DictTransmitEntity
CREATE TABLE IF NOT EXISTS DICT_TRANSMIT (
    ID varchar(64) NOT NULL,
    DEVICE_ID varchar(255),
    LOCAL_IP varchar(255),
    WEB_SOCKET_PORT int,
    JAR_ID varchar(255),
    HOT_KEY varchar(255),
    IS_AUTO_MATE int,
    AUTO_MATE_DAYS int,
    IS_AUTO_MATE_DCM int,
    MACHINE_CODE varchar(255),
    AUTHORIZE_CODE varchar(255),
    SELECT_FIELD varchar(255),
    MONITOR_DIR varchar(255),
    DCM_HANDLE_JAR_ID varchar(255),
    QUERY_PATIENT_URL varchar(255),
    UPLOAD_PDF_URL varchar(255),
    UPLOAD_DCM_URL varchar(255),
    QUERY_EXAM_NO_URL varchar(255),
    MODALITY varchar(255),
    CSV_DIR varchar(255),
    DEVICE_DB_DIR varchar(255),
    SJHCJX_JAR_ID varchar(255),
    TITLE_TEXT varchar(255),
    IS_PY_ZW int,
    PDF_DIR varchar(255),
    IS_SJHC int,
    DATA_EXTRACT_TYPE int,
    DATA_EXTRACT_CONF_ID varchar(255),
    PRIMARY KEY (ID)
);;
-- DictTransmitFieldEntity
CREATE TABLE IF NOT EXISTS DICT_TRANSMIT_FIELD (
    ID varchar(64) NOT NULL,
    SYS_FIELD varchar(255),
    FIELD_NAME varchar(255),
    UPDATE_TIME datetime,
    PRIMARY KEY (ID)
);;
-- DictTransmitJarEntity
CREATE TABLE IF NOT EXISTS DICT_TRANSMIT_JAR (
    ID varchar(64) NOT NULL,
    PID varchar(255),
    CATEGORY varchar(255),
    FILE_NAME varchar(255),
    FILE_PATH varchar(255),
    JAR_VERSION varchar(255),
    MESSAGE varchar(255),
    IS_OPEN int,
    FLAG int,
    UPLOAD_TIME datetime,
    UPDATE_TIME datetime,
    PRIMARY KEY (ID)
);;
-- DictYxbgbjEntity
CREATE TABLE IF NOT EXISTS DICT_YXBGBJ (
    DEVICE_ID varchar(64) NOT NULL,
    IS_OPEN int,
    CJFS varchar(255),
    CJKJJ varchar(255),
    TXSCFS varchar(255),
    IS_CJHLJCRBG int,
    IS_JQGDQY int,
    GDQY_X varchar(255),
    GDQY_Y varchar(255),
    GDQY_W varchar(255),
    GDQY_H varchar(255),
    IS_JQSBTXQY int,
    IS_JQZGPMQY int,
    HXBG_X varchar(255),
    HXBG_Y varchar(255),
    HXBG_W varchar(255),
    HXBG_H varchar(255),
    ZXBG_X varchar(255),
    ZXBG_Y varchar(255),
    ZXBG_W varchar(255),
    ZXBG_H varchar(255),
    CREATE_TIME datetime,
    SAVE_USER_CODE varchar(255),
    SAVE_USER_NAME varchar(255),
    FBL_W varchar(255),
    FBL_H varchar(255),
    IS_SHOW_TYPE int,
    PRIMARY KEY (DEVICE_ID)
);;
-- SysExamDeviceConfEntity
CREATE TABLE IF NOT EXISTS OIS.DICT_DEVICE (
    ID_KEY varchar(255),
    DEVICE varchar(255),
    SCREEN_FX varchar(255),
    IP varchar(255),
    LOCAL_IP varchar(255),
    DEVICE_MS varchar(255),
    CHECK_TYPE varchar(255),
    BRAND varchar(255),
    MODEL varchar(255),
    DEVICE_DATA_TYPE varchar(255),
    DEVICE_OUT_TYPE varchar(255),
    IS_AUTO_SAVE int,
    AUTO_TIME int,
    LINK_TYPE varchar(255),
    BTL varchar(255),
    SJW varchar(255),
    TZW varchar(255),
    CREATE_USER_ID varchar(255),
    CREATE_USER_NAME varchar(255),
    SERIAL_NO int,
    CREATE_DATE datetime,
    ORG_CODE varchar(255),
    ACCEPT_TIME int,
    HISTORY_FILE_SAVE_DATE int,
    DEVICE_CODE varchar(255),
    WEBSOCKET_PORT varchar(255),
    REMARK varchar(255),
    COM_PORT varchar(255),
    IS_AUTO_MATE int,
    AUTO_MATE_DAYS int,
    IS_AUTO_MATE_DCM int,
    MONITOR_DIR varchar(255),
    FTP_HOST_NAME varchar(255),
    FTP_USER_NAME varchar(255),
    FTP_PASS_WORD varchar(255),
    FZ_FLAG int,
    YHSLB_FLAG int,
    BLUETOOTH_NAME varchar(255),
    IS_PY_ZW int,
    PDF_DIR varchar(255),
    IS_SJHC int,
    DATA_EXTRACT_TYPE int,
    DATA_EXTRACT_CONF_ID varchar(255),
    OUT_LINK varchar(255),
    DEVICE_ATTRIBUTE int,
    EFFECTIVE_DEADLINE datetime
);;
-- ScProjectEntity
CREATE TABLE IF NOT EXISTS OIS.DICT_EXAMINE_ITEM (
    ID_KEY varchar(255),
    EXAMINE_CODE varchar(255),
    EXAMINE_ITEM varchar(255),
    ORG_CODE varchar(255),
    EXAM_ADDRESS varchar(255),
    ZS_FLAG int,
    BD_TEMPLATE_CODE varchar(255),
    CATEGORY varchar(255),
    DEPT_CODE varchar(255),
    EXAM_TYPE_CODE varchar(255),
    IS_ENABLED int,
    SERIAL_NO int,
    STANDARD_CODE varchar(255),
    FINISH_STATUS int,
    PUSH_FLAG int,
    CREATE_TIME datetime,
    CHECK_USER_CODE varchar(255)
);;
-- ScProjectPackageEntity
CREATE TABLE IF NOT EXISTS OIS.DICT_EXAMINE_PACKAGE (
    ID_KEY varchar(255),
    GROUP_NAME varchar(255),
    GROUP_CODE varchar(255),
    DEPT_CODE varchar(255),
    ORG_CODE varchar(255),
    PACKAGE_TYPE int,
    EXAMINE_CODE varchar(255),
    CREATE_ID varchar(255),
    CREATE_USER varchar(255),
    CREATE_TIME datetime
);;
-- ExamFilesEntity
CREATE TABLE IF NOT EXISTS OIS.EXAM_FILES (
    CREATE_TIME datetime,
    REC_ID int,
    FILE_NO varchar(255),
    EXAM_NO varchar(255),
    FILE_NAME varchar(255),
    FILE_PATH varchar(255),
    FILE_TYPE varchar(255),
    FILE_SOURCE varchar(255),
    UPLOAD_TIME datetime,
    UPLOAD_DEVICE varchar(255),
    UPLOAD_USER_ID varchar(255),
    UPLOAD_USER_NAME varchar(255),
    FILE_STATUS int,
    HOSPITAL_ORG_CODE varchar(255),
    FORM_ID varchar(255),
    EDIT_REPORT_USER_CODE varchar(255),
    EDIT_REPORT_USER_NAME varchar(255),
    EDIT_REPORT_TIME datetime,
    VERIFY_REPORT_USER_CODE varchar(255),
    VERIFY_REPORT_USER_NAME varchar(255),
    VERIFY_REPORT_TIME datetime,
    VERIFY_MSG varchar(255),
    FILE_SOURCE_PATH varchar(255),
    RELATE_TIME datetime
);;
-- ExamItemStatusLogEntity
CREATE TABLE IF NOT EXISTS OIS.EXAM_ITEM_STATUS_LOG (
    ID varchar(64) NOT NULL,
    EXAM_NO varchar(255),
    EXAM_STATUS int,
    CREATE_USER_ID varchar(255),
    CREATE_USER_NAME varchar(255),
    DEPT_CODE varchar(255),
    ORG_CODE varchar(255),
    CREATE_TIME datetime,
    PRIMARY KEY (ID)
);;
-- RegisterExamEntity
CREATE TABLE IF NOT EXISTS OIS.REGISTER_EXAMINE (
    RIS_NO varchar(255),
    PATIENT_ID varchar(255),
    PATIENT_NAME varchar(255),
    PATIENT_BIRTHDAY datetime,
    PATIENT_SEX varchar(255),
    PATIENT_SOURCE varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    PATIENT_PHONE varchar(255),
    REQ_DATE_TIME datetime,
    REQ_DEPT varchar(255),
    REQ_PHYSICIAN varchar(255),
    REQ_PHYSICIAN_CODE varchar(255),
    REQ_DEPT_CODE varchar(255),
    PATIENT_ADDRESS varchar(255),
    REGISTER_TYPE int,
    PATIENT_TYPE varchar(255),
    HOSPITAL_ORG_CODE varchar(255),
    URGENCY_LEVEL varchar(255),
    CLIN_COMPLAIN varchar(255),
    CLIN_AIM varchar(255),
    CLIN_XBS varchar(255),
    CLIN_TZ varchar(255),
    CLIN_TSBS varchar(255),
    CLIN_DIAG varchar(255),
    CLIN_OTHER varchar(255),
    JZ_NUMBER varchar(255),
    PATIENT_INPUT_ID varchar(255),
    PATIENT_OUTPUT_ID varchar(255)
);;
-- RegisterItemEntity
CREATE TABLE IF NOT EXISTS OIS.REGISTER_EXAMINE_ITEM (
    RIS_NO varchar(255),
    EXAMINE_ITEM_CODE varchar(255),
    EXAMINE_ITEM varchar(255),
    PATIENT_ID varchar(255),
    EXAM_NO varchar(255),
    EXAM_ITEM_NO varchar(255),
    EXAM_STATUS int,
    EXAM_USER_ID varchar(255),
    EXAM_USER_NAME varchar(255),
    EXAM_TIME datetime,
    EXAM_ABORT_INFO varchar(255),
    ABORT_TIME datetime,
    ABORT_USER_ID varchar(255),
    ABORT_USER_NAME varchar(255),
    CREATE_TIME datetime,
    ABORT_INFO varchar(255),
    COSTS_NUM int,
    RIS_SUBCLASS varchar(255),
    RIS_MODALITY varchar(255),
    EXAMINE_ROOM varchar(255),
    ONE_KEY_TRANS int,
    ONE_KEY_TRANS_TIME datetime,
    HOSPITAL_ORG_CODE varchar(255),
    HAND_CANCEL_REPORT int,
    OD_RIS_SUBCLASS_BZ varchar(255),
    OS_RIS_SUBCLASS_BZ varchar(255),
    ALL_RIS_SUBCLASS_BZ varchar(255)
);;
-- RegisterPatientEntity
CREATE TABLE IF NOT EXISTS OIS.REGISTER_PATIENT (
    PATIENT_ID varchar(255),
    PATIENT_NAME varchar(255),
    PATIENT_BIRTHDAY datetime,
    PATIENT_SEX varchar(255),
    PATIENT_PHONE varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    PATIENT_ADDRESS varchar(255),
    HOSPITAL_ORG_CODE varchar(255),
    CREATE_TIME datetime
);;
-- PatientArchiveEntity
CREATE TABLE IF NOT EXISTS PAT_PATIENT_ARCHIVE (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    ARCHIVE_DATE varchar(255),
    CREATE_DATE datetime,
    IS_BLOCK int,
    BLOCK_USER_CODE varchar(255),
    BLOCK_USER_NAME varchar(255),
    PRIMARY KEY (ID)
);;
-- PatientCollectEntity
CREATE TABLE IF NOT EXISTS PAT_PATIENT_COLLECT (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    TREE_ID varchar(255),
    REMARK varchar(255),
    CREATE_CODE varchar(255),
    CREATE_NAME varchar(255),
    CREATE_DATE datetime,
    ORG_CODE varchar(255),
    PRIMARY KEY (ID)
);;
-- PatientCollectTreeEntity
CREATE TABLE IF NOT EXISTS PAT_PATIENT_COLLECT_TREE (
    ID varchar(64) NOT NULL,
    PID varchar(255),
    PIDS varchar(255),
    NAME varchar(255),
    ORG_CODE varchar(255),
    CREATE_CODE varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- PatientSetEntity
CREATE TABLE IF NOT EXISTS QG_OPERA_PATIENT_SET (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    PATIENT_NAME varchar(255),
    PATIENT_SEX varchar(255),
    PATIENT_ADDRESS varchar(255),
    PATIENT_PHONE varchar(255),
    PATIENT_AGE int,
    PATIENT_ID_NUMBER varchar(255),
    PATIENT_BIRTHDAY datetime,
    DRAFT_OPERA varchar(255),
    OPERA_DATE varchar(255),
    OPERA_TIME varchar(255),
    GH_DOCTOR_CODE varchar(255),
    GH_DOCTOR_NAME varchar(255),
    COME_WAY varchar(255),
    OPERA_REASON varchar(255),
    CREATE_USER_NAME varchar(255),
    CREATE_DATE datetime,
    UPDATE_USER_NAME varchar(255),
    UPDATE_DATE datetime,
    REMARK varchar(255),
    WEEK_DAY varchar(255),
    MZ_NUMBER varchar(255),
    ZY_NUMBER varchar(255),
    JZ_NUMBER varchar(255),
    PRIMARY KEY (ID)
);;
-- QgPatientRemoveEntity
CREATE TABLE IF NOT EXISTS QG_PATIENT_REMOVE (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    ORG_CODE varchar(255),
    REMOVE_DATE varchar(255),
    CREATE_DATE datetime,
    CREATE_USER_CODE varchar(255),
    CREATE_USER_NAME varchar(255),
    PRIMARY KEY (ID)
);;
-- QgPatientWyReasonEntity
CREATE TABLE IF NOT EXISTS QG_PATIENT_WY_REASON (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    REASON varchar(255),
    CREATE_DATE varchar(255),
    CREATE_TIME datetime,
    CREATE_USER_CODE varchar(255),
    CREATE_USER_NAME varchar(255),
    PRIMARY KEY (ID)
);;
-- QgNumSourceEntity
CREATE TABLE IF NOT EXISTS QG_SS_NUM_SOURCE (
    ID varchar(64) NOT NULL,
    DOCTOR_CODE varchar(255),
    SERIAL_NO int,
    APPOINTMENT_DATE varchar(255),
    APPOINTMENT_TIME varchar(255),
    MOR_OR_AFT int,
    STATUS int,
    SOURCE_FLAG int,
    ORG_CODE varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- QgOperaEntity
CREATE TABLE IF NOT EXISTS QG_SS_OPERA (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    OU_OPERA varchar(255),
    OD_OPERA varchar(255),
    OS_OPERA varchar(255),
    MAIN_OPERA_EYE varchar(255),
    MAZUI varchar(255),
    MAIN_NUM_SOURCE_ID varchar(255),
    MAIN_DOCTOR_NAME varchar(255),
    MAIN_DOCTOR_CODE varchar(255),
    OPERA_TIME varchar(255),
    OPERA_DATE varchar(255),
    OPERA_ROOM varchar(255),
    OPERA_STATUS int,
    REMARK varchar(255),
    OPERA_NUMBER varchar(255),
    OPERA_DURATION varchar(255),
    MAZUI_HUIZHENG varchar(255),
    OU_QIE_KOU varchar(255),
    OD_QIE_KOU varchar(255),
    OS_QIE_KOU varchar(255),
    ORG_CODE varchar(255),
    OPERA_AMOUNT varchar(255),
    YJ_AMOUNT varchar(255),
    YH_TYPE varchar(255),
    IS_JY int,
    CHECK_NUMBER_SOURCE int,
    IS_MOR_OR_AFT int,
    OPERA_SORT_ID varchar(255),
    WEEKDAY varchar(255),
    CREATE_DATE datetime,
    OD_FINAL_OPERA varchar(255),
    OS_FINAL_OPERA varchar(255),
    OU_FINAL_OPERA varchar(255),
    FINAL_USER_CODE varchar(255),
    FINAL_USER_NAME varchar(255),
    FINAL_TIME datetime,
    PRIMARY KEY (ID)
);;
-- QgOperaSmsLogEntity
CREATE TABLE IF NOT EXISTS QG_SS_OPERA_SMS_LOG (
    ID varchar(64) NOT NULL,
    OPERA_ID varchar(255),
    PATIENT_ID varchar(255),
    PATIENT_PHONE varchar(255),
    SMS_CONTENT varchar(255),
    STATUS int,
    FAIL_MSG varchar(255),
    PRIMARY KEY (ID)
);;
-- QgOperaSortEntity
CREATE TABLE IF NOT EXISTS QG_SS_OPERA_SORT (
    ID varchar(255) NOT NULL,
    OPERA_ID varchar(255),
    DICT_OPERA_SORT_ID varchar(255),
    PRIMARY KEY (ID)
);;
-- QgOperaStatusLogEntity
CREATE TABLE IF NOT EXISTS QG_SS_OPERA_STATUS_LOG (
    ID varchar(64) NOT NULL,
    CREATOR varchar(255),
    CREATE_DATE datetime,
    OPERA_ID varchar(255),
    OPERA_STATUS int,
    CREATE_NAME varchar(255),
    PRIMARY KEY (ID)
);;
-- RegisterLczdEntity
CREATE TABLE IF NOT EXISTS REGISTER_LCZD (
    RIS_NO varchar(255),
    PATIENT_ID varchar(255),
    ZS varchar(255),
    JCMD varchar(255),
    XBS varchar(255),
    TZ varchar(255),
    TSBS varchar(255),
    CREATE_USER_CODE varchar(255),
    CREATE_USER_NAME varchar(255),
    CREATE_DATE datetime
);;
-- RisSubclassBzEntity
CREATE TABLE IF NOT EXISTS RIS_SUBCLASS_BZ (
    ID varchar(64) NOT NULL,
    EXAM_TYPE_CODE varchar(255),
    SUBCLASS_BZ varchar(255),
    CREATE_DATE datetime,
    SORT_INDEX int,
    PRIMARY KEY (ID)
);;
-- VisitEntity
CREATE TABLE IF NOT EXISTS SF_VISIT (
    ID varchar(64) NOT NULL,
    NAME varchar(255),
    CREATE_DATE datetime,
    VISIT_TYPE varchar(255),
    SMS_MESSAGE varchar(255),
    SMS_PERIOD int,
    AFTER_DAY int,
    AFTER_DAY_UNIT varchar(255),
    ORG_CODE varchar(255),
    PRIMARY KEY (ID)
);;
-- VisitPatientEntity
CREATE TABLE IF NOT EXISTS SF_VISIT_PATIENT (
    ID varchar(64) NOT NULL,
    VISIT_ID varchar(255),
    VISIT_NAME varchar(255),
    PATIENT_ID varchar(255),
    REMARK varchar(255),
    NEXT_VISIT_DATE varchar(255),
    SEND_MSG varchar(255),
    SEND_FLAG int,
    SEND_DATE datetime,
    VISIT_TYPE varchar(255),
    EMPLOYEE_ID varchar(255),
    EMPLOYEE_NAME varchar(255),
    SMS_PERIOD int,
    SMS_MESSAGE varchar(255),
    AFTER_DAY varchar(255),
    AFTER_DAY_UNIT varchar(255),
    ORG_CODE varchar(255),
    PRIMARY KEY (ID)
);;
-- VisitTargetEntity
CREATE TABLE IF NOT EXISTS SF_VISIT_TARGET (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    ZS varchar(255),
    ZD varchar(255),
    VA varchar(255),
    IOP varchar(255),
    OTHER varchar(255),
    ORG_CODE varchar(255),
    PRIMARY KEY (ID)
);;
-- SqwtsEntity
CREATE TABLE IF NOT EXISTS SQWTS_FILE (
    ID varchar(64) NOT NULL,
    PATIENT_ID_NUMBER varchar(255),
    UPLOAD_DATE varchar(255),
    SQWTS_FILE_PATH varchar(255),
    WTR_SFZ_FRONT_FILE_PATH varchar(255),
    WTR_SFZ_BACK_FILE_PATH varchar(255),
    BWTR_SFZ_FRONT_FILE_PATH varchar(255),
    BWTR_SFZ_BACK_FILE_PATH varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- SysDoctorEmpowerEntity
CREATE TABLE IF NOT EXISTS SYS_DOCTOR_EMPOWER (
    ID varchar(64) NOT NULL,
    EMPLOYEE_ID varchar(255),
    SQ_USER_NAME varchar(255),
    TO_USER varchar(255),
    TO_USER_NAME varchar(255),
    START_TIME datetime,
    END_TIME datetime,
    CREATE_NAME varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- SysDoctorEmpowerRecordEntity
CREATE TABLE IF NOT EXISTS SYS_DOCTOR_EMPOWER_RECORD (
    ID varchar(64) NOT NULL,
    EMPLOYEE_ID varchar(255),
    SQ_USER_NAME varchar(255),
    TO_USER varchar(255),
    TO_USER_NAME varchar(255),
    START_TIME datetime,
    END_TIME datetime,
    CREATE_NAME varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- SysExamKeyConfEntity
CREATE TABLE IF NOT EXISTS SYS_EXAM_KEY_CONF (
    ID varchar(64) NOT NULL,
    CREATOR varchar(255),
    CREATE_DATE datetime,
    CONF_KEY varchar(255),
    CONF_VALUE varchar(255),
    CONF_TYPE int,
    SORT_INDEX int,
    KEY_TYPE int,
    FZ_FLAG int,
    INSTRUCTION varchar(255),
    PRIMARY KEY (ID)
);;
-- SysKnowledgeEntity
CREATE TABLE IF NOT EXISTS SYS_KNOWLEDGE (
    ID varchar(64) NOT NULL,
    PID varchar(255),
    KNOW_NAME varchar(255),
    KNOW_CODE varchar(255),
    CREATE_USER_CODE varchar(255),
    CREATE_USER_NAME varchar(255),
    SORT_INDEX int,
    SYZ varchar(255),
    JJZ varchar(255),
    ZYSX varchar(255),
    CZFF varchar(255),
    KNOW_TYPE int,
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- SqlExecuteEntity
CREATE TABLE IF NOT EXISTS SYS_SQL_FILE (
    ID varchar(64) NOT NULL,
    FILE_NAME varchar(255),
    DECODE_FILE_PATH varchar(255),
    ENCODE_FILE_PATH varchar(255),
    UPLOAD_USER_CODE varchar(255),
    UPLOAD_USER_NAME varchar(255),
    EXECUTE_USER_CODE varchar(255),
    EXECUTE_USER_NAME varchar(255),
    EXECUTE_STATUS int,
    EXECUTE_DATE datetime,
    FAIL_MSG varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- ZeissDcmEntity
CREATE TABLE IF NOT EXISTS SYS_TO_ZEISS_DCM (
    ID varchar(255) NOT NULL,
    DCM_ZIP_PATH varchar(255),
    SEND_FLAG int,
    SEND_TIME datetime,
    PATIENT_ID varchar(255),
    EXAM_NO varchar(255),
    PRIMARY KEY (ID)
);;
-- ExamFilesTagEntity
CREATE TABLE IF NOT EXISTS TB_TAG_RELATION_EXAM_FILES (
    ID varchar(64) NOT NULL,
    REC_ID varchar(255),
    TAG_ID varchar(255),
    PRIMARY KEY (ID)
);;
-- ExamItemTagEntity
CREATE TABLE IF NOT EXISTS TB_TAG_RELATION_EXAM_ITEM (
    ID varchar(64) NOT NULL,
    RIS_NO varchar(255),
    TAG_ID varchar(255),
    EXAM_NO varchar(255),
    PRIMARY KEY (ID)
);;
-- PatientTagEntity
CREATE TABLE IF NOT EXISTS TB_TAG_RELATION_PATIENT (
    ID varchar(64) NOT NULL,
    PATIENT_ID varchar(255),
    TAG_ID varchar(255),
    PRIMARY KEY (ID)
);;
-- WxOpenIdEntity
CREATE TABLE IF NOT EXISTS WX_OPEN_ID (
    ID varchar(64) NOT NULL,
    CODE varchar(255),
    PATIENT_ID_NUMBER varchar(255),
    OPEN_ID varchar(255),
    CREATE_DATE datetime,
    PRIMARY KEY (ID)
);;
-- WxPushLogEntity
CREATE TABLE IF NOT EXISTS WX_PUSH_LOG (
    ID varchar(64) NOT NULL,
    PATIENT_ID_NUMBER varchar(255),
    WX_PARAM varchar(255),
    SEND_URL varchar(255),
    SEND_TYPE int,
    PUSH_DATE datetime,
    NAME varchar(255),
    XJ_NAME varchar(255),
    STATUS int,
    MESSAGE varchar(255),
    PRIMARY KEY (ID)
);;
-- XjEntity
CREATE TABLE IF NOT EXISTS XJ (
    ID varchar(64) NOT NULL,
    NODE varchar(255),
    TITLE varchar(255),
    XJ_NAME varchar(255),
    URL varchar(255),
    REMARK varchar(255),
    TYPE int,
    SORT_INDEX int,
    CREATE_DATE datetime,
    UPDATE_DATE datetime,
    PRIMARY KEY (ID)
);;
