/*
 * Row of table SYS_SQL_FILE, mapped by MyBatis-Plus, holding a file's name and paths, who uploaded
 * and executed it, and the execution status, date and failure text.
 */
package io.briletec.modules.sqlexecute.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("SYS_SQL_FILE")
public class SqlExecuteEntity implements Serializable {
	/**
	 * Fixed at 1, so the serialized form does not depend on a computed class hash.
	 */
	private final static long serialVersionUID=1L;
	/**
	* 主键
	*/
	@TableId
	private String id;
	/**
	* 文件名
	*/
	private String fileName;
	/**
	* 解密文件路径
	*/
	private String decodeFilePath;
	/**
	* 加密文件路径
	*/
	private String encodeFilePath;
	private String uploadUserCode;
	private String uploadUserName;
	private String executeUserCode;
	private String executeUserName;
	/**
	 * Boxed Integer, so an unset status stays null rather than 0.
	 */
	private Integer executeStatus;
	private Date executeDate;
	private String failMsg;
	private Date createDate;
}
