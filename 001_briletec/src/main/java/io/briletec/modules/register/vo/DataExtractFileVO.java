/*
 * Holds the metadata of one extracted file as a plain mutable bean: its stored and access paths,
 * its name, the patient and exam identifiers, the upload time and device, the exam item, and its
 * number and sort order. Callers fill it through the setters and read it through the getters. No
 * field is checked or defaulted, so any of them may be null. equals, hashCode and toString all
 * read every field through the getters, so two instances are equal exactly when each of the
 * thirteen fields is pairwise equal or both are null.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.Date;

/**
 * 获取数据提取返回文件视图实体
 */
@ApiModel(value = "获取数据提取pdf-VO")
public class DataExtractFileVO implements Serializable {

	/**
	 * Java serialization checks this number when reading a stream. Keeping it at 1L lets data
	 * written before a compatible field change still deserialize, with newly added fields left at
	 * their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 文件ID
	 */
	private String id;

	/**
	 * 文件服务器路径
	 */
	private String fileSourcePath;

	/**
	 * 文件名称
	 */
	private String fileName;

	/**
	 * 文件访问路径
	 */
	private String filePath;

	/**
	 * 患者ID
	 */
	private String patientId;

	/**
	 * 身份证（患者）
	 */
	private String patientIdNumber;

	/**
	 * 检查号
	 */
	private String examNo;

	/**
	 * 上传时间
	 */
	private Date uploadTime;

	/**
	 * 上传设备
	 */
	private String uploadDevice;

	/**
	 * 检查项目名称
	 */
	private String examineItem;

	/**
	 * 检查项目编码
	 */
	private String examineItemCode;

	/**
	 * 文件序号
	 */
	private Integer fileNumber;

	/**
	 * 文件顺序
	 */
	private Integer fileSort;

	public String getId() {
		return this.id;
	}

	public String getFileSourcePath() {
		return this.fileSourcePath;
	}

