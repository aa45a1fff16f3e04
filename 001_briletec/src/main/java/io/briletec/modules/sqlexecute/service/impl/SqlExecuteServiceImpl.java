/*
 * Stores uploaded SQL files and runs them against the database, with one SqlExecuteEntity record
 * per upload. uploadFile saves the encoded upload, writes a decoded copy beside it in the
 * configured directory, and records both paths. executeSqlFile later reads that decoded copy,
 * splits it into statements with splitSql, and runs each one through JdbcTemplate inside one
 * manually managed transaction. The record's executeStatus links the two steps: a status above
 * zero refuses a run, 1 is stored on success and 2 on failure. page and getWrapper list records by
 * status and execution day.
 */
package io.briletec.modules.sqlexecute.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sqlexecute.dao.SqlExecuteDao;
import io.briletec.modules.sqlexecute.entity.SqlExecuteEntity;
import io.briletec.modules.sqlexecute.service.SqlExecuteService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.upload.entity.UploadEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.web.multipart.MultipartFile;

/**
 * 执行sql文件
 */
@Service
public class SqlExecuteServiceImpl extends BaseServiceImpl<SqlExecuteDao, SqlExecuteEntity> implements SqlExecuteService {
    private static final Logger log = LoggerFactory.getLogger(SqlExecuteServiceImpl.class);
    @Autowired
    private SysSystemConfService sysSystemConfService;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private PlatformTransactionManager platformTransactionManager;
    /**
     * Passed to getTransaction in executeSqlFile, which opens the transaction that every exit path
     * there commits or rolls back.
     */
    @Autowired
    private TransactionDefinition transactionDefinition;

    @Override
    public PageData<SqlExecuteEntity> page(Map<String, Object> params) {
        // create_date is passed as the default order field with false as the direction flag, and
        // the filters come from getWrapper.
        IPage<SqlExecuteEntity> page = baseDao.selectPage(
                getPage(params, "create_date", false),
                getWrapper(params)
        );

        return getPageData(page, SqlExecuteEntity.class);
    }

    private QueryWrapper<SqlExecuteEntity> getWrapper(Map<String, Object> params) {
        // executeStatus may arrive as a number or a string, so it is read with toString; a missing
        // key leaves that filter off.
        String executeStatus = params.get("executeStatus") == null ? null : params.get("executeStatus").toString();
        String executeDate = (String) params.get("executeDate");

        QueryWrapper<SqlExecuteEntity> wrapper = new QueryWrapper<>();
        // Each like clause is added only when its value is not blank, so an empty params map lists
        // every record.
        wrapper.like(StringUtils.isNotBlank(executeStatus), "EXECUTE_STATUS", executeStatus);
        // The execution date is formatted to text by TO_CHAR before matching, so a partial string
        // matches any execution date whose formatted text contains it.
        wrapper.like(StringUtils.isNotBlank(executeDate), "TO_CHAR(EXECUTE_DATE,'yyyy-MM-dd')", executeDate);
        return wrapper;
    }

