/*
 * Saves uploaded multipart files, Base64 payloads and text under a root folder passed in as
 * ftpPath, using a date-based folder tree, and reads, moves and deletes files by paths relative to
 * that root. Most writing methods first call getFileDirPath, which turns the current time, down to
 * the millisecond, into a relative folder and a timestamp file name. They then create the parent
 * folders, copy the bytes, and return an UploadEntity with the relative folder, the relative path
 * and the names. The static lastFileTime, guarded by getFileDirPath's class lock, keeps two of its
 * calls from getting the same millisecond stamp. Most failures are rethrown as RenException
 * carrying only the original message.
 */
package io.briletec.common.utils;

import io.briletec.common.exception.RenException;
import io.briletec.modules.upload.entity.FileInfoEntity;
import io.briletec.modules.upload.entity.UploadEntity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.multipart.MultipartFile;


public class FileUtils {
	public final static String FILE_PATH_SPLIT = "/";
	
	/**
	 * Character buffer size for the writer in writeToFile; the copy loops below use their own 1 KB
	 * or 1 MB arrays.
	 */
	private static final int BUFFER_SIZE = 8192; // 8K

	// 上一次生成文件名所用的时间
	private static String lastFileTime = "";

    /**
     * Returns the text after the last dot, or the whole input unchanged when there is no dot or
     * the dot is the last character; null and "" come back as they are. Examples: "scan.tar.gz"
     * gives "gz", "readme" gives "readme", "a." gives "a.".
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
    
    
    /**
     * Copies nothing and reports nothing when the source is missing; the target is newFilePath +
     * "/" + newFileName, handed to commons-io's copyFile.
     */
    public static void copyFile(String oldFilePath, String newFilePath, String newFileName) throws IOException {
    	File file = new File(oldFilePath);
    	if(file.exists()) {
    		org.apache.commons.io.FileUtils.copyFile(file, new File(newFilePath+"/"+newFileName));
    	}
    }
    
	
    /**
     * 获取文件名称
     * 
     * @param filename
     * @return
     */
    public static String getFileNameNoEx(String filename) {
        // Since dot is always below length once found, only the presence of a dot matters here:
        // "a." gives "a", ".bashrc" gives "", and "readme" is returned whole.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }
	
	/**
	 * 获取当前时间的年、月、日、时、分、秒、毫秒
	 * @return
	 */
	public static String[] getYMDStr() {
		Date now = new Date();
		// The pattern yields exactly seven zero-padded parts in the order year, month, day, hour,
		// minute, second, millisecond; getFileDirPath and getDcmFileDirPath index into the array
		// by this order.
		String ymdPath = DateUtils.format(now,"yyyy_MM_dd_HH_mm_ss_SSS");
		return ymdPath.split("_");
	}
	
	public static UploadEntity upload(MultipartFile file, String ftpPath, String dir) throws IOException {
		// getName keeps only the last path segment of the client-supplied name, so folder parts
		// sent by the browser never reach the stored path.
		String originalName = FilenameUtils.getName(file.getOriginalFilename());
		//获取文件后缀名
		String fileType = FileUtils.getExtensionName(originalName);
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,fileType);
		String fileName = FileUtils.getFileNameNoEx(originalName);
		// A base name that already holds "@@" keeps only the text before the first "@@", so
		// storing a stored file again swaps its stamp instead of adding another: "report@@old.pdf"
		// becomes "report@@yyyyMMdd_HHmmss_SSS.pdf".
		String[] fileNames = fileName.split("@@");
		String fileNewName = "";
		// String.split drops trailing empty parts, so "a@@" splits to one element and falls to the
		// else branch, which gives "a@@@@" followed by the stamp name.
		if(fileNames.length > 1) {
			fileNewName  = fileNames[0] + "@@" + fileInfoEntity.getFileName();
		}else {
			fileNewName  = fileName + "@@" + fileInfoEntity.getFileName();
		}
		String fileDirPath = fileInfoEntity.getFilePath();
        //绝对路径
        String filePath = ftpPath + "/" + fileDirPath + "/" + fileNewName;
		File dest = new File(filePath);
		// mkdirs builds the whole date tree in one call; its result is ignored, so a folder that
		// cannot be made shows up as a RenException from the FileOutputStream below.
		if (!dest.getParentFile().exists()) { // 判断文件父目录是否存在
			dest.getParentFile().mkdirs();
		}
		InputStream is = null;
		FileOutputStream os = null;
		try {
			is = file.getInputStream();
			os = new FileOutputStream(dest);
			int len = 0;
            // Copies in 1 MB chunks until read returns -1, so the whole upload is streamed without
            // being held in memory.
            byte[] buffer = new byte[1024*1024];
            while((len=is.read(buffer))!=-1){
                os.write(buffer,0,len);
            }
            UploadEntity dto = new UploadEntity();
            // FileName keeps the client's raw name, FileNewName the stored name, and FilePath is
            // relative to ftpPath, so callers must prefix ftpPath to reach the file.
            dto.setFileName(file.getOriginalFilename());
            dto.setFileNewName(fileNewName);
            dto.setFilePath(fileDirPath + "/" + fileNewName);
            dto.setFileDirPath(fileDirPath);
            return dto;
		} catch (Exception ex) {
			throw new RenException(ex.getMessage());
		} finally {
			if (null != os) {
				os.close();
				os.flush();
			}
			if(null != is) {
				is.close();
			}
		}
	}

