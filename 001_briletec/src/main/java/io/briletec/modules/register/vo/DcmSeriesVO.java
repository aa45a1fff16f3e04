/*
 * Groups the images of one series under its series UID. DcmStudyVO holds a list of these, forming
 * the middle level of a study, series and image tree.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;
import java.util.List;

/**
 * dcm文件序列视图实体
 */
public class DcmSeriesVO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * DcmSeries的Id
	 */
	private String seriesInstanceUid;

	/**
	 * DcmImage集合
	 */
	private List<DcmImageVO> imageList;

	public String getSeriesInstanceUid() {
		return this.seriesInstanceUid;
	}

	/**
	 * Returns the stored list itself. Adding or removing images through it changes this series.
	 */
	public List<DcmImageVO> getImageList() {
		return this.imageList;
	}

	public void setSeriesInstanceUid(final String seriesInstanceUid) {
		this.seriesInstanceUid = seriesInstanceUid;
	}

	public void setImageList(final List<DcmImageVO> imageList) {
		this.imageList = imageList;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof DcmSeriesVO)) return false;
		final DcmSeriesVO other = (DcmSeriesVO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$seriesInstanceUid = this.getSeriesInstanceUid();
		final Object other$seriesInstanceUid = other.getSeriesInstanceUid();
		if (this$seriesInstanceUid == null ? other$seriesInstanceUid != null : !this$seriesInstanceUid.equals(other$seriesInstanceUid)) return false;
		final Object this$imageList = this.getImageList();
		final Object other$imageList = other.getImageList();
		// List.equals requires the same size and pairwise-equal elements in the same order, using
		// DcmImageVO.equals. The same images in a different order make two series unequal, and a
		// null list never equals an empty one.
		if (this$imageList == null ? other$imageList != null : !this$imageList.equals(other$imageList)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DcmSeriesVO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $seriesInstanceUid = this.getSeriesInstanceUid();
		result = result * PRIME + ($seriesInstanceUid == null ? 43 : $seriesInstanceUid.hashCode());
		final Object $imageList = this.getImageList();
		// List.hashCode folds the element hashes in order. With both fields null the result is
		// 1*59+43=102, then 102*59+43=6061.
		result = result * PRIME + ($imageList == null ? 43 : $imageList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "DcmSeriesVO(seriesInstanceUid=" + this.getSeriesInstanceUid() + ", imageList=" + this.getImageList() + ")";
	}
}
