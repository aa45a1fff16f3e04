/*
 * Copies one patient's exam files into a destination directory on a pool thread, then signals a
 * shared CountDownLatch. run creates destDir, and copyOne resolves each source path with joinPath,
 * sanitizes names with safeName and picks a free target name. Each file fails independently. The
 * latch is counted down in finally, so the waiting thread is released even when every copy fails.
 */
package io.briletec.modules.batchdown.config;

import io.briletec.modules.batchdown.vo.PatientExamFilesVO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 批量下载任务：把一个患者（同名分组）的检查文件复制到临时目录，
 * 每个检查一个子目录（检查项目_检查号），结束后计数减一
 */
public class DownLoadThread implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(DownLoadThread.class);

    /**
     * Shared with the submitting thread, which waits for one countDown per task.
     */
    private final CountDownLatch countDownLatch;

    /**
     * 目标目录（以 / 结尾）
     */
    private final String destDir;

    private final List<PatientExamFilesVO> filesList;

    public DownLoadThread(CountDownLatch countDownLatch, String destDir, List<PatientExamFilesVO> filesList) {
        this.countDownLatch = countDownLatch;
        this.destDir = destDir;
        this.filesList = filesList;
    }

    @Override
    public void run() {
        try {
            File dir = new File(destDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A null list still passes through the finally block and counts down.
            if (null == filesList) {
                return;
            }
            for (PatientExamFilesVO vo : filesList) {
                try {
                    copyOne(vo);
                } catch (Exception e) {
                    // 单个文件失败不影响其他文件
                    logger.error("批量下载复制文件失败，检查号：" + vo.getExamNo() + "，文件：" + vo.getFileName() + "，" + e.getMessage());
                }
            }
        } finally {
            // 必须计数减一，否则等待打包的请求线程会一直阻塞
            countDownLatch.countDown();
        }
    }

    private void copyOne(PatientExamFilesVO vo) throws IOException {
        if (StringUtils.isBlank(vo.getFileName())) {
            return;
        }
        // The source path is root/dir/name; for example root R, dir D and name f.pdf give
        // R/D/f.pdf. A blank root or dir part is left out.
        File source = new File(joinPath(vo.getFtpPath(), vo.getFilePath(), vo.getFileName()));
        if (!source.isFile()) {
            logger.warn("批量下载文件不存在：" + source.getPath());
            return;
        }
        // 每个检查一个子目录
        String examDirName = safeName(StringUtils.defaultString(vo.getExamineItem()))
                + (StringUtils.isNotBlank(vo.getExamNo()) ? "_" + safeName(vo.getExamNo()) : "");
        // examineItem OCT with examNo E01 gives subdirectory OCT_E01. A blank examNo drops the
        // suffix, and when both are blank the files go directly into destDir.
        File targetDir = StringUtils.isBlank(examDirName) ? new File(destDir) : new File(destDir, examDirName);
        // getName keeps only the last path segment of fileName before sanitizing, so a stored
        // value like x/a.pdf yields a.pdf.
        String fileName = safeName(new File(vo.getFileName()).getName());
        File target = new File(targetDir, fileName);
        // 同名文件加序号
        int index = 1;
        // An existing name gets a counter before its extension: a.pdf becomes a(1).pdf, then
        // a(2).pdf. A name without a dot just gets the counter appended.
        while (target.exists()) {
            String baseName = io.briletec.common.utils.FileUtils.getFileNameNoEx(fileName);
            String ext = fileName.contains(".") ? "." + io.briletec.common.utils.FileUtils.getExtensionName(fileName) : "";
            target = new File(targetDir, baseName + "(" + index + ")" + ext);
            index++;
        }
        // Commons IO copyFile creates the missing subdirectory and throws on failure; run logs
        // that failure for this one file.
        org.apache.commons.io.FileUtils.copyFile(source, target);
    }

    /**
     * 拼接根目录、相对目录和文件名
     */
    private static String joinPath(String root, String dir, String name) {
        StringBuilder path = new StringBuilder();
        if (StringUtils.isNotBlank(root)) {
            path.append(root).append("/");
        }
        if (StringUtils.isNotBlank(dir)) {
            path.append(dir).append("/");
        }
        path.append(name);
        return path.toString();
    }

    /**
     * 去掉文件名中不能用于目录/文件名的字符
     */
    private static String safeName(String name) {
        // Replaces \ / : * ? " < > | and every .. with underscores, then trims. The argument must
        // not be null, which is why callers pass checked or defaulted values.
        return name.replaceAll("[\\\\/:*?\"<>|]", "_").replace("..", "_").trim();
    }
}
