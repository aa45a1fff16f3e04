/*
 * Stores examination files against an exam number and keeps the exam item's report state in step
 * with them. Uploaded PDFs, captured images, videos and zipped DICOM archives are written to disk
 * under a configured root, recorded as rows through the DAO, and usually followed by
 * `registerItemService.finishExamItem` and a websocket push to the uploading device. Relieve and
 * relate calls detach or attach existing rows and then move the exam item's report status back or
 * forward. Second-report upload, verification and cancellation delegate status changes to DAO
 * stored-procedure calls keyed by form id. The remaining methods read file lists, group and page
 * them, or build the encrypted XML message pair for the DICOM conversion step.
 */
package io.briletec.modules.register.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.CustomizeEncryUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.ZipUtils;
import io.briletec.modules.register.dao.ExamFilesDao;
import io.briletec.modules.register.dto.PauseUploadCjFilesDTO;
import io.briletec.modules.register.dto.PauseUploadVideoFilesDTO;
import io.briletec.modules.register.dto.SaveExamFilesDTO;
import io.briletec.modules.register.dto.UploadCjFilesDTO;
import io.briletec.modules.register.entity.ExamFilesEntity;
import io.briletec.modules.register.entity.RegisterItemEntity;
import io.briletec.modules.register.param.GetCreateDcmXmlParam;
import io.briletec.modules.register.param.GetDataExtractPdfFileParam;
import io.briletec.modules.register.param.GetDevicePatientParam;
import io.briletec.modules.register.param.GetExamFileByExamNoPage;
import io.briletec.modules.register.param.GetExamNoParam;
import io.briletec.modules.register.param.RelateDcmFilesParam;
import io.briletec.modules.register.param.RelateExamFilesParam;
import io.briletec.modules.register.param.RelieveDcmParam;
import io.briletec.modules.register.param.RelieveParam;
import io.briletec.modules.register.param.UpdateExamStatusParam;
import io.briletec.modules.register.param.UploadDcmParam;
import io.briletec.modules.register.service.ExamFilesService;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.register.vo.CreateDcmXmlDeviceVO;
import io.briletec.modules.register.vo.CreateDcmXmlModalityVO;
import io.briletec.modules.register.vo.CreateDcmXmlPatientVO;
import io.briletec.modules.register.vo.DataExtractFileVO;
import io.briletec.modules.register.vo.DcmStudyVO;
import io.briletec.modules.register.vo.ExamFilesVO;
import io.briletec.modules.register.vo.GetExamNoVO;
import io.briletec.modules.register.vo.PatientInfoVO;
import io.briletec.modules.register.vo.ReturnCreateXmlVO;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.entity.SysOrganEntity;
import io.briletec.modules.sys.service.SysOrganService;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.upload.dto.ContentDTO;
import io.briletec.modules.upload.entity.UploadEntity;
import io.briletec.modules.upload.service.UploadService;
import io.briletec.modules.websocket.WebSocketServer;
import io.briletec.modules.websocket.data.MessageData;
import io.briletec.modules.zeissdcm.service.ZeissDcmService;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 检查文件业务实现类
 * </p>
 *
 */
@Service
public class ExamFilesServiceImpl extends BaseServiceImpl<ExamFilesDao, ExamFilesEntity> implements ExamFilesService {

    /**
     * Supplies exam item lookups, the modality of an exam and the status updates
     * (`finishExamItem`, `updateHandCancelReport`) that most write paths here end with.
     */
    @Autowired
    private RegisterItemService registerItemService;
    /**
     * Source of configuration values: key "100007" gives the storage root used by every disk write
     * below, and key "100038" gives the root that DICOM zips are unpacked under.
     */
    @Autowired
    private SysSystemConfService sysSystemConfService;
    /**
     * Used to push a `MessageData` to the uploading device's session after PDF and DICOM uploads,
     * keyed by device id.
     */
    @Autowired
    private WebSocketServer webSocketServer;
    /**
     * Stores captured images and videos for the pause-upload methods and returns the stored file's
     * directory and new name.
     */
    @Autowired
    private UploadService uploadService;
    /**
     * Looked up by org code only while building conversion XML, to fill the InstitutionName
     * attribute.
     */
    @Autowired
    private SysOrganService sysOrganService;
    /**
     * Receives the zipped DICOM copy in `uploadZeiss`, but only when `hospitalCode` matches the
     * code checked there.
     */
    @Autowired
    private ZeissDcmService zeissDcmService;
    /**
     * Read from the `hospitalCode` property; `uploadZeiss` compares it case-insensitively to
     * decide whether to forward archives at all.
     */
    @Value("${hospitalCode}")
    private String hospitalCode;

    /**
     * 描述：上传pdf检查文件
     *
     * @param params
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void uploadPdfExamFiles(SaveExamFilesDTO params) {
        // 查询是否开单检查项目
        RegisterItemEntity itemInfoVO = registerItemService.selectInfoByExamNo(params.getExamNo());

        // Storage root under key "100007"; the file is written beneath it in a per-device
        // subfolder "device_pdf/<deviceId>", which `resolveWithin` rejects if the device id would
        // climb out of "device_pdf".
        String ftpPath = sysSystemConfService.getConfValue("100007", null);
        // Decodes the Base64 body to a file using the lower-cased type as extension; a null result
        // means nothing was stored, and then no row is inserted but the status update and
        // websocket push below still run.
        UploadEntity uploadEntity = FileUtils.base64ToFile(params.getFileBase(), StringUtils.lowerCase(params.getFileType()), ftpPath, resolveWithin("device_pdf", params.getDeviceId()));

        // Only a stored file gets a row; fileNo is always "1" and fileSource "1" for this upload
        // path.
        if (null != uploadEntity) {
            ExamFilesEntity filesEntity = new ExamFilesEntity();
            filesEntity.setExamNo(params.getExamNo());
            filesEntity.setFileNo("1");
            filesEntity.setCreateTime(new Date());
            filesEntity.setFileType(StringUtils.upperCase(params.getFileType()));
            filesEntity.setHospitalOrgCode(params.getOrgCode());
            filesEntity.setUploadDevice(params.getDeviceId());
            filesEntity.setUploadTime(params.getFileCreateTime());
            filesEntity.setUploadUserId(SecurityUser.getEmployeeId());
            filesEntity.setUploadUserName(SecurityUser.getUser().getRealName());
            filesEntity.setFileSource("1");
            filesEntity.setRelateTime(new Date());
            // Source paths from Windows devices arrive with backslashes; normalising to "/" keeps
            // stored paths in one form, e.g. "C:\\exam\\a.pdf" becomes "C:/exam/a.pdf".
            if (StringUtils.isNotBlank(params.getFileSourcePath())) {
                filesEntity.setFileSourcePath(params.getFileSourcePath().replace("\\", "/"));
            }
            // 判断检查项目是否开单
            if (null != itemInfoVO && itemInfoVO.getPushFlag() == 1) {
                // An exam item with pushFlag 1 forces status 50 for any file type; the item was
                // read before the insert, so this reflects its state before this upload.
                filesEntity.setFileStatus(50);
            } else {
                // 判断文件类型，判断报告单=40、其他=50
                // 判断是哪一种格式文件，如果是PDF类型，放入报告单(files_status=40);
                if (StringUtils.upperCase(params.getFileType()).equals("PDF")) {
                    // Without that flag the type decides: "pdf" or "PDF" gives 40 (report sheet),
                    // while e.g. "jpg" gives 50. The upper-cased comparison makes the check
                    // case-insensitive.
                    filesEntity.setFileStatus(40);
                } else {
                    filesEntity.setFileStatus(50);
                }
            }
            // Directory and name are stored separately; readers join them with "/" as done for the
            // websocket payload below.
            filesEntity.setFilePath(uploadEntity.getFileDirPath());
            filesEntity.setFileName(uploadEntity.getFileName());
            // Insert happens inside the transaction, so a failure in `finishExamItem` later rolls
            // this row back as well.
            insert(filesEntity);
        }
        // 判断是否需要更新检查状态
        UpdateExamStatusParam examStatusParam = new UpdateExamStatusParam();
        // Status time is the device's file creation time rather than now, so the exam item records
        // when the file was produced.
        examStatusParam.setExamNo(params.getExamNo());
        examStatusParam.setDeptCode(params.getDeptCode());
        examStatusParam.setOrgCode(params.getOrgCode());
        examStatusParam.setUpdateStatusTime(params.getFileCreateTime());
        // Runs even when no file was stored; whether the item's status actually changes is decided
        // inside `finishExamItem`.
        registerItemService.finishExamItem(examStatusParam);

        // The message carries the exam item re-read after `finishExamItem`, so the device sees the
        // updated status; type 1 with customizeType 1 marks a PDF upload, while the DICOM path
        // sends customizeType 2.
        MessageData messageData = new MessageData();
        // Re-query instead of reusing `itemInfoVO`, which was read before the status update and
        // would be stale.
        RegisterItemEntity data = registerItemService.selectInfoByExamNo(params.getExamNo());
        // With no exam item found the message is still sent, with null data.
        if (null != data) {
            if (null != uploadEntity) {
                // Gives the device a full relative path by joining stored directory and file name,
                // e.g. "device_pdf/D01" + "/" + "x.pdf".
                data.setFilePath(uploadEntity.getFileDirPath() + "/" + uploadEntity.getFileName());
            }
            // A fresh `Date` built from the millis of the file creation time is attached as the
            // exam time; the file creation time must be non-null here.
            data.setExamTime(new Date(params.getFileCreateTime().getTime()));
            // fileType on the pushed item is set to "PDF" regardless of the uploaded type.
            data.setFileType("PDF");
        }
        messageData.setData(data);
        messageData.setType(1);
        messageData.setCustomizeType(1);
        // Delivered only to the session of the device that uploaded, identified by deviceId.
        webSocketServer.sendMessage(params.getDeviceId(), messageData);
    }

    /**
     * 描述：解除
     *
     * @param dto
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void relieve(RelieveParam dto) {
        // Marks all listed rows as relieved in one DAO call, stamping the current employee and
        // time; `updateHandCancelReport` then resets the exam's report status, and the transaction
        // makes both succeed or fail together.
        baseDao.relievePdf(dto.getRecIds(),
                SecurityUser.getEmployeeId(),
                SecurityUser.getUser().getRealName(),
                new Date());

        // 手动解除报告后更新报告状态为待报告
        registerItemService.updateHandCancelReport(dto.getExamNo());
    }

    /**
     * 描述：获取解除文件列表
     *
     * @param param
     * @return
     */
    @Override
    public List<ExamFilesVO> getRelieveExamFiles(Map<String, Object> param) {

        // Passes the raw parameter map straight to the mapper; which keys are honoured is decided
        // there.
        return baseDao.getRelieveExamFiles(param);
    }

