-- Shop database: every table and column that the program's SQL names.
-- Load it with: mysql -uroot -h127.0.0.1 -e "CREATE DATABASE IF NOT EXISTS posshop CHARACTER SET utf8mb4" && mysql -uroot -h127.0.0.1 posshop < src/main/resources/schema.sql
SET NAMES utf8mb4;

DROP TABLE IF EXISTS code, lotnumber, sale, namebusiness, valuetax, customerdisplay, opencashdrawer,
    stockcuation, pwd, userdefault, codecredit, codedebit, creditpay, debitpay, modifystock, saleorder;

CREATE TABLE code (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL,
    name VARCHAR(255),
    unit VARCHAR(50),
    pricesale DOUBLE DEFAULT 0,
    cost DOUBLE DEFAULT 0,
    total DOUBLE DEFAULT 0,
    become VARCHAR(20) DEFAULT 'NO',
    txtcomment VARCHAR(255) DEFAULT ''
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE lotnumber (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL,
    lotnumber VARCHAR(50) NOT NULL,
    dateexp VARCHAR(20),
    dateexpth VARCHAR(20),
    total DOUBLE DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE sale (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(20), dateeng VARCHAR(20),
    namebusiness VARCHAR(255), address VARCHAR(255), tel VARCHAR(50),
    que VARCHAR(20), code VARCHAR(50), name VARCHAR(255), unit VARCHAR(50),
    price DOUBLE, count DOUBLE, discounttbl DOUBLE, totaltbl DOUBLE, totalpost DOUBLE,
    tax DOUBLE, valuetax DOUBLE, discountall DOUBLE, total DOUBLE,
    namecustom VARCHAR(255), bill VARCHAR(50), comment VARCHAR(255), typebuy VARCHAR(50),
    codedebit VARCHAR(50), user VARCHAR(100), pay DOUBLE DEFAULT 0, moneychange DOUBLE DEFAULT 0,
    randcode VARCHAR(50), lotnumber VARCHAR(50), dateexp VARCHAR(20), paydebit VARCHAR(10),
    cost DOUBLE DEFAULT 0,
    INDEX (randcode)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE namebusiness (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    namebusiness VARCHAR(255), address VARCHAR(255), tel VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE valuetax (bid INT AUTO_INCREMENT PRIMARY KEY, valuetax DOUBLE DEFAULT 0) DEFAULT CHARSET=utf8mb4;
CREATE TABLE customerdisplay (bid INT AUTO_INCREMENT PRIMARY KEY, open VARCHAR(10) DEFAULT 'NO') DEFAULT CHARSET=utf8mb4;
CREATE TABLE opencashdrawer (bid INT AUTO_INCREMENT PRIMARY KEY, open VARCHAR(10) DEFAULT 'NO') DEFAULT CHARSET=utf8mb4;
CREATE TABLE stockcuation (bid INT AUTO_INCREMENT PRIMARY KEY, cuation VARCHAR(10) DEFAULT 'NO', count DOUBLE DEFAULT 0) DEFAULT CHARSET=utf8mb4;
-- The user now working (PagePWD.readUserDefault).
CREATE TABLE userdefault (bid INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100)) DEFAULT CHARSET=utf8mb4;

CREATE TABLE pwd (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100), pwd VARCHAR(100),
    pwd1 VARCHAR(10) DEFAULT 'NO', pwd2 VARCHAR(10) DEFAULT 'NO', pwd3 VARCHAR(10) DEFAULT 'NO',
    pwd4 VARCHAR(10) DEFAULT 'NO', pwd5 VARCHAR(10) DEFAULT 'NO', pwd6 VARCHAR(10) DEFAULT 'NO',
    pwd7 VARCHAR(10) DEFAULT 'NO', pwd8 VARCHAR(10) DEFAULT 'NO', pwd9 VARCHAR(10) DEFAULT 'NO',
    pwd10 VARCHAR(10) DEFAULT 'NO', pwd11 VARCHAR(10) DEFAULT 'NO', pwd12 VARCHAR(10) DEFAULT 'NO',
    pwd13 VARCHAR(10) DEFAULT 'NO', pwd14 VARCHAR(10) DEFAULT 'NO', pwd15 VARCHAR(10) DEFAULT 'NO'
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE codecredit (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL, name VARCHAR(255), address VARCHAR(255), tel VARCHAR(50),
    total DOUBLE DEFAULT 0, sale VARCHAR(10) DEFAULT 'NO', txtbecome VARCHAR(10) DEFAULT 'NO', user VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE codedebit (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL, name VARCHAR(255), address VARCHAR(255), tel VARCHAR(50),
    total DOUBLE DEFAULT 0, sale VARCHAR(10) DEFAULT 'NO', txtbecome VARCHAR(10) DEFAULT 'NO', user VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE creditpay (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(20), dateeng VARCHAR(20), code VARCHAR(50), name VARCHAR(255),
    address VARCHAR(255), tel VARCHAR(50), pay DOUBLE, total DOUBLE, user VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE debitpay (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(20), dateeng VARCHAR(20), code VARCHAR(50), name VARCHAR(255),
    randcode VARCHAR(50), pay DOUBLE, total DOUBLE, user VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE modifystock (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(20), dateeng VARCHAR(20), code VARCHAR(50), name VARCHAR(255), unit VARCHAR(50),
    become VARCHAR(50), plusmo VARCHAR(50), detailplusmo VARCHAR(255), limitmo VARCHAR(50),
    detaillimitmo VARCHAR(255), total VARCHAR(50), user VARCHAR(100)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE saleorder (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50), codecredit VARCHAR(50), chksale VARCHAR(10) DEFAULT 'NO'
) DEFAULT CHARSET=utf8mb4;

INSERT INTO valuetax (valuetax) VALUES (7);
INSERT INTO namebusiness (namebusiness, address, tel) VALUES ('ร้านค้า', '', '');
INSERT INTO customerdisplay (open) VALUES ('NO');
INSERT INTO opencashdrawer (open) VALUES ('NO');
INSERT INTO stockcuation (cuation, count) VALUES ('NO', 0);
INSERT INTO userdefault (name) VALUES ('admin');
