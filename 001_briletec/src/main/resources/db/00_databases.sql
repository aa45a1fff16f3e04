-- Databases the code names besides the main one (OIS.xxx, OEIS_LOG.xxx). Statements end with ";;" (procedures hold ";").
CREATE DATABASE IF NOT EXISTS OIS DEFAULT CHARACTER SET utf8mb4;;
CREATE DATABASE IF NOT EXISTS OEIS_LOG DEFAULT CHARACTER SET utf8mb4;;