	/**
	 * Each entry is relative to ftpPath; only existing regular files are deleted, folders are
	 * skipped, and a failed delete is not reported.
	 */
	public static void deleteFiles(List<String> filePathList, String ftpPath) {
		for(String filePath : filePathList) {
			File file = new File(ftpPath + "/" + filePath);
			if(file.exists() && file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * 删除文件
	 * @param ftpPath
	 */
	public static void deleteFile(String ftpPath) {
		// Takes a full path, not one relative to a root; File.delete only removes a folder when it
		// is empty, and its result is ignored.
		File file = new File(ftpPath);
		if(file.exists()){
			file.delete();
		}
	}
	
	/*
	 * 删除文件夹
	 */
	public static void deleteDir(String path) throws IOException {
		File dest = new File(path);
		// Removes the folder and everything under it; commons-io returns quietly when the folder
		// does not exist.
		org.apache.commons.io.FileUtils.deleteDirectory(dest);
	}
	
	
	/**
	 * 检查创建一个文件夹
	 * @param path
	 */
	public static void createDir(String path) {
		File dest = new File(path);
		if (!dest.exists()) {
			 dest.mkdirs();
		}
	}
	
	/**
	 * base64转图片
	 * @param base64
	 * @return
	 */
	public static UploadEntity base64ToImg(String base64, String ftpPath, String dir) {
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,"jpg");
		// The name always ends in .jpg, whatever image format the data holds.
		String fileNewName = fileInfoEntity.getFileName();
		String fileDirPath = fileInfoEntity.getFilePath();
        //绝对路径
        String filePath = ftpPath + "/" + fileDirPath;
        // Drops a data-URL header: "data:image/png;base64,AAAA" leaves "AAAA". When there are
        // several commas, only the part between the first and second is kept.
        String[] bases = base64.split(",");
		if(bases.length == 1){
			base64 = bases[0]; 
		}else {
			base64 = bases[1];
		}
		// The MIME decoder skips line breaks and other characters outside the Base64 alphabet
		// instead of failing on them.
		java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
		byte[] imageByte = null;
		try {
			imageByte = decoder.decode(base64);// 解密
			for (int i = 0; i < imageByte.length; ++i) {
				if (imageByte[i] < 0) {// 调整异常数据
					imageByte[i] += 256;
				}
			}
		} catch (Exception e) {
			throw new RenException(e.getMessage());
		}
		// An empty decode result, for example from an input of "", writes nothing, creates no
		// folder and returns null.
		if (imageByte != null && imageByte.length > 0) {
			try {
				File destfile = new File(filePath);
				if (!destfile.exists()){
					destfile.mkdirs();
				}
				// Names the file with the absolute form of the date folder, so a relative ftpPath
				// resolves against the working directory.
				File f = new File(destfile.getAbsoluteFile() + "/" +fileNewName);
				InputStream in = new ByteArrayInputStream(imageByte);
				try (FileOutputStream fos = new FileOutputStream(f)) {

				byte[] buf = new byte[1024];
				int length = in.read(buf, 0, buf.length);
				while (length != -1) {
					fos.write(buf, 0, length);
					length = in.read(buf);
				}
				fos.flush();
				fos.close();
				}
				in.close();
				UploadEntity dto = new UploadEntity();
				dto.setFilePath(fileDirPath + "/" + fileNewName);
				dto.setFileName(fileNewName);
				dto.setFileNewName(fileNewName);
				dto.setFileDirPath(fileDirPath);
				return dto;
			} catch (Exception e) {
				throw new RenException(e.getMessage());
			}
		}
		return null;
	}
	
	/**
	 * 内容写入文件，返回UploadEntity
	 * @param content
	 * @param ftpPath
	 * @param dir
	 * @param fileName
	 * @param fileType
	 * @return
	 * @throws IOException
	 */
	public static UploadEntity writeToFile(String  content, String ftpPath, String dir,
                                           String fileName, String fileType) throws IOException{
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir, fileType);
		// A caller-given name is used as it stands, so fileType only shapes a generated name;
		// getFileDirPath is still called to get the date folder and to advance lastFileTime.
		if(StringUtils.isBlank(fileName)) {
			fileName = fileInfoEntity.getFileName();
		}
		String fileDirPath = fileInfoEntity.getFilePath();
        //绝对路径
        String filePath = ftpPath + "/" + fileDirPath + "/" + fileName;
		File dest = new File(filePath);
		if (!dest.getParentFile().exists()) { // 判断文件父目录是否存在
			dest.getParentFile().mkdirs();
		}
		// FileOutputStream truncates any existing file, so writing the same name twice on one day
		// leaves only the second content, encoded as UTF-8.
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), StandardCharsets.UTF_8), BUFFER_SIZE)) {
            writer.write(content);
            writer.flush();
        }
        UploadEntity dto = new UploadEntity();
        dto.setFilePath(fileDirPath + "/" + fileName);
        dto.setFileDirPath(fileDirPath);
        dto.setFileName(fileName);
        dto.setFileNewName(fileName);
		return dto;
	}
	
	/**
	 * 获取file内容
	 * @param path 路径
	 * @return String
	 */
	public static String getFileContent(String path, String ftpPath) {
		// Reads the whole file into memory and decodes it as UTF-8; a missing file becomes a
		// RenException.
		Path filePath = Paths.get(ftpPath + "/" + path);
        try {
			return new String(Files.readAllBytes(filePath),"UTF-8");
		} catch (IOException e) {
			throw new RenException(e.getMessage());
		}
	}
	
	
	/**
     * 将文件转成base64 字符串
     * @param path 文件路径
     * @return
     */
    public static String fileToBase64(String path) {
        // Takes a full path; the result is plain Base64 with no line breaks, as commons-codec's
        // encodeBase64 produces by default.
        String base64 = null;
        InputStream in = null;
        try {
        	File file = new File(path);
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            base64 = new String(Base64.encodeBase64(bytes),"UTF-8");
        } catch (Exception e) {
            throw new RenException(e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    
    /**
	 * base64转文件
	 * @param base64
	 * @return
	 */
	public static UploadEntity  base64ToFile(String base64, String fileType,
                                             String ftpPath, String dir) {
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,fileType);
		
		// Works like base64ToImg but takes the extension from the caller and keeps decoding and
		// writing in one try block. Only FileName carries the stored name; FileNewName is not set
		// on the result.
		String fileNewName = fileInfoEntity.getFileName();
		String fileDirPath = fileInfoEntity.getFilePath();
        //绝对路径
        String filePath = ftpPath + "/" + fileDirPath;
        String[] bases = base64.split(",");
		if(bases.length == 1){
			base64 = bases[0]; 
		}else {
			base64 = bases[1];
		}
        java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
		byte[] imageByte = null;
		try {
			imageByte = decoder.decode(base64);// 解密
			for (int i = 0; i < imageByte.length; ++i) {
				if (imageByte[i] < 0) {// 调整异常数据
					imageByte[i] += 256;
				}
			}
			// An empty decode result returns null with no folder or file created.
			if (imageByte.length > 0) {
				File destfile = new File(filePath);
				if (!destfile.exists()){
					destfile.mkdirs();
				}
				File f = new File(destfile.getAbsoluteFile() + "/" +fileNewName);
				InputStream in = new ByteArrayInputStream(imageByte);
				try (FileOutputStream fos = new FileOutputStream(f)) {

				byte[] buf = new byte[1024];
				int length = in.read(buf, 0, buf.length);
				while (length != -1) {
					fos.write(buf, 0, length);
					length = in.read(buf);
				}
				fos.flush();
				fos.close();
				}
				in.close();
				UploadEntity dto = new UploadEntity();
				dto.setFileDirPath(fileDirPath);
				dto.setFilePath(fileDirPath + "/" + fileNewName);
				dto.setFileName(fileNewName);
				return dto;
			}
		} catch (Exception e) {
			throw new RenException(e.getMessage());
		}
		return null;
	}

	/**
	 * The path is relative to ftpPath and its parent folders are not created, so a missing folder
	 * ends as a RenException.
	 */
	public static void reWriteTxtContent(String ftpPath, String filePath, String content) {
		// FileOutputStream：创建一个输出流（字节输出流），并以UTF-8编码写入
		// 这个输出流创建时，在参数中接受一个字符串文件路径名，在创建输出流时默认会覆盖掉之前的文件
		// 这样可以达到重写文件的功能
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(ftpPath + "/" + filePath), StandardCharsets.UTF_8))) {
			// 写字符串的操作
			writer.write(content);
		} catch (IOException e) {
			throw new RenException(e.getMessage());
		}
	}
	
	/**
	 * base64转压缩文件
	 * @param base64
	 * @return
	 */
	public static UploadEntity  base64ToZip(String base64, String fileType,
                                            String ftpPath, String dir) {
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,fileType);
		// The decoded bytes are written in one call, with no chunked copy loop, so the whole
		// payload is held in memory.
		String fileNewName = fileInfoEntity.getFileName();
		String fileDirPath = fileInfoEntity.getFilePath();
        String filePath = ftpPath + "/" + fileDirPath;
        String[] bases = base64.split(",");
		if(bases.length == 1){
			base64 = bases[0];
		}else {
			base64 = bases[1];
		}
		// The folder, and then the empty target file, exist before decoding starts. An invalid
		// Base64 string throws IllegalArgumentException, which the IOException catch below does
		// not convert, and the empty file stays behind.
		File destfile = new File(filePath);
		if (!destfile.exists()){
			destfile.mkdirs();
		}
		try(FileOutputStream fileOutputStream = new FileOutputStream(destfile.getAbsoluteFile() + "/" +fileNewName)) {
            java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
            byte[] decodedBytes = decoder.decode(base64);
            // 将解码后的字节数组写入文件
            fileOutputStream.write(decodedBytes);
			UploadEntity dto = new UploadEntity();
			dto.setFileDirPath(fileDirPath);
			dto.setFilePath(fileDirPath + "/" + fileNewName);
			dto.setFileName(fileNewName);
			return dto;
		} catch (IOException e) {
			throw new RenException(e.getMessage());
		}
	}
	
	

	/**
	 * 获取文件的存储路径
	 * @return
	 */
	public static synchronized FileInfoEntity getFileDirPath(String dir,String fileType) {
		// static synchronized locks on the class, so every caller shares one lock and one
		// lastFileTime.
		FileInfoEntity fileInfoEntity = new FileInfoEntity();
		String[] ymdPath = FileUtils.getYMDStr();
		// Busy-waits until the clock passes the millisecond used by the previous call, so two
		// calls never get the same name. Calls to getDcmFileDirPath do not take part in this.
		while (String.join("_", ymdPath).equals(lastFileTime)) {
			ymdPath = FileUtils.getYMDStr();
		}
		// With parts yyyy, MM, dd, HH, mm, ss, SSS, the folder becomes yyyy/yyyyMM/yyyyMMdd/dir
		// and the name becomes yyyyMMdd_HHmmss_SSS.fileType.
		lastFileTime = String.join("_", ymdPath);
		//组装个性化存储路径 日期+时间
		fileInfoEntity.setFilePath(ymdPath[0] + "/" +ymdPath[0]+ymdPath[1] + "/"+ ymdPath[0]+ymdPath[1]+ymdPath[2]  + "/" + dir);
		//组装个性化文件名称  日期+时间
		fileInfoEntity.setFileName(ymdPath[0]+ymdPath[1]+ymdPath[2] +"_"+ymdPath[3]+ymdPath[4]+ymdPath[5]+"_"+ymdPath[6]+"." + fileType);
		return fileInfoEntity;
	}
	
	
	/**
	 * 获取文件的存储路径	 
	 * @return
	 */
	public static String getDcmFileDirPath(String modality,String aet,String patientId) {
		// Neither locks nor records lastFileTime; the result is
		// modality/aet/yyyy/yyyyMM/yyyyMMdd/patientId, with no file name and no ftpPath prefix.
		String[] ymdPath = FileUtils.getYMDStr();
		//组装个性化存储路径 日期+时间
		return modality + "/" + aet + "/" + ymdPath[0] + "/" +ymdPath[0]+ymdPath[1] + "/"+ 
		ymdPath[0]+ymdPath[1]+ymdPath[2]  + "/" + patientId;
	}
	
	
	/**
	 * 保存上传文件，新文件名为 原文件名@时间文件名
	 * @param file 
	 * @return
	 */
	public static UploadEntity multiToFile(MultipartFile file, String ftpPath, String dir) throws IOException {
		String originalName = FilenameUtils.getName(file.getOriginalFilename());
		String fileType = FileUtils.getExtensionName(originalName);
		String fileName = FileUtils.getFileNameNoEx(originalName);
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,fileType);
		String fileNewName  = fileName + "@" + fileInfoEntity.getFileName() ;
		String fileDirPath = fileInfoEntity.getFilePath();
        //绝对路径
		String filePath = ftpPath + "/" + fileDirPath + "/" + fileNewName;
		File dest = new File(filePath);
		if (!dest.getParentFile().exists()) { // 判断文件父目录是否存在
			dest.getParentFile().mkdirs();
		}
		InputStream is = null;
		FileOutputStream os = null;
		try {
			is = file.getInputStream();
			os = new FileOutputStream(dest);
			int len = 0;
            byte[] buffer = new byte[1024*1024];
            while((len=is.read(buffer))!=-1){
                os.write(buffer,0,len);
            }
            UploadEntity dto = new UploadEntity();
            dto.setFileName(file.getOriginalFilename());
            dto.setFileNewName(fileNewName);
            dto.setFilePath(fileDirPath + "/" + fileNewName);
            dto.setFileDirPath(fileDirPath);
            return dto;
		} catch (Exception ex) {
			throw new RenException(ex.getMessage());
		} finally {
			if (null != os) {
				os.close();
				os.flush();
			}
			if(null != is) {
				is.close();
			}
		}
	}

	
	/*
	 * 上传文件
	 */
	public static UploadEntity uploadEmrPdf(MultipartFile file, String ftpPath, String dir) throws IOException {
		//获取相对路径
		FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,"pdf");
		// The client's file name is ignored entirely; the stored name is the bare timestamp with a
		// .pdf extension, and FileName on the result is set to that same name.
		String fileNewName  =  fileInfoEntity.getFileName();
		String fileDirPath = fileInfoEntity.getFilePath();
        //绝对路径
		String filePath = ftpPath + "/" + fileDirPath + "/" + fileNewName;
		File dest = new File(filePath);
		if (!dest.getParentFile().exists()) { // 判断文件父目录是否存在
			dest.getParentFile().mkdirs();
		}
		InputStream is = null;
		FileOutputStream os = null;
		try {
			is = file.getInputStream();
			os = new FileOutputStream(dest);
			int len = 0;
            byte[] buffer = new byte[1024*1024];
            while((len=is.read(buffer))!=-1){
                os.write(buffer,0,len);
            }
            UploadEntity dto = new UploadEntity();
            dto.setFileName(fileNewName);
            dto.setFileNewName(fileNewName);
            dto.setFilePath(fileDirPath + "/" + fileNewName);
            dto.setFileDirPath(fileDirPath);
            return dto;
		} catch (Exception ex) {
			throw new RenException(ex.getMessage());
		} finally {
			if (null != os) {
				os.close();
				os.flush();
			}
			if(null != is) {
				is.close();
			}
		}
	}

	
	/**
	 * 读取文件，返回Base64编码
	 * @param filePath
	 * @param ftpPath
	 * @return
	 */
	public static String fileToBase64Str(String filePath, String ftpPath) {
		// The path is relative to ftpPath; a missing file returns null instead of throwing.
		File file =new File(ftpPath + "/" + filePath);
        if(file.exists()) {
        	String base64Str = null;
        	
            FileInputStream fin = null;  
            BufferedInputStream bin = null; 
            ByteArrayOutputStream baos = null;  
            BufferedOutputStream bout = null;  
            try {  
                fin = new FileInputStream(file);  
                bin = new BufferedInputStream(fin);  
                baos = new ByteArrayOutputStream();  
                bout = new BufferedOutputStream(baos);  
                byte[] buffer = new byte[1024];  
                int len = bin.read(buffer);  
                while(len != -1){  
                    bout.write(buffer, 0, len);  
                    len = bin.read(buffer);  
                }  
                // 刷新此输出流并强制写出所有缓冲的输出字节  
                bout.flush();  
                // The whole file is buffered in memory before it is encoded.
                byte[] bytes = baos.toByteArray();                 
                base64Str = Base64.encodeBase64String(bytes);
            }catch(IOException e){
            	throw new RenException(e.getMessage());
            }finally{
               try {
            	   if (fin != null) fin.close();  
                   if (bin != null) bin.close();   
            	   if (bout != null) bout.close();
				} catch (IOException e) {
					// Errors while closing are swallowed, so a Base64 string already built is
					// still returned.
					e.getMessage();
				}	
            }
            
            return base64Str;
        }
		return null;
		
	}

	
	/**
	 * 移动文件
	 * @param sourcePath
	 * @param targetPath
	 */
	public static void moveFile(String sourcePath, String targetPath) {
		// Progress and skipped cases are printed to stdout; no value tells the caller whether the
		// file moved.
		System.out.println("移动文件，" + sourcePath + " =====> " + targetPath);
        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath);
        if (!sourceFile.isFile()) {
            System.out.println("源路径不是文件，" + sourceFile.getPath());
            return;
        }
        if (!sourceFile.exists()) {
            System.out.println("源文件不存在，" + sourceFile.getPath());
            return;
        }
        if (!targetFile.getParentFile().exists()) {
        	targetFile.getParentFile().mkdirs(); //生成目标文件夹
        }
        // Only paths whose spellings match, ignoring case, are treated as the same file; different
        // spellings of one file go on to Files.move.
        if (sourcePath.equalsIgnoreCase(targetPath)) {
            return;
        }
        try {
            // REPLACE_EXISTING overwrites an existing target; I/O failures become a RenException.
            Files.move(Paths.get(sourcePath), Paths.get(targetPath),StandardCopyOption.REPLACE_EXISTING);
            System.out.println("文件移动成功！" + sourcePath + " =====> " + targetPath);
        } catch (IOException e) {
            throw new RenException(e.getMessage());
        }
	}

	/**
	 * 替换文件后缀
	 * @param fileName
	 * @param ex
	 * @return
	 */
	public static String replaceEx(String fileName, String ex) {
		// fileName must contain a dot, or substring gets -1 and throws
		// StringIndexOutOfBoundsException. Example: "scan.dcm" with "jpg" gives "scan.jpg".
		return fileName.substring(0, fileName.lastIndexOf('.')) + "." + ex;
	}
}