    /**
     * 描述：关联
     *
     * @param dto
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void relateExamFiles(RelateExamFilesParam dto) {

        // Only the fields the DAO update needs are set: target row (recId), new exam number,
        // relating user and relate time.
        ExamFilesEntity examFilesEntity = new ExamFilesEntity();
        examFilesEntity.setExamNo(dto.getExamNo());
        examFilesEntity.setRecId(dto.getRecId());
        examFilesEntity.setUploadUserId(SecurityUser.getEmployeeId());
        examFilesEntity.setUploadUserName(SecurityUser.getUser().getRealName());
        examFilesEntity.setRelateTime(new Date());

        // Re-points an existing file row at the given exam number rather than inserting a new row.
        baseDao.relateExamFiles(examFilesEntity);

        // 关联的时候自动修改指定的报告状态为报告回传
        UpdateExamStatusParam updateExamStatusParam = new UpdateExamStatusParam();
        updateExamStatusParam.setExamNo(dto.getExamNo());
        updateExamStatusParam.setOrgCode(dto.getOrgCode());
        updateExamStatusParam.setDeptCode(dto.getDeptCode());
        // When the caller gives no file date, the status time falls back to now.
        updateExamStatusParam.setUpdateStatusTime(null == dto.getFileDate() ? new Date() : dto.getFileDate());
        // Moves the exam item toward report-returned; same transaction as the relate, so both roll
        // back together on failure.
        registerItemService.finishExamItem(updateExamStatusParam);
    }

    /**
     * 描述：获取本次检查的检查文件(pdf)
     *
     * @param examNo
     * @return
     */
    @Override
    public List<ExamFilesVO> getDeviceExamFileByExamNo(String examNo) {

        // Straight DAO passthrough; the filtering to this exam's device files is done in the
        // mapper.
        return baseDao.getDeviceExamFileByExamNo(examNo);
    }

    /**
     * 描述：提取图文报告(pdf)
     *
     * @param dto
     * @return
     */
    @Override
    public PageData<List<List<ExamFilesVO>>> getExamFileByExamNo(GetExamFileByExamNoPage dto) {
        //全部图文报告
        List<ExamFilesVO> list = baseDao.getExamFileByExamNo(dto.getExamNo(), dto.getFileType(), dto.getFileSource(), dto.getIsAllFlag(), dto.getFormId());

        // Builds one inner list per series so a page counts series groups, not individual files.
        List<List<ExamFilesVO>> resList = new ArrayList<>();
        //根据检查ID分组，即检查一条记录为一组
        Map<Integer, List<ExamFilesVO>> map = list.stream().collect(Collectors.groupingBy(ExamFilesVO::getSeriesId));
        //处理每个检查ID的检查信息，将每条记录中的按照fileNo(升序)、fileDate(降序)排序
        for (Integer key : map.keySet()) {
            // Copies the group into a new list before sorting in place.
            List<ExamFilesVO> tempList = map.get(key).stream().collect(Collectors.toList());
            // Inside a group, fileNo ascending then fileDate newest first, so the first element is
            // the lowest fileNo and, among ties, its latest file; the outer sort relies on that
            // first element. A null seriesId makes `groupingBy` throw.
            tempList.sort(Comparator.comparing(ExamFilesVO::getFileNo)
                    .thenComparing(ExamFilesVO::getFileDate, Comparator.reverseOrder()));
            resList.add(tempList);
        }

        // 检查时间进行排序(降序)
        if (CollUtil.isNotEmpty(resList) && resList.size() > 1) {
            // `groupingBy` yields groups in no defined order, so they are re-sorted here; with one
            // group there is nothing to sort.
            Collections.sort(resList, new Comparator<List<ExamFilesVO>>() {
                @Override
                public int compare(List<ExamFilesVO> o1, List<ExamFilesVO> o2) {
                    // Each group is non-empty by construction, so get(0) is safe; groups compare
                    // by their first element's fileDate.
                    Date time1 = o1.get(0).getFileDate();
                    Date time2 = o2.get(0).getFileDate();
                    // Arguments reversed to give newest group first; a null fileDate on a first
                    // element would throw here.
                    return time2.compareTo(time1);
                }
            });
        }

        //返回页面结果封装
        if (CollUtil.isEmpty(resList)) {
            // Empty result returns total 0 before page and limit are parsed.
            return new PageData(new ArrayList<>(), 0L);
        }
        // Page numbers are 1-based; page 1 starts at index 0.
        int page = Integer.valueOf(dto.getPage());
        int limit = Integer.valueOf(dto.getLimit());
        int total = resList.size();
        // Example: page 2, limit 10, total 15 gives fromIndex 10 and toIndex 20, clamped below to
        // 15, so groups 10 through 14 are returned with total 15.
        int fromIndex = (page - 1) * limit;
        int toIndex = page * limit;
        // Past the end, e.g. page 3 with limit 10 and total 15 (fromIndex 20), returns an empty
        // page but the real total; fromIndex equal to total passes and yields an empty sublist.
        if (fromIndex > total) {
            return new PageData(new ArrayList<>(), total);
        }
        // Clamps the last page so `subList` never runs past the list.
        if (toIndex > total) {
            toIndex = total;
        }
        // `subList` is a view over `resList`, returned without copying.
        List<List<ExamFilesVO>> result = resList.subList(fromIndex, toIndex);
        return new PageData(result, total);
    }

    /**
     * 描述：提取首页信息
     *
     * @param dto
     * @return
     */
    @Override
    public PatientInfoVO getDevicePatientInfo(GetDevicePatientParam dto) {

        // Only the patient id from the request is used for the lookup.
        return baseDao.getDevicePatientInfo(dto.getPatientId());
    }

