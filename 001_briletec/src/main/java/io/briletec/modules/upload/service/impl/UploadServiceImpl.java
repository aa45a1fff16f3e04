/*
 * Stores and reads files under a root location taken from system configuration, and hands the
 * actual I/O to FileUtils and HtmlToPdfUtil, which return an UploadEntity. Every method except
 * htmlToPdfTest first reads that root under the fixed key "100007". Each then builds a sub-path
 * from a fixed folder, such as emr_pdf or txt_file, plus caller input. Caller-supplied path parts
 * go through checkRelativePath first, which rejects any path with a .. segment before it reaches
 * the file utilities.
 */
package io.briletec.modules.upload.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.FileUtils;
import io.briletec.common.utils.HtmlToPdfUtil;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.upload.dao.UploadDao;
import io.briletec.modules.upload.dto.ContentDTO;
import io.briletec.modules.upload.entity.UploadEntity;
import io.briletec.modules.upload.service.UploadService;

import java.io.IOException;
import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class UploadServiceImpl extends BaseServiceImpl<UploadDao, UploadEntity> implements UploadService {

	@Autowired
	private SysSystemConfService sysSystemConfService;

	@Override
	public Result uploadFile(MultipartFile file) throws IOException {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		UploadEntity entity = FileUtils.upload(file,ftpPath, "upload_file");
		return new Result().ok(entity);
	}

	@Override
	public Result uploadEmrPdf(MultipartFile file, String patientId) throws IOException {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		UploadEntity entity = FileUtils.uploadEmrPdf(file,ftpPath, "emr_pdf/"+checkRelativePath(patientId));
		return new Result().ok(entity);
	}

	@Override
	public UploadEntity uploadFileWithPath(MultipartFile file, String path) throws IOException {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		// A null or blank path falls back to the upload_file folder; only a non-blank path is
		// checked and then used exactly as given.
		UploadEntity entity = FileUtils.upload(file,ftpPath, StringUtils.isNotBlank(path) ? checkRelativePath(path) : "upload_file");
		return entity;
	}

	@Override
	public UploadEntity writeToFile(ContentDTO contentDTO) throws IOException {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		UploadEntity entity = FileUtils.writeToFile(contentDTO.getContent(),ftpPath, "txt_file/"+checkRelativePath(contentDTO.getPath()),null, "txt");
		return entity;
	}

	@Override
	public String getFileContent(String filePath) {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		return   FileUtils.getFileContent(checkRelativePath(filePath), ftpPath);
	}

	@Override
	public String getFileBase(String path) {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		return   FileUtils.fileToBase64Str(checkRelativePath(path), ftpPath);
	}

	@Override
	public UploadEntity baseToImage(ContentDTO contentDTO) {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		UploadEntity entity = FileUtils.base64ToImg(contentDTO.getContent(), ftpPath,"base_to_img/"+checkRelativePath(contentDTO.getPath()));
		return entity;
	}

	@Override
	public UploadEntity htmlToPdf(ContentDTO contentDTO) throws IOException {
		String ftpPath = sysSystemConfService.getConfValue("100007", null);
		// The checked patient id becomes the folder under emr_pdf that the PDF and its txt copy
		// below share.
		String patientId = checkRelativePath(contentDTO.getPatientId());
		// The content is URL-decoded and stored back into the DTO, so both the PDF and the txt
		// copy get the decoded HTML; for example %3Cp%3E becomes <p> and a + becomes a space.
		contentDTO.setContent(URLDecoder.decode(contentDTO.getContent(), "UTF-8"));
		UploadEntity uploadEntity = HtmlToPdfUtil.html2Pdf(contentDTO.getPageSize(),contentDTO.getContent(),ftpPath,"emr_pdf/"+patientId);
		// 写入同名txt文件
		FileUtils.writeToFile(contentDTO.getContent(),ftpPath, "emr_pdf/"+patientId, FileUtils.replaceEx(uploadEntity.getFileNewName(),"txt"),"txt");
		return uploadEntity;
	}

	@Override
	public UploadEntity htmlToPdfTest(ContentDTO contentDTO) throws IOException {
		// Unlike htmlToPdf, this variant skips the configured root, uses a fixed local directory
		// and writes no txt copy.
		String ftpPath = "C:\\ftp";
		String patientId = checkRelativePath(contentDTO.getPatientId());
		contentDTO.setContent(URLDecoder.decode(contentDTO.getContent(), "UTF-8"));
		UploadEntity uploadEntity = HtmlToPdfUtil.html2Pdf(contentDTO.getPageSize(),contentDTO.getContent(),ftpPath,"emr_pdf/"+patientId);
		return uploadEntity;
	}

	/**
	 * Splits on both / and \ and rejects any segment that trims to ..; for example "12/../x" and
	 * "12\ ..\x" throw, while "a..b" passes. A null path comes back as null.
	 */
	private static String checkRelativePath(String path) {
		if (path == null) {
			return null;
		}
		for (String segment : path.split("[/\\\\]")) {
			if ("..".equals(segment.trim())) {
				throw new IllegalArgumentException("invalid path: " + path);
			}
		}
		return path;
	}
}
