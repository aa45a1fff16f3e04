/*
 * Top level of a study, series and image tree. It holds the study UID, who uploaded or detached it
 * and when, the relation time and the bound file date, plus the list of DcmSeriesVO. Each series
 * in turn holds a list of DcmImageVO. equals, hashCode and toString walk the whole tree through
 * the nested lists, so their cost grows with the total number of images.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * dcm文件检查视图实体
 */
public class DcmStudyVO implements Serializable {
	/**
	 * Serializing a study also serializes every nested series and image. Those classes are
	 * Serializable, but the List implementations placed in the fields must be too, or writing
	 * fails with NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * DcmStudy的Id
	 */
	private String studyInstanceUid;

	/**
	 * 解除关联的用户ID
	 */
	private String relieveUserId;

	/**
	 * 解除关联的用户名字
	 */
	private String relieveUserName;

	/**
	 * 解除关联时间
	 */
	private Date relieveTime;

	/**
	 * 上传用户ID
	 */
	private String uploadUserId;

	/**
	 * 上传用户名字
	 */
	private String uploadUserName;

	/**
	 * 关联时间
	 */
	private Date relateTime;

	/**
	 * dcm文件绑定的日期
	 */
	private Date fileDate;

	/**
	 * DcmSeries集合
	 */
	private List<DcmSeriesVO> seriesList;

	public String getStudyInstanceUid() {
		return this.studyInstanceUid;
	}

	public String getRelieveUserId() {
		return this.relieveUserId;
	}

	public String getRelieveUserName() {
		return this.relieveUserName;
	}

	/**
	 * Null when no detach time was set. Nothing in this class links it to relieveUserId or
	 * relieveUserName, so any combination of them can be filled.
	 */
	public Date getRelieveTime() {
		return this.relieveTime;
	}

	public String getUploadUserId() {
		return this.uploadUserId;
	}

	public String getUploadUserName() {
		return this.uploadUserName;
	}

	public Date getRelateTime() {
		return this.relateTime;
	}

	public Date getFileDate() {
		return this.fileDate;
	}

	/**
	 * Returns the stored list, not a copy. Edits to it or to the series inside it change this
	 * study's equals and hashCode.
	 */
	public List<DcmSeriesVO> getSeriesList() {
		return this.seriesList;
	}

	public void setStudyInstanceUid(final String studyInstanceUid) {
		this.studyInstanceUid = studyInstanceUid;
	}

	public void setRelieveUserId(final String relieveUserId) {
		this.relieveUserId = relieveUserId;
	}

	public void setRelieveUserName(final String relieveUserName) {
		this.relieveUserName = relieveUserName;
	}

	public void setRelieveTime(final Date relieveTime) {
		this.relieveTime = relieveTime;
	}

	public void setUploadUserId(final String uploadUserId) {
		this.uploadUserId = uploadUserId;
	}

	public void setUploadUserName(final String uploadUserName) {
		this.uploadUserName = uploadUserName;
	}

	public void setRelateTime(final Date relateTime) {
		this.relateTime = relateTime;
	}

	public void setFileDate(final Date fileDate) {
		this.fileDate = fileDate;
	}

	/**
	 * Accepts null. Note that equals treats a null list and an empty list as different values.
	 */
	public void setSeriesList(final List<DcmSeriesVO> seriesList) {
		this.seriesList = seriesList;
	}

