/*
 * Builds one zip of the exam files for a set of patients and returns its path relative to the
 * configured base directory. Rows from BatchDownloadDao are grouped by patient name, and each
 * group runs on the pooled executor as a DownLoadThread writing into its own subfolder of a
 * timestamped temp directory. A CountDownLatch holds the request until every group is done. The
 * temp directory is then zipped beside itself and deleted in all cases.
 */
package io.briletec.modules.batchdown.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.StopWatch;

import io.briletec.common.exception.RenException;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.ZipUtils;
import io.briletec.modules.batchdown.config.DownLoadThread;
import io.briletec.modules.batchdown.config.ExecutorConfig;
import io.briletec.modules.batchdown.dao.BatchDownloadDao;
import io.briletec.modules.batchdown.vo.PatientExamFilesVO;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BatchDownloadService {

    @Autowired
    private ExecutorConfig executorConfig;

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Autowired
    private BatchDownloadDao downloadDao;

    public String returnZipPath(List<String> patientIds) {
        List<PatientExamFilesVO> filesVO = downloadDao.getDownFileList(patientIds);
        // A null or empty result is rejected before any directory is created.
        if(!CollUtil.isNotEmpty(filesVO)) {
            throw new RenException("未查询到文件数据");
        }

        // The millisecond timestamp names both the temp folder and the zip, so calls made in
        // different milliseconds do not collide.
        String parentPath = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String todayStr = DateUtils.format(new Date());
        // Patients who share a name fall into one group, so their files land in the same
        // subfolder.
        Map<String, List<PatientExamFilesVO>> map = filesVO.stream()
                .collect(
                        Collectors.groupingBy(PatientExamFilesVO::getPatientName)
                );

        String zipPath = sysSystemConfService.getConfValue("100022","");
        // With base "/data", day "T" and timestamp "P", files go to /data/T/P/<name>/, the zip
        // becomes /data/T/P.zip, and "T/P.zip" is returned.
        String downTempFilePath = zipPath + "/" + todayStr + "/" + parentPath;
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        File file = new File(downTempFilePath);
        if(!file.exists()) {
            file.mkdirs();
        }

        try {
            Executor executor = executorConfig.asyncServiceExecutor();
            // There is one count per name group, so await only returns once every task has counted
            // down, even a task that failed; otherwise the request blocks.
            CountDownLatch countDownLatch = new CountDownLatch(map.size());

            //批量执行
            for(String key : map.keySet()) {
                List<PatientExamFilesVO> filesVOList = map.get(key);
                executor.execute(new DownLoadThread(countDownLatch, downTempFilePath + "/" + key + "/", filesVOList));
            }

            countDownLatch.await();

            // The elapsed time covers only the parallel download, not the zipping.
            stopWatch.stop();
            System.out.println("下载共耗时：" + stopWatch.getTotalTimeSeconds() + "秒");
            String zipName = parentPath + ".zip";

            // The zip is written outside the folder being compressed, so it does not include
            // itself and survives the cleanup in finally.
            ZipUtils.toZip(downTempFilePath, zipPath + "/" + todayStr + "/" + zipName, true);
            return todayStr + "/" + zipName;
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, and the temp folder is still
            // removed.
            throw new RuntimeException(e);
        } finally {
            try {
                // Cleanup runs on success and on failure. A delete error is only printed, so a
                // finished zip path is still returned.
                FileUtils.deleteDir(downTempFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