    /**
     * 文件上传
     *
     * @param file
     */
    @Override
    public void uploadFile(MultipartFile file) throws IOException {
        //获取    ftp地址
        String ftpPath = sysSystemConfService.getConfValue("100007", null);
        //加密文件上传
        UploadEntity encodeEntity = FileUtils.upload(file, ftpPath, "sql_file");

        //获取文件，进行解密
        StringBuffer stringBuffer = new StringBuffer();

        // Reads back the encoded copy just stored, found by joining the configured directory and
        // the path returned by FileUtils.upload.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(ftpPath + "/" + encodeEntity.getFilePath())))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are dropped and the rest are joined with no line breaks, so the
                // decoder receives the content as one continuous string.
                if (StringUtils.isNotBlank(line)) {
                    stringBuffer.append(line);
                }
            }
        } catch (IOException e) {
            // A read failure is printed and not rethrown, so decoding proceeds with the text
            // gathered so far.
            e.printStackTrace();
        }

        // The decoded text is written as a new txt file in the same directory, and its path is the
        // one executeSqlFile later reads.
        UploadEntity decodeEntity = FileUtils.writeToFile(HutoolSm4Utils.decode(stringBuffer.toString()), ftpPath, "sql_file", null, "txt");

        // Records the uploader, the original file name and both stored paths; the execution fields
        // are filled in later by executeSqlFile.
        SqlExecuteEntity entity = new SqlExecuteEntity();
        entity.setCreateDate(new Date());
        entity.setUploadUserCode(SecurityUser.getEmployeeId());
        entity.setUploadUserName(SecurityUser.getUser().getRealName());
        entity.setEncodeFilePath(encodeEntity.getFilePath());
        entity.setFileName(file.getOriginalFilename());
        entity.setDecodeFilePath(decodeEntity.getFilePath());
        insert(entity);
    }


    /**
     * 执行sql文件
     *
     * @param id
     */
    @Override
    public void executeSqlFile(String id) {
        //开启事务操作
        TransactionStatus transactionStatus = platformTransactionManager.getTransaction(transactionDefinition);
        //查询execute_status
        SqlExecuteEntity entity = baseDao.selectById(id);
        // The transaction is already open, so every exit below, including the missing-record
        // branch, commits or rolls it back before throwing.
        if (null != entity) {
            // Executor and time are set up front so that every later status update, success or
            // failure, stores them.
            entity.setExecuteUserCode(SecurityUser.getEmployeeId());
            entity.setExecuteUserName(SecurityUser.getUser().getRealName());
            entity.setExecuteDate(new Date());

            // Any status above zero blocks a rerun, so a file stored with status 1 or 2 cannot be
            // run again through this method.
            if (entity.getExecuteStatus() > 0) {
                platformTransactionManager.rollback(transactionStatus);
                throw new RenException("该文件已经执行，无法再次执行");
            }
            //获取    ftp地址
            String ftpPath = sysSystemConfService.getConfValue("100007", null);

            //获取解密后的文件地址
            String filePath = ftpPath + "/" + entity.getDecodeFilePath();
            // The decoded copy written by uploadFile is required; if it is gone, the transaction
            // is rolled back and nothing is recorded.
            File file = new File(filePath);
            if (!file.exists()) {
                platformTransactionManager.rollback(transactionStatus);
                throw new RenException("执行的文件不存在，请联系管理员");
            }
            //文件内容
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                StringBuffer stringBuffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with newlines so that -- comments in splitSql end at the
                    // line break instead of swallowing the following statements.
                    stringBuffer = stringBuffer.append(line).append("\n");
                }
                // A file holding only whitespace or newlines counts as empty: status 2 and the
                // message are saved and committed before throwing, so the record keeps the
                // failure.
                if (!StringUtils.isNotBlank(stringBuffer)) {
                    //直接报错，不执行了
                    entity.setExecuteStatus(2);
                    entity.setFailMsg("文件内容为空");
                    updateById(entity);
                    platformTransactionManager.commit(transactionStatus);
                    throw new RenException("文件内容为空");
                }

                //根据文本分割符进行分割
                String[] strings = splitSql(stringBuffer.toString());

                // Statements run in file order; for example "a; b;" yields "a", " b" and a
                // trailing empty piece.
                if (null != strings && strings.length > 0) {
                    //通过jdbc执行操作
                    for (String sql : strings) {
                        try {
                            // Blank pieces, such as the text after a final semicolon, are skipped
                            // rather than sent to the database.
                            if (StringUtils.isNotBlank(sql)) {
                                jdbcTemplate.execute(sql);
                            }
                        } catch (Exception e) {
                            // At the first failing statement the transaction is rolled back, the
                            // failure status and message are saved, and the remaining statements
                            // are not run.
                            entity.setExecuteStatus(2);
                            platformTransactionManager.rollback(transactionStatus);
                            entity.setFailMsg("错误信息：" + e.getMessage());
                            updateById(entity);
                            throw new RenException("错误信息：" + e.getMessage());
                        }
                    }

                    //修改状态
                    entity.setExecuteStatus(1);
                    // Success is recorded only after every statement has run without error.
                    updateById(entity);
                    //事务提交
                    platformTransactionManager.commit(transactionStatus);

                } else {
                    entity.setExecuteStatus(2);
                    entity.setFailMsg("文件内容为空");
                    updateById(entity);
                    platformTransactionManager.commit(transactionStatus);
                    throw new RenException("文件内容为空");
                }
            } catch (IOException e) {
                // A read error after the file was opened is logged, stored as status 2, committed,
                // and then raised as a RenException.
                entity.setExecuteStatus(2);
                entity.setFailMsg("文件内容读取异常");
                log.error(e.getMessage());
                updateById(entity);
                platformTransactionManager.commit(transactionStatus);
                throw new RenException("文件内容读取异常");
            }
        } else {
            // No record exists for the id, so the transaction opened at the start is rolled back
            // and the caller is told to refresh.
            platformTransactionManager.rollback(transactionStatus);
            throw new RenException("记录不存在，请刷新页面");
        }
    }

    /**
     * 按分号分割sql，忽略引号和注释内的分号
     */
    private static String[] splitSql(String text) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        // quote holds the opening quote character while inside a literal and 0 otherwise; together
        // with the two comment flags it tracks which context the scanner is in.
        char quote = 0;
        boolean lineComment = false;
        boolean blockComment = false;
        // Example: "insert into t values('a;b'); -- c;\nselect 1" splits into "insert into t
        // values('a;b')" and " -- c;\nselect 1", with the semicolons in the literal and in the
        // comment kept.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // next is 0 at the last character, which makes every two-character check below fail
            // there.
            char next = i + 1 < text.length() ? text.charAt(i + 1) : 0;
            // Line comment text stays in the statement; the flag clears on the newline, which is
            // also appended.
            if (lineComment) {
                lineComment = c != '\n';
            } else if (blockComment) {
                // On the closing star and slash, both characters are appended and the index moves
                // past the slash.
                if (c == '*' && next == '/') {
                    blockComment = false;
                    current.append(c);
                    c = next;
                    i++;
                }
            } else if (quote != 0) {
                // A backslash copies itself and the following character, so an escaped quote does
                // not end the literal.
                if (c == '\\' && next != 0) {
                    current.append(c);
                    c = next;
                    i++;
                } else if (c == quote) {
                    quote = 0;
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == '-' && next == '-') {
                lineComment = true;
            } else if (c == '/' && next == '*') {
                blockComment = true;
                current.append(c);
                c = next;
                i++;
            } else if (c == ';') {
                parts.add(current.toString());
                current.setLength(0);
                continue;
            }
            current.append(c);
        }
        // The text after the last semicolon is always added, even when empty, so "select 1;" gives
        // two pieces, "select 1" and "".
        parts.add(current.toString());
        return parts.toArray(new String[0]);
    }
}