    /**
     * 描述：上传影像文件
     *
     * @param dto
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void uploadDcmExamFiles(UploadDcmParam dto) throws IOException {
        // A blank exam number skips local storage entirely: the archive only goes to
        // `uploadZeiss`, which itself does nothing unless `hospitalCode` matches.
        if (StringUtils.isBlank(dto.getExamNo())) {
            // 上传蔡司服务器
            uploadZeiss(dto);
        } else {
            // uploadFlag 1 also forwards only, without local storage, status change or websocket
            // message.
            if (null != dto.getUploadFlag() && dto.getUploadFlag() == 1) {
                // 上传蔡司服务器
                uploadZeiss(dto);
            } else {
                // Local path: store the zip, unpack it into the modality/device/patient folder,
                // update exam status, notify the device, then forward the same upload.
                System.out.println("上传影像文件，开始转存");
                // Two roots: "100007" holds the stored zip, "100038" holds unpacked images; the
                // unzip joins the stored zip's relative path onto the first root.
                String ftpPath = sysSystemConfService.getConfValue("100007", null);
                String dcmFilePath = sysSystemConfService.getConfValue("100038", null);
                // 1、转存
                UploadEntity uploadEntity = FileUtils.multiToFile(dto.getZipFile(), ftpPath, resolveWithin("dcm_zip", dto.getDeviceId()));
                // A null return from `multiToFile` is not checked here; this line would then fail.
                System.out.println("上传影像文件，转存路径：" + uploadEntity.getFilePath());

                // 3、获取检查类型
                String modality = registerItemService.getModalityByExamNo(dto.getExamNo());
                // 影像目录（按检查类型/设备ID/病例ID）
                String dcmPath = FileUtils.getDcmFileDirPath(modality, dto.getDeviceId(), dto.getPatientId());

                // 2、解压到影像目录
                ZipUtils.unzipNoDir(ftpPath + "/" + uploadEntity.getFilePath(), resolveWithin(dcmFilePath, dcmPath));

                // 判断是否需要更新检查状态
                UpdateExamStatusParam examStatusParam = new UpdateExamStatusParam();
                // Same status update as the PDF path, timed by the device's file creation time.
                examStatusParam.setExamNo(dto.getExamNo());
                examStatusParam.setDeptCode(dto.getDeptCode());
                examStatusParam.setOrgCode(dto.getOrgCode());
                examStatusParam.setUpdateStatusTime(dto.getFileCreateTime());
                registerItemService.finishExamItem(examStatusParam);

                // 4、获取当前检查项目，发送websocket
                RegisterItemEntity itemInfoVO = registerItemService.selectInfoByExamNo(dto.getExamNo());
                // Exam item read after the status update so the pushed data reflects it;
                // customizeType 2 marks a DICOM upload.
                MessageData messageData = new MessageData();
                messageData.setData(itemInfoVO);
                messageData.setType(1);
                messageData.setCustomizeType(2);
                // Sent after unzip and status change, so the device is notified only once both
                // have succeeded.
                webSocketServer.sendMessage(dto.getDeviceId(), messageData);

                // 上传蔡司服务器
                uploadZeiss(dto);
            }
        }
    }

    // 上传蔡司服务器
    public void uploadZeiss(UploadDcmParam dto) throws IOException {
        // Only acts when `hospitalCode` equals "NJYK" ignoring case; on any other code the call
        // returns without storing or sending anything.
        System.out.println("上传蔡司服务器，开始文件转存");
        // 判断是否是蔡司服务器提交
        if (hospitalCode.equalsIgnoreCase("NJYK")) {
            // Stores its own copy of the zip under "zeiss_dcm_zip/<deviceId>", separate from the
            // "dcm_zip" copy made by the local path.
            String ftpPath = sysSystemConfService.getConfValue("100007", null);
            UploadEntity uploadEntity = FileUtils.multiToFile(dto.getZipFile(), ftpPath, resolveWithin("zeiss_dcm_zip", dto.getDeviceId()));
            System.out.println("上传蔡司服务器，文件转存地址：" + uploadEntity.getFilePath());
            // Hands the storage root, the stored relative path and the original request to
            // `zeissDcmService`, which does the transfer.
            zeissDcmService.sendZeiss(ftpPath, uploadEntity.getFilePath(), dto);
        }
    }

    // 拼接目录与子路径，子路径不得超出该目录
    private static String resolveWithin(String dir, String name) {
        // `String.valueOf` turns a null argument into the text "null", so a missing device id
        // yields e.g. "gather_img/null" instead of a NullPointerException.
        String dirText = String.valueOf(dir);
        String nameText = String.valueOf(name);
        // The containment check works on normalised absolute paths, resolved against the process
        // working directory.
        Path base = Paths.get(dirText).toAbsolutePath().normalize();
        // Example: dir "device_pdf", name "../conf" normalises outside the base and throws; name
        // "D01/a" stays inside and passes. An absolute name replaces the base on resolve and also
        // fails.
        if (!base.resolve(nameText).normalize().startsWith(base)) {
            throw new RenException("文件路径不合法");
        }
        // Returns the unnormalised relative text "dir/name", not the absolute path used for the
        // check; callers prepend their own root.
        return dirText + "/" + nameText;
    }

    /**
     * 描述：获取检查号，多条时取第一条
     *
     * @param dto
     * @return
     */
    @Override
    public GetExamNoVO getExamNo(GetExamNoParam dto) {

        // Matches by patient, exam date, org and device; several matches can come back.
        List<GetExamNoVO> examNos = baseDao.getExamNos(dto.getPatientId(), dto.getExamDate(), dto.getOrgCode(), dto.getDeviceId());

        if (CollUtil.isNotEmpty(examNos)) {

            // The first row wins, so which exam number is chosen depends on the mapper's ordering.
            return examNos.get(0);
        }
        // Null signals no exam for that patient, date, org and device.
        return null;
    }

    /**
     * 描述：删除文件
     *
     * @param recId
     */
    @Override
    public void deleteExamFiles(Integer recId) {
        // Deletion reuses the relieve DAO call on a one-element list, so the row is marked
        // relieved with user and time rather than removed, and unlike `relieve` the exam's report
        // status is not reset.
        List<Integer> list = new ArrayList<>();
        list.add(recId);
        baseDao.relievePdf(list, SecurityUser.getEmployeeId(), SecurityUser.getUser().getRealName(), new Date());
    }

    /**
     * Stores a Base64 captured image under "gather_img/<deviceId>" and records it with status 30
     * and fileSource "2"; a null store result throws RenException instead of inserting.
     */
    @Override
    public void pauseUploadCjFiles(PauseUploadCjFilesDTO dto) {
        ContentDTO contentDTO = new ContentDTO();
        contentDTO.setContent(dto.getContent());
        contentDTO.setPath(resolveWithin("gather_img", dto.getDeviceId()));
        UploadEntity uploadEntity = uploadService.baseToImage(contentDTO);
        if (null != uploadEntity) {
            ExamFilesEntity entity = new ExamFilesEntity();
            entity.setExamNo(dto.getExamNo());
            entity.setUploadUserName(SecurityUser.getUser().getRealName());
            // Uses the storage service's new file name, not the client's name, so the row points
            // at the file actually written.
            entity.setFileName(uploadEntity.getFileNewName());
            entity.setFilePath(uploadEntity.getFileDirPath());
            // 30 is the starting status for captured files; `uploadCjFiles` later moves selected
            // ones to 40 and `cancelUploadCjFiles` back to 30.
            entity.setFileStatus(30);
            entity.setHospitalOrgCode(dto.getOrgCode());
            entity.setFileSource("2");
            // Type is always recorded as "JPG" regardless of the decoded content.
            entity.setFileType("JPG");
            entity.setUploadUserId(SecurityUser.getEmployeeId());
            entity.setUploadTime(new Date());
            entity.setUploadDevice(dto.getDeviceId());
            entity.setFileNo("1");
            insert(entity);
        } else {
            throw new RenException("上传失败");
        }
    }

    /**
     * Same row as the Base64 variant but from a multipart file; storage goes through
     * `uploadFileWithPath` into "gather_img/<deviceId>", and a null result throws.
     */
    @Override
    public void pauseUploadCjMulti(MultipartFile file, String examNo, String deviceId, String orgCode) throws IOException {
        // Device id is checked by `resolveWithin` before any write, so a value climbing out of
        // "gather_img" throws first.
        UploadEntity uploadEntity = uploadService.uploadFileWithPath(file, resolveWithin("gather_img", deviceId));
        if (null != uploadEntity) {
            ExamFilesEntity entity = new ExamFilesEntity();
            entity.setExamNo(examNo);
            entity.setUploadUserName(SecurityUser.getUser().getRealName());
            entity.setFileName(uploadEntity.getFileNewName());
            entity.setFilePath(uploadEntity.getFileDirPath());
            entity.setFileStatus(30);
            entity.setHospitalOrgCode(orgCode);
            entity.setFileSource("2");
            // Recorded as "JPG" whatever the uploaded file's real type.
            entity.setFileType("JPG");
            entity.setUploadUserId(SecurityUser.getEmployeeId());
            entity.setUploadTime(new Date());
            entity.setUploadDevice(deviceId);
            entity.setFileNo("1");
            insert(entity);
        } else {
            throw new RenException("上传失败");
        }
    }

