-- One-click transfer, published versions, data check, tags: what their SQL needs beyond the entity tables.

-- Data check (数据核查): saves one eye's data of a device into the table of its brand/model
-- (DICT_DATA_EXTRACT_CONF parent: DB_USER = this database, TABLE_NAME = P_TABLE_NAME).
-- P_DATA is a JSON object {column key: value}; the table and any missing column are added on first use
-- (DDL commits the open transaction, so it runs only when something is missing). One row per call.
CREATE OR REPLACE PROCEDURE OIS.P_DATA_EXTRACT_SAVE(IN P_TABLE_NAME varchar(64), IN P_DATA longtext)
BEGIN
    DECLARE V_TABLE varchar(200) DEFAULT CONCAT('`', REPLACE(P_TABLE_NAME, '`', '``'), '`');
    DECLARE V_KEYS longtext DEFAULT JSON_KEYS(P_DATA);
    DECLARE V_KEY varchar(64);
    DECLARE V_I int DEFAULT 0;
    IF NOT EXISTS (SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = P_TABLE_NAME) THEN
        SET @V_SQL = CONCAT('CREATE TABLE IF NOT EXISTS ', V_TABLE,
            ' (ID varchar(64) NOT NULL PRIMARY KEY, CREATE_DATE datetime(6), EYE_TYPE varchar(8), FILE_SOURCE_PATH varchar(500))');
        PREPARE V_STMT FROM @V_SQL;
        EXECUTE V_STMT;
        DEALLOCATE PREPARE V_STMT;
    END IF;
    SET @V_ID = REPLACE(UUID(), '-', '');
    SET @V_SQL = CONCAT('INSERT INTO ', V_TABLE, ' (ID, CREATE_DATE) VALUES (?, now(6))');
    PREPARE V_STMT FROM @V_SQL;
    EXECUTE V_STMT USING @V_ID;
    DEALLOCATE PREPARE V_STMT;
    WHILE V_I < IFNULL(JSON_LENGTH(V_KEYS), 0) DO
        SET V_KEY = JSON_UNQUOTE(JSON_EXTRACT(V_KEYS, CONCAT('$[', V_I, ']')));
        IF NOT EXISTS (SELECT 1 FROM information_schema.COLUMNS
                       WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = P_TABLE_NAME AND COLUMN_NAME = V_KEY) THEN
            SET @V_SQL = CONCAT('ALTER TABLE ', V_TABLE, ' ADD COLUMN IF NOT EXISTS `', REPLACE(V_KEY, '`', '``'), '` text');
            PREPARE V_STMT FROM @V_SQL;
            EXECUTE V_STMT;
            DEALLOCATE PREPARE V_STMT;
        END IF;
        SET @V_VALUE = JSON_VALUE(P_DATA, CONCAT('$."', REPLACE(V_KEY, '"', '\\"'), '"'));
        SET @V_SQL = CONCAT('UPDATE ', V_TABLE, ' SET `', REPLACE(V_KEY, '`', '``'), '` = ? WHERE ID = ?');
        PREPARE V_STMT FROM @V_SQL;
        EXECUTE V_STMT USING @V_VALUE, @V_ID;
        DEALLOCATE PREPARE V_STMT;
        SET V_I = V_I + 1;
    END WHILE;
END;;
