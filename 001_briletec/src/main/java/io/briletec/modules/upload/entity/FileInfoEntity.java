/*
 * Holds the dated directory and the timestamped file name that together locate a newly generated
 * file; no table mapping is declared.
 */
package io.briletec.modules.upload.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 按日期生成的文件目录和文件名
 */
@Data
public class FileInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 目录（yyyy/yyyyMM/yyyyMMdd/子目录）
     */
    private String filePath;
    /**
     * 文件名（yyyyMMdd_HHmmss_SSS.扩展名）
     */
    private String fileName;
}
