-- Refractive surgery: number sources (slots), bookings, their status log and SMS log; the scheduled jobs' sequence
-- reset. Tables come from db/15_entities.sql; this adds defaults, text sizes and indexes. Safe to apply again;
-- statements end with ";;".

-- A booking saved without a date (saveNoYuYueOpera) carries no CREATE_DATE; the booking list filters on it.
ALTER TABLE QG_SS_OPERA MODIFY COLUMN CREATE_DATE datetime DEFAULT CURRENT_TIMESTAMP;;
ALTER TABLE QG_SS_OPERA MODIFY COLUMN REMARK varchar(1000);;
ALTER TABLE QG_SS_OPERA ADD INDEX IF NOT EXISTS IDX_QG_SS_OPERA_PATIENT (PATIENT_ID);;
ALTER TABLE QG_SS_OPERA ADD INDEX IF NOT EXISTS IDX_QG_SS_OPERA_DATE (OPERA_DATE);;
ALTER TABLE QG_SS_OPERA ADD INDEX IF NOT EXISTS IDX_QG_SS_OPERA_SOURCE (MAIN_NUM_SOURCE_ID);;
ALTER TABLE QG_SS_OPERA ADD INDEX IF NOT EXISTS IDX_QG_SS_OPERA_NUMBER (OPERA_NUMBER);;

-- Slots: one doctor's half-day of one kind (SOURCE_FLAG 1 surgery, 2 check) is read and renumbered together.
ALTER TABLE QG_SS_NUM_SOURCE ADD INDEX IF NOT EXISTS IDX_QG_SS_NUM_SOURCE_DAY (DOCTOR_CODE, APPOINTMENT_DATE, SOURCE_FLAG, MOR_OR_AFT);;
ALTER TABLE QG_SS_NUM_SOURCE ADD INDEX IF NOT EXISTS IDX_QG_SS_NUM_SOURCE_ORG (ORG_CODE, SOURCE_FLAG, APPOINTMENT_DATE);;

ALTER TABLE QG_SS_OPERA_STATUS_LOG ADD INDEX IF NOT EXISTS IDX_QG_SS_OPERA_STATUS_LOG_OPERA (OPERA_ID, OPERA_STATUS);;

ALTER TABLE QG_SS_OPERA_SMS_LOG MODIFY COLUMN SMS_CONTENT text;;
ALTER TABLE QG_SS_OPERA_SMS_LOG MODIFY COLUMN FAIL_MSG varchar(1000);;

-- ScheduleJobDao.resetSequence (ResetSequenceTask, daily at 00:00): the RIS number and the patient id are yyMMdd
-- followed by these sequences' next value, so each day's numbers start again at 1.
CREATE OR REPLACE PROCEDURE RESET_SEQUENCE()
BEGIN
    ALTER SEQUENCE OIS.SEQ_RIS_NO RESTART;
    ALTER SEQUENCE OIS.SEQ_PATIENT_ID RESTART;
END;;
