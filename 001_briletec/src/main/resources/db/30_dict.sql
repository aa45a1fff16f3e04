-- Dictionaries: exam addresses, ICD, surgery sort and parameters, standard names and their knowledge links, national EMR
-- standard data set, menu fields, sub-menu codes, review users, capture config, device exam items.
-- Their tables come from 15_entities.sql; this file adds what the SQL of these jobs needs beyond them.

-- The standard code is the key of a standard name: update, getInfo and batchDel address a row by it.
ALTER TABLE DICT_STANDARD_NAME ADD UNIQUE INDEX IF NOT EXISTS UK_DICT_STANDARD_NAME_CODE (STANDARD_CODE);;

-- ICD names, and the definitions of the national EMR data set, run past 255 characters.
ALTER TABLE DICT_ICD MODIFY COLUMN CNM varchar(1000);;
ALTER TABLE DICT_ICD MODIFY COLUMN ENM varchar(1000);;
ALTER TABLE DICT_STANDARD_DATASET MODIFY COLUMN DEFINE text;;

-- Names of the data set types (DICT_STANDARD_DATASET.DATASET_TYPE; an uploaded sheet's name is its type).
CREATE TABLE IF NOT EXISTS DICT_STANDARD_DATASET_TYPE (ID varchar(64) NOT NULL PRIMARY KEY);;
ALTER TABLE DICT_STANDARD_DATASET_TYPE ADD COLUMN IF NOT EXISTS DATASET_TYPE int;;
ALTER TABLE DICT_STANDARD_DATASET_TYPE ADD COLUMN IF NOT EXISTS DATASET_NAME varchar(255);;
INSERT IGNORE INTO DICT_STANDARD_DATASET_TYPE (ID, DATASET_TYPE, DATASET_NAME) VALUES ('1', 1, '患者基本信息');;
INSERT IGNORE INTO DICT_STANDARD_DATASET_TYPE (ID, DATASET_TYPE, DATASET_NAME) VALUES ('2', 2, '检查记录子集');;