    /**
     * Video counterpart: stores under "gather_video/<deviceId>", records type "MP4" with status 30
     * and source "2", throws if storage returns null.
     */
    @Override
    public void pauseUploadVideoFiles(PauseUploadVideoFilesDTO dto) throws IOException {
        // IOException from storage propagates to the caller; no row is written in that case.
        UploadEntity uploadEntity = uploadService.uploadFileWithPath(dto.getFile(), resolveWithin("gather_video", dto.getDeviceId()));
        if (null != uploadEntity) {
            ExamFilesEntity entity = new ExamFilesEntity();
            entity.setExamNo(dto.getExamNo());
            entity.setUploadUserName(SecurityUser.getUser().getRealName());
            entity.setFileName(uploadEntity.getFileNewName());
            entity.setFilePath(uploadEntity.getFileDirPath());
            entity.setFileStatus(30);
            entity.setHospitalOrgCode(dto.getOrgCode());
            entity.setFileSource("2");
            entity.setFileType("MP4");
            entity.setUploadUserId(SecurityUser.getEmployeeId());
            entity.setUploadTime(new Date());
            entity.setUploadDevice(dto.getDeviceId());
            entity.setFileNo("1");
            insert(entity);
        } else {
            throw new RenException("上传失败");
        }
    }

    /**
     * 描述：画像上传
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<String> uploadCjFiles(UploadCjFilesDTO dto) {

        // Updates each id one at a time to status 40; all updates share one transaction, so a
        // failure on any id rolls back the earlier ones.
        for (Integer recId : dto.getFileIds()) {
            baseDao.uploadCjFiles(recId, 40);

        }

        // 查询本次上传的图片
        List<ExamFilesEntity> list = baseDao.selectList(new QueryWrapper<ExamFilesEntity>().in("rec_id", dto.getFileIds()));

        // Paths are rebuilt from the re-queried rows, so their order follows the select, not the
        // order of `fileIds`; ids with no row are simply missing.
        List<String> returnList = new ArrayList<>();
        for (ExamFilesEntity examFilesEntity : list) {

            // Each entry is "directory/name", e.g. "gather_img/D01" + "/" + "a.jpg".
            returnList.add(examFilesEntity.getFilePath() + "/" + examFilesEntity.getFileName());
        }

        return returnList;
    }

    /**
     * 描述：取消画像
     *
     * @param dto
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancelUploadCjFiles(UploadCjFilesDTO dto) {

        // Reverse of `uploadCjFiles`: puts each listed file back to status 30, one DAO call per id
        // inside one transaction.
        for (Integer recId : dto.getFileIds()) {
            baseDao.cancelUploadCjFiles(recId, 30);
        }
    }

    /**
     * 描述：上传二次报告文件
     *
     * @param filePath
     * @param fileName
     * @param examNo
     * @param deviceId
     * @param formId
     * @param pushFlag
     */
    @Override
    public void uploadSecondFiles(String orgCode, String deptCode, String filePath, String fileName, String examNo, String deviceId, String formId, Integer pushFlag) {

        // A null pushFlag or a blank exam number, path, name or form id returns without storing
        // anything. Otherwise the row is inserted or updated by form id, `callExamItemWcbg` runs,
        // and pushFlag 2 or below triggers `verifyReport` with isAuto 2, verifyFlag 20 and message
        // "自动审核"; e.g. pushFlag 3 leaves the report waiting for manual review.
        if (null == pushFlag) {
            return;
        }

        if (StringUtils.isBlank(examNo) || StringUtils.isBlank(filePath) || StringUtils.isBlank(fileName) || StringUtils.isBlank(formId)) {

            return;
        }
        // 保存检查文件
        Integer count = baseDao.selectCount(new QueryWrapper<ExamFilesEntity>().eq("FORM_ID", formId));
        // Form id is the key for second reports: zero rows means first upload and an insert, any
        // other count means every row with this form id is updated.
        if (count == 0) {
            ExamFilesEntity filesEntity = new ExamFilesEntity();
            // New second reports start at status 50 with fileSource "3" and type "PDF", and the
            // uploader is also recorded as report editor.
            filesEntity.setFileStatus(50);
            filesEntity.setHospitalOrgCode(orgCode);
            filesEntity.setFilePath(filePath);
            filesEntity.setFileName(fileName);
            filesEntity.setExamNo(examNo);
            filesEntity.setFormId(formId);
            filesEntity.setFileNo("1");
            filesEntity.setUploadDevice(deviceId);
            filesEntity.setUploadTime(new Date());
            filesEntity.setUploadUserName(SecurityUser.getUser().getRealName());
            filesEntity.setUploadUserId(SecurityUser.getEmployeeId());
            filesEntity.setFileSource("3");
            filesEntity.setFileType("PDF");
            filesEntity.setCreateTime(new Date());
            filesEntity.setEditReportTime(new Date());
            filesEntity.setEditReportUserCode(SecurityUser.getEmployeeId());
            filesEntity.setEditReportUserName(SecurityUser.getUser().getRealName());
            insert(filesEntity);

        } else {
            // The update entity sets only file location, uploader, form id and editor fields, so
            // exam number, status, source and type kept from the insert are not among the values
            // written.
            ExamFilesEntity filesEntity = new ExamFilesEntity();
            filesEntity.setFilePath(filePath);
            filesEntity.setFileName(fileName);
            filesEntity.setUploadDevice(deviceId);
            filesEntity.setUploadTime(new Date());
            filesEntity.setUploadUserName(SecurityUser.getUser().getRealName());
            filesEntity.setUploadUserId(SecurityUser.getEmployeeId());
            filesEntity.setFormId(formId);
            filesEntity.setEditReportTime(new Date());
            filesEntity.setEditReportUserCode(SecurityUser.getEmployeeId());
            filesEntity.setEditReportUserName(SecurityUser.getUser().getRealName());
            // Matches all rows carrying this form id.
            update(filesEntity, new QueryWrapper<ExamFilesEntity>().eq("FORM_ID", formId));
        }
        // 调用存储过程
        baseDao.callExamItemWcbg(formId, examNo, SecurityUser.getEmployeeId(), SecurityUser.getUser().getRealName(), deptCode, orgCode);

        // pushFlag<=2不需要审核
        if (null != pushFlag && pushFlag <= 2) {
            // 自动审核通过（2是自动审核）
            this.verifyReport(2, 20, formId, "自动审核", deptCode, orgCode);
        }
    }

