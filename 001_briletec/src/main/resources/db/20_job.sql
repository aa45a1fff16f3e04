-- Scheduled jobs (rows loaded into Quartz at start) and their run log.
CREATE TABLE IF NOT EXISTS SCHEDULE_JOB (
    ID varchar(64) NOT NULL PRIMARY KEY,
    BEAN_NAME varchar(200),
    PARAMS varchar(2000),
    CRON_EXPRESSION varchar(100),
    STATUS int,
    REMARK varchar(255),
    CREATE_DATE datetime,
    UPDATE_DATE datetime
);;
CREATE TABLE IF NOT EXISTS SCHEDULE_JOB_LOG (
    ID varchar(64) NOT NULL PRIMARY KEY,
    JOB_ID varchar(64),
    BEAN_NAME varchar(200),
    PARAMS varchar(2000),
    STATUS int,
    ERROR longtext,
    TIMES int,
    CREATE_DATE datetime,
    KEY IDX_SCHEDULE_JOB_LOG_JOB (JOB_ID)
);;
