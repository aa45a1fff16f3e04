/*
 * Archives a log file or folder into a password-protected AES ZIP, then deletes the archived .log
 * files. The path comes from the task params, and a blank value makes the run do nothing. The ZIP
 * is written to an archiveLog folder next to the given path and is named after the current date.
 * Afterwards every regular file under the path that ends in .log is deleted, except the names kept
 * in noDeleteFile. Exceptions are caught and printed rather than passed to the caller.
 */
package io.briletec.modules.job.task;

import io.briletec.common.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component("zipLogTask")
public class zipLogTask implements ITask {
    @Override
    public void run(String params){
        try {
            if(StringUtils.isBlank(params)){
                return;
            }
            List<String> noDeleteFile = new ArrayList<>();
            noDeleteFile.add("hm-oeis.err.log");
            noDeleteFile.add("hm-oeis.wrapper.log");
            noDeleteFile.add("hm-oeis.out.log");
            // 要加密的文件或文件夹路径
            File fileOrFolder = new File(params);

            // 生成的 ZIP 文件路径
            File outputZipFile = new File(fileOrFolder.getParent() + "/" + "archiveLog" + "/" + DateUtils.format(new Date()) + ".zip");
            // The archiveLog folder is created first so ZipFile can write there. For params
            // /app/logs, the archive lands at /app/archiveLog/<formatted date>.zip.
            if(!outputZipFile.getParentFile().exists()){
                outputZipFile.getParentFile().mkdirs();;
            }
            // 设置压缩密码
            char[] password = "ZIP_PASSWORD_PLACEHOLDER".toCharArray();

            ZipFile zipFile = new ZipFile(outputZipFile, password);

            // 设置 ZIP 文件参数
            ZipParameters parameters = new ZipParameters();
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.AES);

            // 添加文件或文件夹到加密的 ZIP 中
            if (fileOrFolder.isDirectory()) {
                // A folder is added with its contents and a single file is added on its own, both
                // under the same AES encryption parameters.
                zipFile.addFolder(fileOrFolder, parameters);
            } else {
                zipFile.addFile(fileOrFolder, parameters);
            }

            System.out.println("加密 ZIP 已创建！");

            // 删除该路径下的日志文件，保留noDeleteFile中的文件
            Path startPath = Paths.get(params);

            // The walk starts from the same params path and goes down into subfolders, so .log
            // files at any depth are deleted. When params names a single file, the walk yields
            // just that file.
            try (Stream<Path> stream = Files.walk(startPath)) {
                stream.filter(path -> !Files.isDirectory(path))
                        .filter(path -> !noDeleteFile.contains(path.getFileName().toString()))
                        .filter(path-> path.getFileName().toString().endsWith(".log"))
                        .forEach(path -> {
                            try {
                                // A failed delete is printed and the remaining files are still
                                // processed.
                                Files.delete(path);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
