/*
 * Result of saving one file: the original name sits beside the generated one, with the relative
 * paths of both the file and its directory.
 */
package io.briletec.modules.upload.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 文件保存结果（原文件名、新文件名、相对文件存储根目录的路径）；无对应的表
 */
@Data
public class UploadEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 原文件名
     */
    private String fileName;
    /**
     * 保存后的文件名
     */
    private String fileNewName;
    /**
     * 文件相对路径（目录/文件名）
     */
    private String filePath;
    /**
     * 文件所在目录的相对路径
     */
    private String fileDirPath;
}