	/**
	 * Deep comparison: the seriesList check recurses into each series and each image. Two studies
	 * are equal only if every nested field matches in the same list order.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DcmStudyVO)) return false;
		final DcmStudyVO other = (DcmStudyVO) o;
		// Lets a subclass that narrows canEqual refuse equality in both directions.
		if (!other.canEqual((Object) this)) return false;
		final Object this$studyInstanceUid = this.getStudyInstanceUid();
		final Object other$studyInstanceUid = other.getStudyInstanceUid();
		if (this$studyInstanceUid == null ? other$studyInstanceUid != null : !this$studyInstanceUid.equals(other$studyInstanceUid)) return false;
		final Object this$relieveUserId = this.getRelieveUserId();
		final Object other$relieveUserId = other.getRelieveUserId();
		if (this$relieveUserId == null ? other$relieveUserId != null : !this$relieveUserId.equals(other$relieveUserId)) return false;
		final Object this$relieveUserName = this.getRelieveUserName();
		final Object other$relieveUserName = other.getRelieveUserName();
		if (this$relieveUserName == null ? other$relieveUserName != null : !this$relieveUserName.equals(other$relieveUserName)) return false;
		final Object this$relieveTime = this.getRelieveTime();
		final Object other$relieveTime = other.getRelieveTime();
		if (this$relieveTime == null ? other$relieveTime != null : !this$relieveTime.equals(other$relieveTime)) return false;
		final Object this$uploadUserId = this.getUploadUserId();
		final Object other$uploadUserId = other.getUploadUserId();
		if (this$uploadUserId == null ? other$uploadUserId != null : !this$uploadUserId.equals(other$uploadUserId)) return false;
		final Object this$uploadUserName = this.getUploadUserName();
		final Object other$uploadUserName = other.getUploadUserName();
		if (this$uploadUserName == null ? other$uploadUserName != null : !this$uploadUserName.equals(other$uploadUserName)) return false;
		final Object this$relateTime = this.getRelateTime();
		final Object other$relateTime = other.getRelateTime();
		if (this$relateTime == null ? other$relateTime != null : !this$relateTime.equals(other$relateTime)) return false;
		final Object this$fileDate = this.getFileDate();
		final Object other$fileDate = other.getFileDate();
		if (this$fileDate == null ? other$fileDate != null : !this$fileDate.equals(other$fileDate)) return false;
		final Object this$seriesList = this.getSeriesList();
		final Object other$seriesList = other.getSeriesList();
		// A null seriesList on this side matches only a null on the other side. Null against an
		// empty list returns false.
		if (this$seriesList == null ? other$seriesList != null : !this$seriesList.equals(other$seriesList)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DcmStudyVO;
	}

	/**
	 * Consistent with equals because it hashes the same nine fields, including the nested list
	 * hashes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $studyInstanceUid = this.getStudyInstanceUid();
		result = result * PRIME + ($studyInstanceUid == null ? 43 : $studyInstanceUid.hashCode());
		final Object $relieveUserId = this.getRelieveUserId();
		result = result * PRIME + ($relieveUserId == null ? 43 : $relieveUserId.hashCode());
		final Object $relieveUserName = this.getRelieveUserName();
		result = result * PRIME + ($relieveUserName == null ? 43 : $relieveUserName.hashCode());
		final Object $relieveTime = this.getRelieveTime();
		result = result * PRIME + ($relieveTime == null ? 43 : $relieveTime.hashCode());
		final Object $uploadUserId = this.getUploadUserId();
		result = result * PRIME + ($uploadUserId == null ? 43 : $uploadUserId.hashCode());
		final Object $uploadUserName = this.getUploadUserName();
		result = result * PRIME + ($uploadUserName == null ? 43 : $uploadUserName.hashCode());
		final Object $relateTime = this.getRelateTime();
		result = result * PRIME + ($relateTime == null ? 43 : $relateTime.hashCode());
		final Object $fileDate = this.getFileDate();
		result = result * PRIME + ($fileDate == null ? 43 : $fileDate.hashCode());
		final Object $seriesList = this.getSeriesList();
		// The series list's hash depends on every image's fields. Changing one image's sort value
		// after the study is stored as a hash key therefore makes the study unfindable in that
		// collection.
		result = result * PRIME + ($seriesList == null ? 43 : $seriesList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints the entire nested tree through List.toString and the child toString methods, so
		// the output grows with the number of series and images.
		return "DcmStudyVO(studyInstanceUid=" + this.getStudyInstanceUid() + ", relieveUserId=" + this.getRelieveUserId() + ", relieveUserName=" + this.getRelieveUserName() + ", relieveTime=" + this.getRelieveTime() + ", uploadUserId=" + this.getUploadUserId() + ", uploadUserName=" + this.getUploadUserName() + ", relateTime=" + this.getRelateTime() + ", fileDate=" + this.getFileDate() + ", seriesList=" + this.getSeriesList() + ")";
	}
}
