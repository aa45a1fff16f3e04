-- Patient education (XJ), follow-up plans (SF_VISIT*), power-of-attorney files (SQWTS_FILE): long texts, lookup
-- indexes, the follow-up records the worklist reads, and the procedure of the follow-up counts.

-- education items: the H5 page link and the keywords matched against the operation name (comma list)
ALTER TABLE XJ MODIFY COLUMN URL varchar(1000);;
ALTER TABLE XJ MODIFY COLUMN REMARK varchar(1000);;
ALTER TABLE XJ ADD INDEX IF NOT EXISTS IDX_XJ_NODE (NODE);;

-- follow-up plans and a patient's plan (one row per patient and organisation), the reminder text
ALTER TABLE SF_VISIT MODIFY COLUMN SMS_MESSAGE varchar(1000);;
-- plans are listed and paged by the time they were made: keep the milliseconds
ALTER TABLE SF_VISIT MODIFY COLUMN CREATE_DATE datetime(3);;
ALTER TABLE SF_VISIT_PATIENT MODIFY COLUMN SMS_MESSAGE varchar(1000);;
ALTER TABLE SF_VISIT_PATIENT MODIFY COLUMN REMARK varchar(1000);;
ALTER TABLE SF_VISIT_PATIENT ADD INDEX IF NOT EXISTS IDX_SF_VISIT_PATIENT_PID (PATIENT_ID, ORG_CODE);;
ALTER TABLE SF_VISIT_TARGET MODIFY COLUMN OTHER varchar(1000);;
ALTER TABLE SF_VISIT_TARGET ADD INDEX IF NOT EXISTS IDX_SF_VISIT_TARGET_PID (PATIENT_ID, ORG_CODE);;

-- follow-ups done (one row each, with the follow-up form and the sub-menu it was filled in); the worklist
-- (VisitPatientDao.sfList) and the counts read them
CREATE TABLE IF NOT EXISTS SF_VISIT_RECORD (ID varchar(64) NOT NULL PRIMARY KEY);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS PATIENT_ID varchar(64);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS ORG_CODE varchar(64);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS FORM_ID varchar(64);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS MENU_ID varchar(64);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS VISIT_TYPE varchar(64);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS VISIT_DATE datetime;;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS EMPLOYEE_ID varchar(64);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS EMPLOYEE_NAME varchar(100);;
ALTER TABLE SF_VISIT_RECORD ADD COLUMN IF NOT EXISTS CREATE_DATE datetime;;
ALTER TABLE SF_VISIT_RECORD ADD INDEX IF NOT EXISTS IDX_SF_VISIT_RECORD_PID (PATIENT_ID, ORG_CODE);;

-- follow-up counts (VisitPatientDao.sfCount) of one organisation: patients with a plan, of them by phone
-- (电话随访) and at the clinic (门诊随访), and the share of them followed up at least once, as text (50.00%)
CREATE OR REPLACE PROCEDURE PROC_SF_COUNT(IN P_ORG_CODE varchar(64), OUT P_TOTAL int, OUT P_DHSF_TOTAL int,
    OUT P_MZSF_TOTAL int, OUT P_SF_PERCENT varchar(16))
BEGIN
    DECLARE V_DONE int DEFAULT 0;
    SELECT COUNT(DISTINCT VP.PATIENT_ID),
           COUNT(DISTINCT IF(VP.VISIT_TYPE = '电话随访', VP.PATIENT_ID, NULL)),
           COUNT(DISTINCT IF(VP.VISIT_TYPE = '门诊随访', VP.PATIENT_ID, NULL)),
           COUNT(DISTINCT IF(EXISTS (SELECT 1 FROM SF_VISIT_RECORD R
                                     WHERE R.PATIENT_ID = VP.PATIENT_ID AND R.ORG_CODE = VP.ORG_CODE), VP.PATIENT_ID, NULL))
    INTO P_TOTAL, P_DHSF_TOTAL, P_MZSF_TOTAL, V_DONE
    FROM SF_VISIT_PATIENT VP
    WHERE VP.ORG_CODE = P_ORG_CODE;
    SET P_SF_PERCENT = CONCAT(IF(P_TOTAL = 0, '0.00', FORMAT(V_DONE * 100 / P_TOTAL, 2)), '%');
END;;

-- power-of-attorney files of a patient, listed newest first: keep the milliseconds
ALTER TABLE SQWTS_FILE MODIFY COLUMN CREATE_DATE datetime(3);;
ALTER TABLE SQWTS_FILE ADD INDEX IF NOT EXISTS IDX_SQWTS_FILE_ID_NUMBER (PATIENT_ID_NUMBER);;
