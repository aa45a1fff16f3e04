-- System: users, roles, depts, organs, menus, configuration, templates, tokens, licences, logs.
CREATE TABLE IF NOT EXISTS SYS_USER (
    ID varchar(64) NOT NULL PRIMARY KEY,
    EMPLOYEE_ID varchar(64) NOT NULL,
    REAL_NAME varchar(100),
    PASSWORD varchar(256),
    GENDER varchar(8),
    EMAIL varchar(100),
    MOBILE varchar(32),
    STATUS int DEFAULT 1,
    SUPER_ADMIN int DEFAULT 0,
    PWD_ERROR_NUM int DEFAULT 0,
    SIGN_URL varchar(500),
    CREATOR varchar(64),
    CREATE_DATE datetime,
    UNIQUE KEY UK_SYS_USER_EMPLOYEE_ID (EMPLOYEE_ID)
);;
CREATE TABLE IF NOT EXISTS SYS_ROLE (
    ID varchar(64) NOT NULL PRIMARY KEY,
    NAME varchar(100),
    DEPT_CODE varchar(64),
    ORG_CODE varchar(64),
    DEFAULT_URL varchar(255),
    REMARK varchar(255),
    CREATOR varchar(64),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_ROLE_USER (
    ID varchar(64) NOT NULL PRIMARY KEY,
    USER_ID varchar(64),
    ROLE_ID varchar(64),
    IS_DEFAULT int DEFAULT 0,
    CREATOR varchar(64),
    CREATE_DATE datetime,
    KEY IDX_SYS_ROLE_USER_USER (USER_ID)
);;
CREATE TABLE IF NOT EXISTS SYS_ROLE_MENU (
    ID varchar(64) NOT NULL PRIMARY KEY,
    ROLE_ID varchar(64),
    MENU_ID varchar(64)
);;
CREATE TABLE IF NOT EXISTS SYS_ROLE_USER_AUTHORITY (
    ID varchar(64) NOT NULL PRIMARY KEY,
    USER_ID varchar(64),
    ROLE_ID varchar(64),
    ORG_CODE varchar(64),
    FLAG int DEFAULT 1,
    CREATOR varchar(64),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_DEPT (
    ID varchar(130) NOT NULL PRIMARY KEY,
    PID varchar(130),
    PIDS varchar(1000),
    NAME varchar(100),
    DEPT_CODE varchar(64),
    ORG_CODE varchar(64),
    SORT int,
    CREATOR varchar(64),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_ORGAN (
    ID varchar(64) NOT NULL PRIMARY KEY,
    ORG_CODE varchar(64) NOT NULL,
    ORG_NAME varchar(100),
    YT_CODE varchar(64),
    SORT_INDEX int,
    CREATE_DATE datetime,
    UNIQUE KEY UK_SYS_ORGAN_ORG_CODE (ORG_CODE)
);;
CREATE TABLE IF NOT EXISTS SYS_MENU (
    ID varchar(64) NOT NULL PRIMARY KEY,
    PID varchar(64),
    NAME varchar(100),
    URL varchar(255),
    TYPE int,
    SORT int,
    ICON varchar(100),
    PERMISSIONS varchar(500)
);;
CREATE TABLE IF NOT EXISTS SYS_MENU_CHILD (
    ID varchar(64) NOT NULL PRIMARY KEY,
    PID varchar(64),
    CODE varchar(64),
    SORT_INDEX int
);;
CREATE TABLE IF NOT EXISTS SYS_USER_DEPT_DATA_SCOPE (
    ID varchar(64) NOT NULL PRIMARY KEY,
    USER_ID varchar(64),
    DEPT_ID varchar(130),
    DEPT_CODE varchar(64),
    ORG_CODE varchar(64)
);;
CREATE TABLE IF NOT EXISTS SYS_USER_TOKEN (
    ID varchar(64) NOT NULL PRIMARY KEY,
    USER_ID varchar(64) NOT NULL,
    TOKEN varchar(100) NOT NULL,
    ROLE_ID varchar(64),
    EXPIRE_DATE datetime,
    UPDATE_DATE datetime,
    UNIQUE KEY UK_SYS_USER_TOKEN_USER (USER_ID),
    UNIQUE KEY UK_SYS_USER_TOKEN_TOKEN (TOKEN)
);;
CREATE TABLE IF NOT EXISTS SYS_SYSTEM_CONF (
    ID varchar(64) NOT NULL PRIMARY KEY,
    CONF_CODE varchar(32) NOT NULL,
    CONF_MSG varchar(1000),
    REMARK varchar(500),
    CREATE_DATE datetime,
    UNIQUE KEY UK_SYS_SYSTEM_CONF_CODE (CONF_CODE)
);;
CREATE TABLE IF NOT EXISTS SYS_TEMPLATE (
    ID varchar(64) NOT NULL PRIMARY KEY,
    PID varchar(64),
    TYPE int,
    IS_TITLE int,
    NAME varchar(200),
    CONTENT longtext,
    SORT_INDEX int,
    UPDATE_CODE varchar(64),
    UPDATE_NAME varchar(100),
    UPDATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_LICENSE (
    ID varchar(64) NOT NULL PRIMARY KEY,
    LICENSE_TYPE int,
    LICENSE_SIGN longtext,
    COMPUTER_CODE varchar(128)
);;
CREATE TABLE IF NOT EXISTS SYS_LOG_LOGIN_SUCCESS (
    ID varchar(64) NOT NULL PRIMARY KEY,
    OPERATION varchar(100),
    IP varchar(64),
    USER_AGENT varchar(500),
    REQUEST_PARAMS longtext,
    CREATOR varchar(64),
    CREATOR_NAME varchar(100),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_LOG_LOGIN_ERROR (
    ID varchar(64) NOT NULL PRIMARY KEY,
    OPERATION varchar(100),
    IP varchar(64),
    USER_AGENT varchar(500),
    REQUEST_PARAMS longtext,
    ERROR_MSG varchar(1000),
    CREATOR varchar(64),
    CREATOR_NAME varchar(100),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_LOG_EXCEPTION (
    ID varchar(64) NOT NULL PRIMARY KEY,
    REQUEST_URI varchar(255),
    REQUEST_METHOD varchar(16),
    REQUEST_PARAMS longtext,
    USER_AGENT varchar(500),
    IP varchar(64),
    ERROR_INFO longtext,
    CREATOR varchar(64),
    CREATOR_NAME varchar(100),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SYS_LOG_YT_ASYNC (
    ID varchar(64) NOT NULL PRIMARY KEY,
    DATA_TYPE varchar(64),
    SEND_DATA longtext,
    SEND_STATUS int,
    ERROR_MSG longtext,
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS OEIS_LOG.SYS_LOG_SUCCESS (
    ID varchar(64) NOT NULL PRIMARY KEY,
    MODULE varchar(100),
    OPERATION varchar(100),
    OPERATION_TYPE int,
    LOG_TYPE int,
    PATIENT_ID varchar(64),
    REQUEST_URI varchar(255),
    REQUEST_METHOD varchar(16),
    REQUEST_PARAMS longtext,
    REQUEST_TIME int,
    USER_AGENT varchar(500),
    IP varchar(64),
    STATUS int,
    CREATOR varchar(64),
    CREATOR_NAME varchar(100),
    CREATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS OEIS_LOG.SYS_LOG_ERROR (
    ID varchar(64) NOT NULL PRIMARY KEY,
    MODULE varchar(100),
    OPERATION varchar(100),
    OPERATION_TYPE int,
    LOG_TYPE int,
    PATIENT_ID varchar(64),
    REQUEST_URI varchar(255),
    REQUEST_METHOD varchar(16),
    REQUEST_PARAMS longtext,
    REQUEST_TIME int,
    USER_AGENT varchar(500),
    IP varchar(64),
    STATUS int,
    ERROR_INFO longtext,
    CREATOR varchar(64),
    CREATOR_NAME varchar(100),
    CREATE_DATE datetime
);;
-- getDoctorList: the source types (1 operation, 2 examination; comma-separated) a user is listed as a doctor for
ALTER TABLE SYS_USER ADD COLUMN IF NOT EXISTS DOCTOR_TYPE varchar(32);;
