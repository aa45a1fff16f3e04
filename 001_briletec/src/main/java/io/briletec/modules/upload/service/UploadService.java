package io.briletec.modules.upload.service;

import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.upload.dto.ContentDTO;
import io.briletec.modules.upload.entity.UploadEntity;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传
 *
 */
public interface UploadService extends BaseService<UploadEntity> {
	
	/**
	 * 上传文件
	 */
	Result uploadFile(MultipartFile file)throws IOException;

	/**
	 * 写入文本
	 * @param contentDTO 文件信息
	 * @throws IOException 
	 */
	UploadEntity writeToFile(ContentDTO contentDTO) throws IOException;

	/**
	 * 获取文件内容
	 * @param filePath
	 * @return
	 */
	String getFileContent(String filePath);

	/**
	 * 获取base64
	 * @param filePath
	 * @return
	 */
	String getFileBase(String filePath);

	/**
	 * base64转文件
	 * @param contentDTO
	 * @return
	 */
	UploadEntity baseToImage(ContentDTO contentDTO);

	/**
	 * 上传文件并且指定地址前缀
	 * @param file
	 * @param path
	 * @return
	 * @throws IOException 
	 */
	UploadEntity uploadFileWithPath(MultipartFile file, String path) throws IOException;

	/**
	 * 上传病历pdf
	 * @param file
	 * @param patientId
	 * @return
	 * @throws IOException 
	 */
	Result uploadEmrPdf(MultipartFile file, String patientId) throws IOException;

	/**
	 * 转换PDF
	 * @param contentDTO
	 * @return
	 * @throws IOException 
	 */
	UploadEntity htmlToPdf(ContentDTO contentDTO) throws IOException;

	/**
	 * 转换PDF
	 * @param contentDTO
	 * @return
	 * @throws IOException 
	 */
	UploadEntity htmlToPdfTest(ContentDTO contentDTO) throws IOException;
	
	
	
}