	public String getFileName() {
		return this.fileName;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public String getPatientId() {
		return this.patientId;
	}

	public String getPatientIdNumber() {
		return this.patientIdNumber;
	}

	public String getExamNo() {
		return this.examNo;
	}

	/**
	 * Returns the stored Date object itself. A caller that mutates it changes this bean's state,
	 * and with it the bean's equals and hashCode results.
	 */
	public Date getUploadTime() {
		return this.uploadTime;
	}

	public String getUploadDevice() {
		return this.uploadDevice;
	}

	public String getExamineItem() {
		return this.examineItem;
	}

	public String getExamineItemCode() {
		return this.examineItemCode;
	}

	/**
	 * Boxed Integer, so null means "not set". equals compares the numeric value through
	 * Integer.equals, not the reference, so two separately boxed 1000s still match.
	 */
	public Integer getFileNumber() {
		return this.fileNumber;
	}

	public Integer getFileSort() {
		return this.fileSort;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setFileSourcePath(final String fileSourcePath) {
		this.fileSourcePath = fileSourcePath;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(final String filePath) {
		this.filePath = filePath;
	}

	public void setPatientId(final String patientId) {
		this.patientId = patientId;
	}

	public void setPatientIdNumber(final String patientIdNumber) {
		this.patientIdNumber = patientIdNumber;
	}

	public void setExamNo(final String examNo) {
		this.examNo = examNo;
	}

	/**
	 * Stores the caller's Date reference as is. Later changes the caller makes to that Date show
	 * up here.
	 */
	public void setUploadTime(final Date uploadTime) {
		this.uploadTime = uploadTime;
	}

	public void setUploadDevice(final String uploadDevice) {
		this.uploadDevice = uploadDevice;
	}

	public void setExamineItem(final String examineItem) {
		this.examineItem = examineItem;
	}

	public void setExamineItemCode(final String examineItemCode) {
		this.examineItemCode = examineItemCode;
	}

	public void setFileNumber(final Integer fileNumber) {
		this.fileNumber = fileNumber;
	}

	public void setFileSort(final Integer fileSort) {
		this.fileSort = fileSort;
	}

	/**
	 * Compares fields in declaration order and returns false at the first mismatch. It never
	 * throws on null fields.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DataExtractFileVO)) return false;
		final DataExtractFileVO other = (DataExtractFileVO) o;
		// Asks the other object whether it accepts this class. If a subclass overrides canEqual to
		// require its own type, a.equals(b) and b.equals(a) still give the same answer.
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// Null-safe pattern used for every field: two nulls match, null against non-null fails,
		// and otherwise the field's own equals decides.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$fileSourcePath = this.getFileSourcePath();
		final Object other$fileSourcePath = other.getFileSourcePath();
		if (this$fileSourcePath == null ? other$fileSourcePath != null : !this$fileSourcePath.equals(other$fileSourcePath)) return false;
		final Object this$fileName = this.getFileName();
		final Object other$fileName = other.getFileName();
		if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
		final Object this$filePath = this.getFilePath();
		final Object other$filePath = other.getFilePath();
		if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
		final Object this$patientId = this.getPatientId();
		final Object other$patientId = other.getPatientId();
		if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
		final Object this$patientIdNumber = this.getPatientIdNumber();
		final Object other$patientIdNumber = other.getPatientIdNumber();
		if (this$patientIdNumber == null ? other$patientIdNumber != null : !this$patientIdNumber.equals(other$patientIdNumber)) return false;
		final Object this$examNo = this.getExamNo();
		final Object other$examNo = other.getExamNo();
		if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) return false;
		final Object this$uploadTime = this.getUploadTime();
		final Object other$uploadTime = other.getUploadTime();
		// Date.equals compares millisecond instants, so two Dates built separately for the same
		// moment match.
		if (this$uploadTime == null ? other$uploadTime != null : !this$uploadTime.equals(other$uploadTime)) return false;
		final Object this$uploadDevice = this.getUploadDevice();
		final Object other$uploadDevice = other.getUploadDevice();
		if (this$uploadDevice == null ? other$uploadDevice != null : !this$uploadDevice.equals(other$uploadDevice)) return false;
		final Object this$examineItem = this.getExamineItem();
		final Object other$examineItem = other.getExamineItem();
		if (this$examineItem == null ? other$examineItem != null : !this$examineItem.equals(other$examineItem)) return false;
		final Object this$examineItemCode = this.getExamineItemCode();
		final Object other$examineItemCode = other.getExamineItemCode();
		if (this$examineItemCode == null ? other$examineItemCode != null : !this$examineItemCode.equals(other$examineItemCode)) return false;
		final Object this$fileNumber = this.getFileNumber();
		final Object other$fileNumber = other.getFileNumber();
		if (this$fileNumber == null ? other$fileNumber != null : !this$fileNumber.equals(other$fileNumber)) return false;
		final Object this$fileSort = this.getFileSort();
		final Object other$fileSort = other.getFileSort();
		if (this$fileSort == null ? other$fileSort != null : !this$fileSort.equals(other$fileSort)) return false;
		return true;
	}

	/**
	 * Hook used by equals to keep equality symmetric across subclasses. A subclass that adds
	 * fields should override both this and equals.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof DataExtractFileVO;
	}

	/**
	 * Uses the same fields as equals, so equal objects always get equal hash codes. Changing a
	 * field after the bean is put in a HashSet or HashMap key moves its hash, and the collection
	 * can no longer find it.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		// result starts at 1 and each field folds in as result*59 plus the field's hash, with 43
		// standing for null. With id and fileSourcePath both null: 1*59+43=102, then
		// 102*59+43=6061. Later steps overflow int and wrap silently, which is harmless for
		// hashing.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $fileSourcePath = this.getFileSourcePath();
		result = result * PRIME + ($fileSourcePath == null ? 43 : $fileSourcePath.hashCode());
		final Object $fileName = this.getFileName();
		result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
		final Object $filePath = this.getFilePath();
		result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
		final Object $patientId = this.getPatientId();
		result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
		final Object $patientIdNumber = this.getPatientIdNumber();
		result = result * PRIME + ($patientIdNumber == null ? 43 : $patientIdNumber.hashCode());
		final Object $examNo = this.getExamNo();
		result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
		final Object $uploadTime = this.getUploadTime();
		result = result * PRIME + ($uploadTime == null ? 43 : $uploadTime.hashCode());
		final Object $uploadDevice = this.getUploadDevice();
		result = result * PRIME + ($uploadDevice == null ? 43 : $uploadDevice.hashCode());
		final Object $examineItem = this.getExamineItem();
		result = result * PRIME + ($examineItem == null ? 43 : $examineItem.hashCode());
		final Object $examineItemCode = this.getExamineItemCode();
		result = result * PRIME + ($examineItemCode == null ? 43 : $examineItemCode.hashCode());
		final Object $fileNumber = this.getFileNumber();
		result = result * PRIME + ($fileNumber == null ? 43 : $fileNumber.hashCode());
		final Object $fileSort = this.getFileSort();
		result = result * PRIME + ($fileSort == null ? 43 : $fileSort.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints every field by string concatenation, so null fields appear as the text "null".
		// Dates use Date.toString, which renders in the JVM default time zone.
		return "DataExtractFileVO(id=" + this.getId() + ", fileSourcePath=" + this.getFileSourcePath() + ", fileName=" + this.getFileName() + ", filePath=" + this.getFilePath() + ", patientId=" + this.getPatientId() + ", patientIdNumber=" + this.getPatientIdNumber() + ", examNo=" + this.getExamNo() + ", uploadTime=" + this.getUploadTime() + ", uploadDevice=" + this.getUploadDevice() + ", examineItem=" + this.getExamineItem() + ", examineItemCode=" + this.getExamineItemCode() + ", fileNumber=" + this.getFileNumber() + ", fileSort=" + this.getFileSort() + ")";
	}
}