    /**
     * 描述：删除二次报告
     *
     * @param formId
     * @param examNo
     * @param existCount
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByFormId(String formId, String examNo, int existCount) {
        // Removes rows by form id. existCount comes from the caller as the number of second
        // reports still remaining; only when it is 0 does `callExamItemDelForm` restore the exam
        // item's report state, so a wrong count leaves the item's state unchanged.
        baseDao.deleteByFormId(formId);

        // 没有剩余的二次报告时，恢复检查项目的报告状态
        if (existCount == 0) {
            // 调用存储过程
            baseDao.callExamItemDelForm(examNo);

        }
    }

    /**
     * 描述：审核报告
     * <p>
     * verifyFlag：20=报告通过
     * <p>
     * isAuto：1=人工审核，2=自动审核
     *
     * @param formId
     * @param verifyMsg
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void verifyReport(Integer isAuto, Integer verifyFlag, String formId, String verifyMsg, String deptCode, String orgCode) {
        // Looks up the second report by form id; if none exists the method does nothing, neither
        // recording a verifier nor calling the procedure.
        ExamFilesEntity dbEntity = baseDao.selectOne(new QueryWrapper<ExamFilesEntity>().eq("FORM_ID", formId));

        if (null != dbEntity) {

            // The verifier is the current security user, also for automatic verification started
            // from `uploadSecondFiles`.
            String reportUserCode = SecurityUser.getEmployeeId();
            String reportUserName = SecurityUser.getUser().getRealName();

            // 记录审核人、审核时间和审核意见
            ExamFilesEntity filesEntity = new ExamFilesEntity();
            // Update entity keyed by recId carries only the verify time, user and message.
            filesEntity.setRecId(dbEntity.getRecId());
            filesEntity.setVerifyReportTime(new Date());
            filesEntity.setVerifyReportUserCode(reportUserCode);
            filesEntity.setVerifyReportUserName(reportUserName);
            filesEntity.setVerifyMsg(verifyMsg);

            // Writes verifier details first, then hands the verify flag (20 means pass) and
            // message to the stored procedure, all in one transaction.
            baseDao.update(filesEntity, new QueryWrapper<ExamFilesEntity>().eq("REC_ID", dbEntity.getRecId()));
            // 调用存储过程
            baseDao.callExamItemShbg(formId, dbEntity.getExamNo(), reportUserCode, reportUserName, deptCode, orgCode, verifyMsg, verifyFlag);

        }
    }

    /**
     * 描述：取消审核
     *
     * @param formId
     */
    @Override
    public void cancelVerifyForm(String formId) {
        // Same lookup as `verifyReport`; the row supplies the exam number the cancel procedure
        // needs.
        ExamFilesEntity dbEntity = baseDao.selectOne(new QueryWrapper<ExamFilesEntity>().eq("FORM_ID", formId));

        // Missing form id means nothing to cancel, so the call is silently skipped.
        if (null != dbEntity) {
            // 调用存储过程（取消审核）
            baseDao.callExamItemQxShbg(formId, dbEntity.getExamNo());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCjFiles(UploadCjFilesDTO dto) {
        // Passes the whole id list to one DAO call; what happens to the rows is decided in the
        // mapper.
        baseDao.deleteCjFiles(dto.getFileIds());
    }

    /**
     * 描述：获取创建xml报文
     *
     * @param dto
     * @return
     */
    @Override
    public ReturnCreateXmlVO getCreateDcmXml(GetCreateDcmXmlParam dto) {

        // Normalises laterality in place on the request so the XML builders read only "R", "L",
        // "B" or "", and blank input becomes "".
        if (StringUtils.isNotBlank(dto.getLaterality())) {
            // Right side wins first: any value containing "D" after upper-casing, e.g. "OD", or
            // exactly "R" or "右". A value holding both D and S maps to "R" because this branch is
            // tested first.
            if (StringUtils.upperCase(dto.getLaterality()).contains("D") || dto.getLaterality().equalsIgnoreCase("R") || dto.getLaterality().equalsIgnoreCase("右")) {
                dto.setLaterality("R");
            } else if (StringUtils.upperCase(dto.getLaterality()).contains("S") || dto.getLaterality().equalsIgnoreCase("L") || dto.getLaterality().equalsIgnoreCase("左")) {
                // Left side: a value containing "S", e.g. "OS", or exactly "L" or "左". Matching on
                // 右 and 左 is exact, so "右眼" contains neither D nor S and falls through to "".
                dto.setLaterality("L");
            } else if (StringUtils.upperCase(dto.getLaterality()).equalsIgnoreCase("B") || dto.getLaterality().equalsIgnoreCase("双")) {
                // Both eyes only for exactly "B" (any case) or "双"; e.g. "OU" matches no branch
                // and becomes "".
                dto.setLaterality("B");
            } else {
                dto.setLaterality("");
            }
        } else {
            // Blank laterality becomes "", so the builders apply their own defaults (PDF and
            // intraocular-pressure use "B", image uses "").
            dto.setLaterality("");
        }
        // 图像(PDF to DCM)
        if (dto.getConvertType() == 2000) {
            // convertType picks the builder: 2000 PDF, 1000 JPG/JPEG, 3020 intraocular-pressure
            // data, matching each builder's DICOMType attribute.
            return this.createPdf2DcmXml(dto);

            // 图像(JPG/JPEG to DCM)
        } else if (dto.getConvertType() == 1000) {
            return this.createJpg2DcmXml(dto);

            // 眼压数据(to DCM)
        } else if (dto.getConvertType() == 3020) {
            return this.createYy2DcmXml(dto);

        }
        // Any other convertType returns null with no XML built.
        return null;
    }

    // 【图像(PDF to DCM)】创建xml
    private ReturnCreateXmlVO createPdf2DcmXml(GetCreateDcmXmlParam dto) {
        // StudyID is the eight-digit current date plus a three-digit random number;
        // nextInt(900)+100 ranges from 100 to 999, so the suffix is always three digits and the id
        // 11 characters.
        Random random = new Random();
        int number = random.nextInt(900) + 100;
        String StudyID = DateUtils.format(new Date(), "yyyyMMdd") + number;

        //生成唯一 SOPInstanceUID
        Long currentTimestamp = new Date().getTime();

        // The three UIDs share one date and one millisecond timestamp and differ only in their own
        // random three-digit part and fixed suffix.
        String sopInstanceUid = "1.2.276.0.75.2.6.50." + DateUtils.format(new Date(), "yyyyMMdd") + "." + currentTimestamp + "." + (random.nextInt(900) + 100) + ".47923.400001";

        String studyInstanceUid = "1.2.276.0.75.2.6.50." + DateUtils.format(new Date(), "yyyyMMdd") + "." + currentTimestamp + "." + (random.nextInt(900) + 100) + ".47922.21";

        String seriesInstanceUid = "1.2.276.0.75.2.6.50." + DateUtils.format(new Date(), "yyyyMMdd") + "." + currentTimestamp + "." + (random.nextInt(900) + 100) + ".47923.31";

        // 检查信息
        CreateDcmXmlModalityVO modalityVO = new CreateDcmXmlModalityVO();
        // With a blank exam number the empty VO is kept, and a null DAO result is replaced below,
        // so later getters never run on null.
        if (StringUtils.isNotBlank(dto.getExamNo())) {
            modalityVO = baseDao.getCreateDcmXmlParam(dto.getExamNo());
        }
        if (null == modalityVO) {
            modalityVO = new CreateDcmXmlModalityVO();
        }
        // 患者信息
        CreateDcmXmlPatientVO patientVO = baseDao.getCreateDcmXmlPatientParam(dto.getPatientId(), dto.getOrgCode());
        // Same fallback for patient, organisation and device: a missing record becomes an empty
        // object, and every attribute drawn from it is written as "".
        if (null == patientVO) {
            patientVO = new CreateDcmXmlPatientVO();
        }
        // 医院信息
        SysOrganEntity organEntity = sysOrganService.getOrganByCode(dto.getOrgCode());
        if (null == organEntity) {
            organEntity = new SysOrganEntity();
        }
        // 患者性别格式：M、O、F
        if (StringUtils.isBlank(patientVO.getPatientSex())) {
            // Sex is reduced to "M", "F" or "O": blank becomes "O"; a value containing 男 or
            // exactly "M" becomes "M"; containing 女 or exactly "F" becomes "F"; e.g. "male"
            // matches neither and becomes "O".
            patientVO.setPatientSex("O");
        } else if (patientVO.getPatientSex().contains("男") || patientVO.getPatientSex().equalsIgnoreCase("M")) {
            patientVO.setPatientSex("M");
        } else if (patientVO.getPatientSex().contains("女") || patientVO.getPatientSex().equalsIgnoreCase("F")) {
            patientVO.setPatientSex("F");
        } else {
            patientVO.setPatientSex("O");
        }
        // 设备信息
        CreateDcmXmlDeviceVO deviceVO = baseDao.getCreateDcmXmlDevice(dto.getDeviceId());
        if (null == deviceVO) {
            deviceVO = new CreateDcmXmlDeviceVO();
        }

        // 返回xml数据
        ReturnCreateXmlVO vo = new ReturnCreateXmlVO();
        // P1 carries patient, study, series and image attributes; P2 names the input and output
        // files and sets TaskID to P1's length. Because P2 is built while P1 is still plain text,
        // TaskID is the unencrypted length. Empty fields fall back to "", SeriesNumber to "1",
        // Laterality to "B" and PdfDocTitle to "检查"; only the P2 file names go through
        // `escapeXmlAttr`.
        vo.setConvertType(dto.getConvertType());
        // 患者、检查、序列、图像信息
        vo.setP1("<XML><ODSP>" +
                "<EXEPIN DICOMType=\"2000\">" +
                "<Patient PatientID=\"" + (StringUtils.isNotBlank(patientVO.getPatientId()) ? patientVO.getPatientId() : "") + "\"" +
                " PatientName=\"" + (StringUtils.isNotBlank(patientVO.getPatientName()) ? patientVO.getPatientName() : "") + "\"" +
                " PatientSex=\"" + (StringUtils.isNotBlank(patientVO.getPatientSex()) ? patientVO.getPatientSex() : "") + "\"" +
                " PatientDOB=\"" + (null != patientVO.getPatientBirthday() ? DateUtils.format(patientVO.getPatientBirthday(), "yyyyMMdd") : "") + "\"" +
                " PatientIssuerID=\"\">" +
                "</Patient>" +
                "<Study" +
                " AccessionNumber=\"" + (StringUtils.isNotBlank(dto.getExamNo()) ? dto.getExamNo() : "") + "\"" +
                " StudyDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " StudyTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " StudyID=\"" + StudyID + "\"" +
                " SOPClassUID=\"1.2.840.10008.5.1.4.1.1.104.1\"" +
                " StudyInstanceUID=\"" + studyInstanceUid + "\"" +
                " StudyDescription=\"" + (StringUtils.isNotBlank(deviceVO.getExamTypeNameEn()) ? deviceVO.getExamTypeNameEn() : "") + "\"" +
                " UploadDevice=\"" + (StringUtils.isNotBlank(dto.getDeviceId()) ? dto.getDeviceId() : "") + "\"" +
                " HospitalOrgCode=\"" + (StringUtils.isNotBlank(dto.getOrgCode()) ? dto.getOrgCode() : "") + "\"" +
                " ReferringPhysicianCode=\"" + SecurityUser.getEmployeeId() + "\"" +
                " ReferringPhysicianName=\"" + SecurityUser.getUser().getRealName() + "\">" +
                "</Study>" +
                "<Series" +
                " CreatorVersionUID=\"#NULL#\"" +
                " SoftwareVersions=\"#NULL#\"" +
                " SeriesDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " SeriesTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " SeriesNumber=\"" + (StringUtils.isNotBlank(dto.getIndexData()) ? dto.getIndexData() : "1") + "\"" +
                " Manufacturer=\"" + (StringUtils.isNotBlank(deviceVO.getBrand()) ? deviceVO.getBrand() : "") + "\"" +
                " Modality=\"" + (StringUtils.isNotBlank(modalityVO.getExamModality()) ? modalityVO.getExamModality() : "") + "\"" +
                " ModelName=\"" + (StringUtils.isNotBlank(deviceVO.getModel()) ? deviceVO.getModel() : "") + "\"" +
                " InstitutionName=\"" + (StringUtils.isNotBlank(organEntity.getOrgName()) ? organEntity.getOrgName() : "") + "\"" +
                " SeriesDescription=\"" + (StringUtils.isNotBlank(modalityVO.getExamineItem()) ? modalityVO.getExamineItem() : "") + "\"" +
                " SeriesInstanceUID=\"" + seriesInstanceUid + "\">" +
                "</Series>" +
                "<Image" +
                " BurnedInAnnotation = \"#NULL#\"" +
                " ImageDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " ImageTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " ImageLaterality = \"#NULL#\"" +
                " ImageType=\"#NULL#\"" +
                " InstanceNumber=\"1\"" +
                " Laterality=\"" + (StringUtils.isNotBlank(dto.getLaterality()) ? dto.getLaterality() : "B") + "\"" +
                " SOPInstanceUID=\"" + sopInstanceUid + "\"" +
                " PdfDocTitle=\"" + (StringUtils.isNotBlank(modalityVO.getExamineItem()) ? modalityVO.getExamineItem() : "检查") + "\">" +
                "</Image>" +
                "</EXEPIN>" +
                "</ODSP>" +
                "</XML>");
        // 输入输出文件
        vo.setP2("<XML><ODSP>" +
                "<EXESIN ReportFile=\"" + (StringUtils.isNotBlank(dto.getFileNameIn()) ? escapeXmlAttr(dto.getFileNameIn()) : "") + "\"" +
                " OutputFile=\"" + (StringUtils.isNotBlank(dto.getDcmFileNameOut()) ? escapeXmlAttr(dto.getDcmFileNameOut()) : "") + "\"" +
                " TaskID=\"" + vo.getP1().length() + "\"" +
                " Type=\"0\"/>" +
                "</ODSP>" +
                "</XML>");

        // Both strings are printed here, before `encrypXML` replaces them.
        System.out.println("P1：" + vo.getP1());
        System.out.println("P2：" + vo.getP2());

        // 文档（加密）
        vo.setP1(CustomizeEncryUtils.encrypXML(vo.getP1()));
        // 文档处理对象（加密）
        vo.setP2(CustomizeEncryUtils.encrypXML(vo.getP2()));

        // P1 and P2 are returned as `CustomizeEncryUtils.encrypXML` output, each replaced in place
        // after P2 was built from the plain P1.
        return vo;
    }

    // XML属性值转义
    private static String escapeXmlAttr(String value) {
        // Ampersand is replaced first so the entities added later are not escaped again: `a"b&c`
        // becomes `a&quot;b&amp;c`, whereas replacing & last would turn "&lt;" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    // 【图像(JPG/JPEG to DCM)】创建xml
    private ReturnCreateXmlVO createJpg2DcmXml(GetCreateDcmXmlParam dto) {
        // Same StudyID and UID scheme as the PDF builder, with different fixed suffixes and a
        // different SOPClassUID below.
        Random random = new Random();
        int number = random.nextInt(900) + 100;
        String StudyID = DateUtils.format(new Date(), "yyyyMMdd") + number;

        //生成唯一 SOPInstanceUID
        Long currentTimestamp = new Date().getTime();
        String sopInstanceUid = "1.2.276.0.75.2.6.50." + DateUtils.format(new Date(), "yyyyMMdd") + "." + currentTimestamp + "." + (random.nextInt(900) + 100) + ".47914.400001";

        String studyInstanceUid = "1.2.276.0.75.2.6.50." + DateUtils.format(new Date(), "yyyyMMdd") + "." + currentTimestamp + "." + (random.nextInt(900) + 100) + ".47912.21";

        String seriesInstanceUid = "1.2.276.0.75.2.6.50." + DateUtils.format(new Date(), "yyyyMMdd") + "." + currentTimestamp + "." + (random.nextInt(900) + 100) + ".47913.31";

        // 检查信息
        CreateDcmXmlModalityVO modalityVO = new CreateDcmXmlModalityVO();
        // Missing exam, patient, organisation or device data falls back to empty objects exactly
        // as in the PDF builder.
        if (StringUtils.isNotBlank(dto.getExamNo())) {
            modalityVO = baseDao.getCreateDcmXmlParam(dto.getExamNo());
        }
        if (null == modalityVO) {
            modalityVO = new CreateDcmXmlModalityVO();
        }
        // 患者信息
        CreateDcmXmlPatientVO patientVO = baseDao.getCreateDcmXmlPatientParam(dto.getPatientId(), dto.getOrgCode());
        if (null == patientVO) {
            patientVO = new CreateDcmXmlPatientVO();
        }
        // 医院信息
        SysOrganEntity organEntity = sysOrganService.getOrganByCode(dto.getOrgCode());
        if (null == organEntity) {
            organEntity = new SysOrganEntity();
        }
        // 患者性别格式：M、O、F
        if (StringUtils.isBlank(patientVO.getPatientSex())) {
            patientVO.setPatientSex("O");
        } else if (patientVO.getPatientSex().contains("男") || patientVO.getPatientSex().equalsIgnoreCase("M")) {
            patientVO.setPatientSex("M");
        } else if (patientVO.getPatientSex().contains("女") || patientVO.getPatientSex().equalsIgnoreCase("F")) {
            patientVO.setPatientSex("F");
        } else {
            patientVO.setPatientSex("O");
        }
        // 设备信息
        CreateDcmXmlDeviceVO deviceVO = baseDao.getCreateDcmXmlDevice(dto.getDeviceId());
        if (null == deviceVO) {
            deviceVO = new CreateDcmXmlDeviceVO();
        }

        // 返回xml数据
        ReturnCreateXmlVO vo = new ReturnCreateXmlVO();
        // Differs from the PDF XML in DICOMType 1000, ImageType built from
        // "DERIVED\\SECONDARY\\OPHTHALMIC\\" plus the standard English exam name when present,
        // Laterality defaulting to "" and no PdfDocTitle. P2 names the input as ESFileName instead
        // of ReportFile, and its file names are written without escaping; TaskID again is P1's
        // plain-text length.
        vo.setConvertType(dto.getConvertType());
        // 患者、检查、序列、图像信息
        vo.setP1("<XML><ODSP>" +
                "<EXEPIN DICOMType=\"1000\">" +
                "<Patient PatientID=\"" + (StringUtils.isNotBlank(patientVO.getPatientId()) ? patientVO.getPatientId() : "") + "\"" +
                " PatientName=\"" + (StringUtils.isNotBlank(patientVO.getPatientName()) ? patientVO.getPatientName() : "") + "\"" +
                " PatientSex=\"" + (StringUtils.isNotBlank(patientVO.getPatientSex()) ? patientVO.getPatientSex() : "") + "\"" +
                " PatientDOB=\"" + (null != patientVO.getPatientBirthday() ? DateUtils.format(patientVO.getPatientBirthday(), "yyyyMMdd") : "") + "\"" +
                " PatientIssuerID=\"\">" +
                "</Patient>" +
                "<Study" +
                " AccessionNumber=\"" + (StringUtils.isNotBlank(dto.getExamNo()) ? dto.getExamNo() : "") + "\"" +
                " StudyDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " StudyTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " StudyID=\"" + StudyID + "\"" +
                " SOPClassUID=\"1.2.840.10008.5.1.4.1.1.7\"" +
                " StudyInstanceUID=\"" + studyInstanceUid + "\"" +
                " StudyDescription=\"" + (StringUtils.isNotBlank(deviceVO.getExamTypeNameEn()) ? deviceVO.getExamTypeNameEn() : "") + "\"" +
                " UploadDevice=\"" + (StringUtils.isNotBlank(dto.getDeviceId()) ? dto.getDeviceId() : "") + "\"" +
                " HospitalOrgCode=\"" + (StringUtils.isNotBlank(dto.getOrgCode()) ? dto.getOrgCode() : "") + "\"" +
                " ReferringPhysicianCode=\"" + SecurityUser.getEmployeeId() + "\"" +
                " ReferringPhysicianName=\"" + SecurityUser.getUser().getRealName() + "\">" +
                "</Study>" +
                "<Series" +
                " CreatorVersionUID=\"#NULL#\"" +
                " SoftwareVersions=\"#NULL#\"" +
                " SeriesDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " SeriesTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " SeriesNumber=\"" + (StringUtils.isNotBlank(dto.getIndexData()) ? dto.getIndexData() : "1") + "\"" +
                " Manufacturer=\"" + (StringUtils.isNotBlank(deviceVO.getBrand()) ? deviceVO.getBrand() : "") + "\"" +
                " Modality=\"" + (StringUtils.isNotBlank(modalityVO.getExamModality()) ? modalityVO.getExamModality() : "") + "\"" +
                " ModelName=\"" + (StringUtils.isNotBlank(deviceVO.getModel()) ? deviceVO.getModel() : "") + "\"" +
                " InstitutionName=\"" + (StringUtils.isNotBlank(organEntity.getOrgName()) ? organEntity.getOrgName() : "") + "\"" +
                " SeriesDescription=\"" + (StringUtils.isNotBlank(modalityVO.getExamineItem()) ? modalityVO.getExamineItem() : "") + "\"" +
                " SeriesInstanceUID=\"" + seriesInstanceUid + "\">" +
                "</Series>" +
                "<Image" +
                " BurnedInAnnotation = \"#NULL#\"" +
                " ImageDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " ImageTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " ImageLaterality = \"#NULL#\"" +
                " ImageType=\"" + (StringUtils.isNotBlank(modalityVO.getStandardJcEnName()) ? "DERIVED\\SECONDARY\\OPHTHALMIC\\" + modalityVO.getStandardJcEnName() : "DERIVED\\SECONDARY\\OPHTHALMIC\\") + "\"" +
                " InstanceNumber=\"1\"" +
                " Laterality=\"" + (StringUtils.isNotBlank(dto.getLaterality()) ? dto.getLaterality() : "") + "\"" +
                " SOPInstanceUID=\"" + sopInstanceUid + "\">" +
                "</Image>" +
                "</EXEPIN>" +
                "</ODSP>" +
                "</XML>");
        // 输入输出文件：ESFileName，OutputFile
        vo.setP2("<XML><ODSP>" +
                "<EXESIN ESFileName=\"" + (StringUtils.isNotBlank(dto.getFileNameIn()) ? dto.getFileNameIn() : "") + "\"" +
                " OutputFile=\"" + (StringUtils.isNotBlank(dto.getDcmFileNameOut()) ? dto.getDcmFileNameOut() : "") + "\"" +
                " TaskID=\"" + vo.getP1().length() + "\"" +
                " Type=\"0\"/>" +
                "</ODSP>" +
                "</XML>");
        // Printed before encryption, as in the PDF builder.
        System.out.println("P1：" + vo.getP1());
        System.out.println("P2：" + vo.getP2());

        // 文档（加密）
        vo.setP1(CustomizeEncryUtils.encrypXML(vo.getP1()));
        // 文档处理对象（加密）
        vo.setP2(CustomizeEncryUtils.encrypXML(vo.getP2()));

        // P1 and P2 are returned encrypted.
        return vo;
    }

    // 【眼压数据(to DCM)】创建xml
    private ReturnCreateXmlVO createYy2DcmXml(GetCreateDcmXmlParam dto) {
        // Only StudyID is generated; the study, series and SOP instance UIDs are written as empty
        // strings in this message.
        Random random = new Random();
        int number = random.nextInt(900) + 100;
        String StudyID = DateUtils.format(new Date(), "yyyyMMdd") + number;

        // 检查信息
        CreateDcmXmlModalityVO modalityVO = new CreateDcmXmlModalityVO();
        // Same empty-object fallbacks for missing exam, patient, organisation and device data as
        // the image builders.
        if (StringUtils.isNotBlank(dto.getExamNo())) {
            modalityVO = baseDao.getCreateDcmXmlParam(dto.getExamNo());
        }
        if (null == modalityVO) {
            modalityVO = new CreateDcmXmlModalityVO();
        }
        // 患者信息
        CreateDcmXmlPatientVO patientVO = baseDao.getCreateDcmXmlPatientParam(dto.getPatientId(), dto.getOrgCode());
        if (null == patientVO) {
            patientVO = new CreateDcmXmlPatientVO();
        }
        // 医院信息
        SysOrganEntity organEntity = sysOrganService.getOrganByCode(dto.getOrgCode());
        if (null == organEntity) {
            organEntity = new SysOrganEntity();
        }
        // 患者性别格式：M、O、F
        if (StringUtils.isBlank(patientVO.getPatientSex())) {
            patientVO.setPatientSex("O");
        } else if (patientVO.getPatientSex().contains("男") || patientVO.getPatientSex().equalsIgnoreCase("M")) {
            patientVO.setPatientSex("M");
        } else if (patientVO.getPatientSex().contains("女") || patientVO.getPatientSex().equalsIgnoreCase("F")) {
            patientVO.setPatientSex("F");
        } else {
            patientVO.setPatientSex("O");
        }
        // 设备信息
        CreateDcmXmlDeviceVO deviceVO = baseDao.getCreateDcmXmlDevice(dto.getDeviceId());
        if (null == deviceVO) {
            deviceVO = new CreateDcmXmlDeviceVO();
        }

        // 返回xml数据
        ReturnCreateXmlVO vo = new ReturnCreateXmlVO();
        // DICOMType 3020 message: ImageLaterality takes the normalised laterality (default "B")
        // while Laterality is "#NULL#", and an ExamData block carries left and right pressures
        // from iopLPva and iopRPva, each "" when blank. P2 has only OutputFile, with TaskID from
        // P1's plain length.
        vo.setConvertType(dto.getConvertType());
        // 患者、检查、序列、图像信息
        vo.setP1("<XML><ODSP>" +
                "<EXEPIN DICOMType=\"3020\">" +
                "<Patient PatientID=\"" + (StringUtils.isNotBlank(patientVO.getPatientId()) ? patientVO.getPatientId() : "") + "\"" +
                " PatientName=\"" + (StringUtils.isNotBlank(patientVO.getPatientName()) ? patientVO.getPatientName() : "") + "\"" +
                " PatientSex=\"" + (StringUtils.isNotBlank(patientVO.getPatientSex()) ? patientVO.getPatientSex() : "") + "\"" +
                " PatientDOB=\"" + (null != patientVO.getPatientBirthday() ? DateUtils.format(patientVO.getPatientBirthday(), "yyyyMMdd") : "") + "\"" +
                " PatientIssuerID=\"\">" +
                "</Patient>" +
                "<Study" +
                " AccessionNumber=\"" + (StringUtils.isNotBlank(dto.getExamNo()) ? dto.getExamNo() : "") + "\"" +
                " StudyDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " StudyTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " StudyID=\"" + StudyID + "\"" +
                " SOPClassUID=\"1.2.840.10008.5.1.4.1.1.7\"" +
                " StudyInstanceUID=\"\"" +
                " StudyDescription=\"" + (StringUtils.isNotBlank(deviceVO.getExamTypeNameEn()) ? deviceVO.getExamTypeNameEn() : "") + "\"" +
                " UploadDevice=\"" + (StringUtils.isNotBlank(dto.getDeviceId()) ? dto.getDeviceId() : "") + "\"" +
                " HospitalOrgCode=\"" + (StringUtils.isNotBlank(dto.getOrgCode()) ? dto.getOrgCode() : "") + "\"" +
                " ReferringPhysicianCode=\"" + SecurityUser.getEmployeeId() + "\"" +
                " ReferringPhysicianName=\"" + SecurityUser.getUser().getRealName() + "\">" +
                "</Study>" +
                "<Series" +
                " CreatorVersionUID=\"1.2.276.0.75.2.6.50.1.6.1.0\"" +
                " SoftwareVersions=\"#NULL#\"" +
                " SeriesDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " SeriesTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " SeriesNumber=\"" + (StringUtils.isNotBlank(dto.getIndexData()) ? dto.getIndexData() : "1") + "\"" +
                " Manufacturer=\"" + (StringUtils.isNotBlank(deviceVO.getBrand()) ? deviceVO.getBrand() : "") + "\"" +
                " Modality=\"" + (StringUtils.isNotBlank(modalityVO.getExamModality()) ? modalityVO.getExamModality() : "") + "\"" +
                " ModelName=\"" + (StringUtils.isNotBlank(deviceVO.getModel()) ? deviceVO.getModel() : "") + "\"" +
                " InstitutionName=\"" + (StringUtils.isNotBlank(organEntity.getOrgName()) ? organEntity.getOrgName() : "") + "\"" +
                " SeriesDescription=\"" + (StringUtils.isNotBlank(modalityVO.getExamineItem()) ? modalityVO.getExamineItem() : "") + "\"" +
                " SeriesInstanceUID=\"\">" +
                "</Series>" +
                "<Image" +
                " BurnedInAnnotation = \"#NULL#\"" +
                " ImageDate=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "yyyyMMdd") : "") + "\"" +
                " ImageTime=\"" + (null != dto.getExamTime() ? DateUtils.format(dto.getExamTime(), "HHmmss") : "") + "\"" +
                " ImageLaterality = \"" + (StringUtils.isNotBlank(dto.getLaterality()) ? dto.getLaterality() : "B") + "\"" +
                " ImageType=\"#NULL#\"" +
                " InstanceNumber=\"1\"" +
                " Laterality=\"#NULL#\"" +
                " SOPInstanceUID=\"\">" +
                "</Image>" +
                // 左右眼眼压数据
                "<ExamData>" +
                "<IOPL Pressure=\"" + (StringUtils.isNotBlank(dto.getIopLPva()) ? dto.getIopLPva() : "") + "\"/>" +
                "<IOPR Pressure=\"" + (StringUtils.isNotBlank(dto.getIopRPva()) ? dto.getIopRPva() : "") + "\"/>" +
                "</ExamData>" +
                "</EXEPIN>" +
                "</ODSP>" +
                "</XML>");
        // 输出文件：OutputFile
        vo.setP2("<XML><ODSP>" +
                "<EXESIN OutputFile=\"" + (StringUtils.isNotBlank(dto.getDcmFileNameOut()) ? dto.getDcmFileNameOut() : "") + "\"" +
                " TaskID=\"" + vo.getP1().length() + "\"" +
                " Type=\"0\"/>" +
                "</ODSP>" +
                "</XML>");
        // Plain P1 and P2 are printed, then encrypted before return.
        System.out.println("P1：" + vo.getP1());
        System.out.println("P2：" + vo.getP2());

        // 文档（加密）
        vo.setP1(CustomizeEncryUtils.encrypXML(vo.getP1()));
        // 文档处理对象（加密）
        vo.setP2(CustomizeEncryUtils.encrypXML(vo.getP2()));

        // P1 and P2 are returned encrypted, like the other builders.
        return vo;
    }

    /**
     * 描述：数据提取pdf格式文件
     *
     * @param dto
     * @return
     */
    @Override
    public List<DataExtractFileVO> getDataExtractPdfFile(GetDataExtractPdfFileParam dto) {

        // The whole request object goes to the mapper, which applies its filters.
        return baseDao.getDataExtractPdfFile(dto);
    }

    /**
     * 描述：数据提取dcm格式文件
     *
     * @param dto
     * @return
     */
    @Override
    public List<List<DataExtractFileVO>> getDataExtractDcmFile(GetDataExtractPdfFileParam dto) {
        // Only the exam number from the request is used for the DICOM file query.
        List<DataExtractFileVO> fileList = baseDao.getDataExtractDcmFile(dto.getExamNo());
        List<List<DataExtractFileVO>> resList = new ArrayList<>();

        // Groups by id; `groupingBy` throws on a null id. Groups are added in map iteration order,
        // with no ordering between groups applied here.
        Map<String, List<DataExtractFileVO>> map = fileList.stream().collect(Collectors.groupingBy(DataExtractFileVO::getId));
        for (String key : map.keySet()) {

            // Each group is copied and sorted by fileSort ascending, then uploadTime newest first.
            List<DataExtractFileVO> list = map.get(key).stream().collect(Collectors.toList());
            list.sort(Comparator.comparing(DataExtractFileVO::getFileSort)
                    .thenComparing(DataExtractFileVO::getUploadTime, Comparator.reverseOrder()));

            resList.add(list);
        }

        // Result has one inner list per id, with no paging.
        return resList;
    }

    /**
     * 描述：获取本次检查的检查文件(dcm)
     *
     * @param examNo
     * @return
     */
    @Override
    public List<DcmStudyVO> getDeviceDcmExamFileByExamNo(String examNo) {
        // Each study gets its series filled by a separate `getSeriesImage` query keyed by its
        // study instance UID, so n studies cost n+1 queries.
        List<DcmStudyVO> studyList = baseDao.getStudyList(examNo);
        if (CollUtil.isNotEmpty(studyList)) {
            for (DcmStudyVO studyVO : studyList) {
                studyVO.setSeriesList(baseDao.getSeriesImage(studyVO.getStudyInstanceUid()));
            }
        }

        // An empty or null study list is returned as is.
        return studyList;
    }

    /**
     * 描述：获取解除dcm文件
     *
     * @param param
     * @return
     */
    @Override
    public List<DcmStudyVO> getRelieveDcmExamFileByExamNo(Map<String, Object> param) {
        // Same study-then-series assembly as `getDeviceDcmExamFileByExamNo`, but the studies come
        // from the relieved-file query driven by the parameter map.
        List<DcmStudyVO> studyList = baseDao.getRelieveStudyList(param);
        if (CollUtil.isNotEmpty(studyList)) {
            for (DcmStudyVO studyVO : studyList) {
                studyVO.setSeriesList(baseDao.getSeriesImage(studyVO.getStudyInstanceUid()));
            }
        }

        return studyList;
    }

    /**
     * 描述：手动解除dcm文件
     *
     * @param dto
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void relieveDcm(RelieveDcmParam dto) {
        // DICOM counterpart of `relieve`: marks the listed records relieved with current user and
        // time, then resets the exam's report status, both in one transaction.
        baseDao.relieveDcm(dto.getRecIds(),
                SecurityUser.getEmployeeId(),
                SecurityUser.getUser().getRealName(),
                new Date());

        // 手动解除dcm报告后更新报告状态为待报告
        registerItemService.updateHandCancelReport(dto.getExamNo());
    }

    /**
     * 描述：手动关联dcm文件
     *
     * @param dto
     */
    @Override
    public void relateDcmFiles(RelateDcmFilesParam dto) {
        // The relating user and time are written onto the request itself before it is handed to
        // the DAO.
        dto.setRelateUserId(SecurityUser.getEmployeeId());
        dto.setRelateUserName(SecurityUser.getUser().getRealName());
        dto.setRelateTime(new Date());
        // Attaches the DICOM files in the request to the exam number it names.
        baseDao.relateDcmFiles(dto);

        // 手动关联后更新报告状态为报告回传
        UpdateExamStatusParam updateExamStatusParam = new UpdateExamStatusParam();
        updateExamStatusParam.setExamNo(dto.getExamNo());
        updateExamStatusParam.setOrgCode(dto.getOrgCode());
        updateExamStatusParam.setDeptCode(dto.getDeptCode());
        // Status time uses the file date when given, otherwise now, as in `relateExamFiles`.
        updateExamStatusParam.setUpdateStatusTime(null == dto.getFileDate() ? new Date() : dto.getFileDate());
        // Moves the exam item toward report-returned after the relate.
        registerItemService.finishExamItem(updateExamStatusParam);
    }
}
