/*
 * Holds one image's instance UID, file name and path, date, time and sort position as a mutable
 * bean. DcmSeriesVO collects these in its imageList, so this class's equals and hashCode also
 * decide how whole series compare and hash.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * dcm文件提取图片视图实体
 */
public class DcmImageVO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * DcmImage的Id
	 */
	private String imageInstanceUid;

	/**
	 * 文件名称
	 */
	private String fileName;

	/**
	 * 文件路径
	 */
	private String filePath;

	/**
	 * 文件日期
	 */
	private Date fileDate;

	/**
	 * 文件时间
	 */
	private Date fileTime;

	/**
	 * 顺序
	 */
	private Integer fileSort;

	public String getImageInstanceUid() {
		return this.imageInstanceUid;
	}

	public String getFileName() {
		return this.fileName;
	}

	public String getFilePath() {
		return this.filePath;
	}

	/**
	 * fileDate and fileTime are separate Date objects, each compared as a full instant. Two images
	 * whose fileDate falls on the same day but at different times of day are therefore unequal.
	 */
	public Date getFileDate() {
		return this.fileDate;
	}

	public Date getFileTime() {
		return this.fileTime;
	}

	public Integer getFileSort() {
		return this.fileSort;
	}

	public void setImageInstanceUid(final String imageInstanceUid) {
		this.imageInstanceUid = imageInstanceUid;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(final String filePath) {
		this.filePath = filePath;
	}

	public void setFileDate(final Date fileDate) {
		this.fileDate = fileDate;
	}

	public void setFileTime(final Date fileTime) {
		this.fileTime = fileTime;
	}

	public void setFileSort(final Integer fileSort) {
		this.fileSort = fileSort;
	}

	/**
	 * Checks all six fields in declaration order with null-safe comparison. Identity is not the
	 * UID alone: two images with the same imageInstanceUid but different paths or sort values are
	 * unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DcmImageVO)) return false;
		final DcmImageVO other = (DcmImageVO) o;
		// Keeps equality symmetric if a subclass narrows canEqual to its own type.
		if (!other.canEqual((Object) this)) return false;
		final Object this$imageInstanceUid = this.getImageInstanceUid();
		final Object other$imageInstanceUid = other.getImageInstanceUid();
		if (this$imageInstanceUid == null ? other$imageInstanceUid != null : !this$imageInstanceUid.equals(other$imageInstanceUid)) return false;
		final Object this$fileName = this.getFileName();
		final Object other$fileName = other.getFileName();
		if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
		final Object this$filePath = this.getFilePath();
		final Object other$filePath = other.getFilePath();
		if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
		final Object this$fileDate = this.getFileDate();
		final Object other$fileDate = other.getFileDate();
		if (this$fileDate == null ? other$fileDate != null : !this$fileDate.equals(other$fileDate)) return false;
		final Object this$fileTime = this.getFileTime();
		final Object other$fileTime = other.getFileTime();
		if (this$fileTime == null ? other$fileTime != null : !this$fileTime.equals(other$fileTime)) return false;
		final Object this$fileSort = this.getFileSort();
		final Object other$fileSort = other.getFileSort();
		if (this$fileSort == null ? other$fileSort != null : !this$fileSort.equals(other$fileSort)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DcmImageVO;
	}

	/**
	 * Mixes the same six fields as equals, keeping the two consistent. Example: with
	 * imageInstanceUid "a" (String hash 97) and fileName null, 1*59+97=156, then 156*59+43=9247.
	 * The remaining fields continue the same fold.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $imageInstanceUid = this.getImageInstanceUid();
		result = result * PRIME + ($imageInstanceUid == null ? 43 : $imageInstanceUid.hashCode());
		final Object $fileName = this.getFileName();
		result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
		final Object $filePath = this.getFilePath();
		result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
		final Object $fileDate = this.getFileDate();
		result = result * PRIME + ($fileDate == null ? 43 : $fileDate.hashCode());
		final Object $fileTime = this.getFileTime();
		result = result * PRIME + ($fileTime == null ? 43 : $fileTime.hashCode());
		final Object $fileSort = this.getFileSort();
		result = result * PRIME + ($fileSort == null ? 43 : $fileSort.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Used when a DcmSeriesVO or DcmStudyVO is printed, since List.toString calls this for
		// each element.
		return "DcmImageVO(imageInstanceUid=" + this.getImageInstanceUid() + ", fileName=" + this.getFileName() + ", filePath=" + this.getFilePath() + ", fileDate=" + this.getFileDate() + ", fileTime=" + this.getFileTime() + ", fileSort=" + this.getFileSort() + ")";
	}
}
