/*
 * Holds one day of a weekly schedule: a date string, a weekday name, and separate morning and
 * afternoon content objects. Both half-day objects start as fresh empty instances, so a new object
 * never returns null from getMorning or getAfter unless a setter stores null. equals, hashCode and
 * toString cover all four fields and hand the half-day parts to EveryDayInfoVO's own methods.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "一周的工作内容")
public class WeekInfoVO implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "日期")
	private String date;

	@ApiModelProperty(value = "周几")
	private String weekName;

	/**
	 * Each WeekInfoVO gets its own instance, so filling in one day's morning does not change
	 * another day's.
	 */
	@ApiModelProperty(value = "上午")
	private EveryDayInfoVO morning = new EveryDayInfoVO();

	@ApiModelProperty(value = "下午")
	private EveryDayInfoVO after = new EveryDayInfoVO();

	/**
	 * Compares date, weekName, morning and after in that order, treating two nulls as equal.
	 * Whether two half-day objects match is decided by EveryDayInfoVO.equals.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof WeekInfoVO)) return false;
		final WeekInfoVO other = (WeekInfoVO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$date = this.getDate();
		final Object other$date = other.getDate();
		if (this$date == null ? other$date != null : !this$date.equals(other$date)) return false;
		final Object this$weekName = this.getWeekName();
		final Object other$weekName = other.getWeekName();
		if (this$weekName == null ? other$weekName != null : !this$weekName.equals(other$weekName)) return false;
		final Object this$morning = this.getMorning();
		final Object other$morning = other.getMorning();
		if (this$morning == null ? other$morning != null : !this$morning.equals(other$morning)) return false;
		final Object this$after = this.getAfter();
		final Object other$after = other.getAfter();
		if (this$after == null ? other$after != null : !this$after.equals(other$after)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof WeekInfoVO;
	}

	/**
	 * Mixes the same four fields that equals compares, with multiplier 59 and 43 for null, so
	 * equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $date = this.getDate();
		result = result * PRIME + ($date == null ? 43 : $date.hashCode());
		final Object $weekName = this.getWeekName();
		result = result * PRIME + ($weekName == null ? 43 : $weekName.hashCode());
		final Object $morning = this.getMorning();
		result = result * PRIME + ($morning == null ? 43 : $morning.hashCode());
		final Object $after = this.getAfter();
		result = result * PRIME + ($after == null ? 43 : $after.hashCode());
		return result;
	}

	public String getDate() {
		return this.date;
	}

	public String getWeekName() {
		return this.weekName;
	}

	public EveryDayInfoVO getMorning() {
		return this.morning;
	}

	public EveryDayInfoVO getAfter() {
		return this.after;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public void setWeekName(final String weekName) {
		this.weekName = weekName;
	}

	/**
	 * Replaces the default instance. Passing null makes getMorning return null, and equals then
	 * needs the other side's morning to be null as well.
	 */
	public void setMorning(final EveryDayInfoVO morning) {
		this.morning = morning;
	}

	public void setAfter(final EveryDayInfoVO after) {
		this.after = after;
	}

	@Override
	public String toString() {
		return "WeekInfoVO(date=" + this.getDate() + ", weekName=" + this.getWeekName() + ", morning=" + this.getMorning() + ", after=" + this.getAfter() + ")";
	}
}
