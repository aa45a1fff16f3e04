/*
 * Holds one flat record of patient, operation, scheduling, doctor, organisation and amount fields
 * as a mutable bean: every field is nullable and has a plain getter and setter. Bean Validation
 * constraints sit on four fields and are tied to validation groups, so which of them apply depends
 * on the group the caller validates with; the Swagger annotations only document fields. equals,
 * hashCode and toString each read every field through its getter in declaration order, so a field
 * added to the class must be added to all three to keep them consistent.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("屈光手术DTO")
public class QgOperaDTO implements Serializable {
	/**
	 * Fixing the version at 1 keeps Java serialization from computing a default one from the class
	 * shape; changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The constraint belongs only to UpdateGroup, so validation run with DefaultGroup alone lets a
	 * null id through, while validation with UpdateGroup rejects null, an empty string and
	 * whitespace-only text such as "  ".
	 */
	@ApiModelProperty(value = "id")
	@NotBlank(message = "id不能为空", groups = UpdateGroup.class)
	private String id;
	@ApiModelProperty(value = "病历号", required = true)
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	/**
	 * This and the other patient fields without annotations have no constraint and no Swagger
	 * description, so any value, including null, passes validation.
	 */
	private String patientName;
	/**
	 * The API description makes this field optional and ties SMS sending to its presence; nothing
	 * in this class checks its format or length.
	 */
	@ApiModelProperty(value = "患者手机号，用于发送短信，不传，则不发送短信")
	private String patientPhone;

	private String patientAddress;

	/**
	 * Being an Integer, null means no age was given; no range is enforced, so 0 or a negative
	 * number passes, and nothing here checks it against the birthday string.
	 */
	private Integer patientAge;

	private String patientBirthday;

	private String patientIdNumber;

	private String patientSex;
	/**
	 * The both-eye, right-eye and left-eye fields are independent strings: nothing here requires
	 * any of them to be set, or forbids setting all three at once.
	 */
	@ApiModelProperty("双眼术式")
	private String ouOpera;
	@ApiModelProperty("右眼术式")
	private String odOpera;
	@ApiModelProperty("左眼术式")
	private String osOpera;
	@ApiModelProperty(value = "麻醉方式")
	private String mazui;
	/**
	 * No cross-field rule links this id to checkNumberSource, so a value of 1 there is accepted
	 * even when this field is null.
	 */
	@ApiModelProperty("手术号源号源id")
	private String mainNumSourceId;

	@ApiModelProperty("手术间")
	private String operaRoom;

	/**
	 * Any Integer, or null, is accepted; the set of allowed statuses is not enforced in this
	 * class.
	 */
	@ApiModelProperty("手术状态")
	private Integer operaStatus;

	@ApiModelProperty("备注")
	private String remark;

	@ApiModelProperty("手术号")
	private String operaNumber;

	/**
	 * Kept as text with no unit or format, so equals treats "30" and "30.0" as different
	 * durations.
	 */
	@ApiModelProperty("手术时长")
	private String operaDuration;
	@ApiModelProperty("麻醉会诊")
	private String mazuiHuizheng;
	/**
	 * The three level fields follow the same both-eye, right-eye and left-eye split as the
	 * operation fields, and are just as independent of one another.
	 */
	@ApiModelProperty("双眼切口等级")
	private String ouQieKou;
	@ApiModelProperty("右眼切口等级")
	private String odQieKou;
	@ApiModelProperty("左眼切口等级")
	private String osQieKou;
	@ApiModelProperty("主手术眼别")
	private String mainOperaEye;

	/**
	 * Like patientId, this is required only when validation runs with DefaultGroup; blank text is
	 * rejected as well as null.
	 */
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;

	private String orgName;
	/**
	 * Amounts are strings and are never parsed here, so equals compares them as text: "100" and
	 * "100.00" are unequal, and a non-numeric value is accepted.
	 */
	@ApiModelProperty("手术金额")
	private String operaAmount;
	@ApiModelProperty("预交金额")
	private String yjAmount;
	@ApiModelProperty("优惠方式")
	private String yhType;
	/**
	 * The description lists 0 and 1, but the field is a plain Integer with no constraint, so 2 or
	 * null also pass.
	 */
	@ApiModelProperty("是否加约，0否，1是")
	private Integer isJy;
	@ApiModelProperty(value = "是否通过号源预约 0否，1是", required = true)
	@NotNull(message = "是否通过号源预约不能为空", groups = DefaultGroup.class)
	private Integer checkNumberSource;

	/**
	 * Date and time are separate free-form strings with no format check, and weekday is stored on
	 * its own rather than derived from operaDate, so the two can disagree.
	 */
	@ApiModelProperty("手术日期")
	private String operaDate;
	@ApiModelProperty("手术时间")
	private String operaTime;
	@ApiModelProperty("主刀医生code")
	private String mainDoctorCode;

	@ApiModelProperty("主刀医生姓名")
	private String mainDoctorName;
	/**
	 * This field has no Swagger annotation, so it may be absent from generated docs even though
	 * getters and setters expose it as a bean property.
	 */
	private String openId;
	@ApiModelProperty(value = "周几")
	private String weekday;
	/**
	 * Held as a string, so equals and hashCode treat it as text rather than as a number.
	 */
	@ApiModelProperty("排序id")
	private String operaSortId;

	/**
	 * The getters return the stored references as they are; equals, hashCode and toString read
	 * fields only through them, so a subclass that overrides a getter changes those results too.
	 */
	public String getId() {
		return this.id;
	}

	public String getPatientId() {
		return this.patientId;
	}

	public String getPatientName() {
		return this.patientName;
	}

	public String getPatientPhone() {
		return this.patientPhone;
	}

	public String getPatientAddress() {
		return this.patientAddress;
	}

	public Integer getPatientAge() {
		return this.patientAge;
	}

	public String getPatientBirthday() {
		return this.patientBirthday;
	}

	public String getPatientIdNumber() {
		return this.patientIdNumber;
	}

	public String getPatientSex() {
		return this.patientSex;
	}

	public String getOuOpera() {
		return this.ouOpera;
	}

	public String getOdOpera() {
		return this.odOpera;
	}

	public String getOsOpera() {
		return this.osOpera;
	}

	public String getMazui() {
		return this.mazui;
	}

	public String getMainNumSourceId() {
		return this.mainNumSourceId;
	}

	public String getOperaRoom() {
		return this.operaRoom;
	}

	public Integer getOperaStatus() {
		return this.operaStatus;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getOperaNumber() {
		return this.operaNumber;
	}

	public String getOperaDuration() {
		return this.operaDuration;
	}

	public String getMazuiHuizheng() {
		return this.mazuiHuizheng;
	}

	public String getOuQieKou() {
		return this.ouQieKou;
	}

	public String getOdQieKou() {
		return this.odQieKou;
	}

	public String getOsQieKou() {
		return this.osQieKou;
	}

	public String getMainOperaEye() {
		return this.mainOperaEye;
	}

	public String getOrgCode() {
		return this.orgCode;
	}

	public String getOrgName() {
		return this.orgName;
	}

	public String getOperaAmount() {
		return this.operaAmount;
	}

	public String getYjAmount() {
		return this.yjAmount;
	}

	public String getYhType() {
		return this.yhType;
	}

	public Integer getIsJy() {
		return this.isJy;
	}

	public Integer getCheckNumberSource() {
		return this.checkNumberSource;
	}

	public String getOperaDate() {
		return this.operaDate;
	}

	public String getOperaTime() {
		return this.operaTime;
	}

	public String getMainDoctorCode() {
		return this.mainDoctorCode;
	}

	public String getMainDoctorName() {
		return this.mainDoctorName;
	}

	public String getOpenId() {
		return this.openId;
	}

	public String getWeekday() {
		return this.weekday;
	}

	public String getOperaSortId() {
		return this.operaSortId;
	}

	/**
	 * The setters accept any value, including null, and run no checks; constraints are only
	 * evaluated when a validator is applied to the whole object with a matching group.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPatientPhone(String patientPhone) {
		this.patientPhone = patientPhone;
	}

	public void setPatientAddress(String patientAddress) {
		this.patientAddress = patientAddress;
	}

	public void setPatientAge(Integer patientAge) {
		this.patientAge = patientAge;
	}

	public void setPatientBirthday(String patientBirthday) {
		this.patientBirthday = patientBirthday;
	}

	public void setPatientIdNumber(String patientIdNumber) {
		this.patientIdNumber = patientIdNumber;
	}

	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}

	public void setOuOpera(String ouOpera) {
		this.ouOpera = ouOpera;
	}

	public void setOdOpera(String odOpera) {
		this.odOpera = odOpera;
	}

	public void setOsOpera(String osOpera) {
		this.osOpera = osOpera;
	}

	public void setMazui(String mazui) {
		this.mazui = mazui;
	}

	public void setMainNumSourceId(String mainNumSourceId) {
		this.mainNumSourceId = mainNumSourceId;
	}

	public void setOperaRoom(String operaRoom) {
		this.operaRoom = operaRoom;
	}

	public void setOperaStatus(Integer operaStatus) {
		this.operaStatus = operaStatus;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setOperaNumber(String operaNumber) {
		this.operaNumber = operaNumber;
	}

	public void setOperaDuration(String operaDuration) {
		this.operaDuration = operaDuration;
	}

	public void setMazuiHuizheng(String mazuiHuizheng) {
		this.mazuiHuizheng = mazuiHuizheng;
	}

	public void setOuQieKou(String ouQieKou) {
		this.ouQieKou = ouQieKou;
	}

	public void setOdQieKou(String odQieKou) {
		this.odQieKou = odQieKou;
	}

	public void setOsQieKou(String osQieKou) {
		this.osQieKou = osQieKou;
	}

	public void setMainOperaEye(String mainOperaEye) {
		this.mainOperaEye = mainOperaEye;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOperaAmount(String operaAmount) {
		this.operaAmount = operaAmount;
	}

	public void setYjAmount(String yjAmount) {
		this.yjAmount = yjAmount;
	}

	public void setYhType(String yhType) {
		this.yhType = yhType;
	}

	public void setIsJy(Integer isJy) {
		this.isJy = isJy;
	}

	public void setCheckNumberSource(Integer checkNumberSource) {
		this.checkNumberSource = checkNumberSource;
	}

	public void setOperaDate(String operaDate) {
		this.operaDate = operaDate;
	}

	public void setOperaTime(String operaTime) {
		this.operaTime = operaTime;
	}

	public void setMainDoctorCode(String mainDoctorCode) {
		this.mainDoctorCode = mainDoctorCode;
	}

	public void setMainDoctorName(String mainDoctorName) {
		this.mainDoctorName = mainDoctorName;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public void setOperaSortId(String operaSortId) {
		this.operaSortId = operaSortId;
	}

	/**
	 * Two objects are equal only when every field matches by its own equals. Fields are compared
	 * in declaration order, and the method returns false at the first mismatch.
	 */
	public boolean equals(final Object o) {
		// Comparing an object with itself returns true at once, without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here rather than throwing.
		if (!(o instanceof QgOperaDTO)) return false;
		final QgOperaDTO other = (QgOperaDTO) o;
		// The other object's canEqual is asked about this one, so a subclass that overrides
		// canEqual to require its own type makes both comparison directions return false together,
		// keeping equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// This null-safe comparison treats two nulls as equal and a null against a non-null as
		// unequal, and only calls equals on a value it knows is non-null.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$patientId = this.getPatientId();
		final Object other$patientId = other.getPatientId();
		if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
		final Object this$patientName = this.getPatientName();
		final Object other$patientName = other.getPatientName();
		if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
			return false;
		final Object this$patientPhone = this.getPatientPhone();
		final Object other$patientPhone = other.getPatientPhone();
		if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
			return false;
		final Object this$patientAddress = this.getPatientAddress();
		final Object other$patientAddress = other.getPatientAddress();
		if (this$patientAddress == null ? other$patientAddress != null : !this$patientAddress.equals(other$patientAddress))
			return false;
		final Object this$patientAge = this.getPatientAge();
		final Object other$patientAge = other.getPatientAge();
		// Integer fields compare by value through Integer.equals, so two separate Integer objects
		// both holding 30 are equal, which a reference comparison with == would not guarantee.
		if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge)) return false;
		final Object this$patientBirthday = this.getPatientBirthday();
		final Object other$patientBirthday = other.getPatientBirthday();
		if (this$patientBirthday == null ? other$patientBirthday != null : !this$patientBirthday.equals(other$patientBirthday))
			return false;
		final Object this$patientIdNumber = this.getPatientIdNumber();
		final Object other$patientIdNumber = other.getPatientIdNumber();
		if (this$patientIdNumber == null ? other$patientIdNumber != null : !this$patientIdNumber.equals(other$patientIdNumber))
			return false;
		final Object this$patientSex = this.getPatientSex();
		final Object other$patientSex = other.getPatientSex();
		if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex)) return false;
		final Object this$ouOpera = this.getOuOpera();
		final Object other$ouOpera = other.getOuOpera();
		if (this$ouOpera == null ? other$ouOpera != null : !this$ouOpera.equals(other$ouOpera)) return false;
		final Object this$odOpera = this.getOdOpera();
		final Object other$odOpera = other.getOdOpera();
		if (this$odOpera == null ? other$odOpera != null : !this$odOpera.equals(other$odOpera)) return false;
		final Object this$osOpera = this.getOsOpera();
		final Object other$osOpera = other.getOsOpera();
		if (this$osOpera == null ? other$osOpera != null : !this$osOpera.equals(other$osOpera)) return false;
		final Object this$mazui = this.getMazui();
		final Object other$mazui = other.getMazui();
		if (this$mazui == null ? other$mazui != null : !this$mazui.equals(other$mazui)) return false;
		final Object this$mainNumSourceId = this.getMainNumSourceId();
		final Object other$mainNumSourceId = other.getMainNumSourceId();
		if (this$mainNumSourceId == null ? other$mainNumSourceId != null : !this$mainNumSourceId.equals(other$mainNumSourceId))
			return false;
		final Object this$operaRoom = this.getOperaRoom();
		final Object other$operaRoom = other.getOperaRoom();
		if (this$operaRoom == null ? other$operaRoom != null : !this$operaRoom.equals(other$operaRoom)) return false;
		final Object this$operaStatus = this.getOperaStatus();
		final Object other$operaStatus = other.getOperaStatus();
		if (this$operaStatus == null ? other$operaStatus != null : !this$operaStatus.equals(other$operaStatus))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$operaNumber = this.getOperaNumber();
		final Object other$operaNumber = other.getOperaNumber();
		if (this$operaNumber == null ? other$operaNumber != null : !this$operaNumber.equals(other$operaNumber))
			return false;
		final Object this$operaDuration = this.getOperaDuration();
		final Object other$operaDuration = other.getOperaDuration();
		if (this$operaDuration == null ? other$operaDuration != null : !this$operaDuration.equals(other$operaDuration))
			return false;
		final Object this$mazuiHuizheng = this.getMazuiHuizheng();
		final Object other$mazuiHuizheng = other.getMazuiHuizheng();
		if (this$mazuiHuizheng == null ? other$mazuiHuizheng != null : !this$mazuiHuizheng.equals(other$mazuiHuizheng))
			return false;
		final Object this$ouQieKou = this.getOuQieKou();
		final Object other$ouQieKou = other.getOuQieKou();
		if (this$ouQieKou == null ? other$ouQieKou != null : !this$ouQieKou.equals(other$ouQieKou)) return false;
		final Object this$odQieKou = this.getOdQieKou();
		final Object other$odQieKou = other.getOdQieKou();
		if (this$odQieKou == null ? other$odQieKou != null : !this$odQieKou.equals(other$odQieKou)) return false;
		final Object this$osQieKou = this.getOsQieKou();
		final Object other$osQieKou = other.getOsQieKou();
		if (this$osQieKou == null ? other$osQieKou != null : !this$osQieKou.equals(other$osQieKou)) return false;
		final Object this$mainOperaEye = this.getMainOperaEye();
		final Object other$mainOperaEye = other.getMainOperaEye();
		if (this$mainOperaEye == null ? other$mainOperaEye != null : !this$mainOperaEye.equals(other$mainOperaEye))
			return false;
		final Object this$orgCode = this.getOrgCode();
		final Object other$orgCode = other.getOrgCode();
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		final Object this$orgName = this.getOrgName();
		final Object other$orgName = other.getOrgName();
		if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
		final Object this$operaAmount = this.getOperaAmount();
		final Object other$operaAmount = other.getOperaAmount();
		if (this$operaAmount == null ? other$operaAmount != null : !this$operaAmount.equals(other$operaAmount))
			return false;
		final Object this$yjAmount = this.getYjAmount();
		final Object other$yjAmount = other.getYjAmount();
		if (this$yjAmount == null ? other$yjAmount != null : !this$yjAmount.equals(other$yjAmount)) return false;
		final Object this$yhType = this.getYhType();
		final Object other$yhType = other.getYhType();
		if (this$yhType == null ? other$yhType != null : !this$yhType.equals(other$yhType)) return false;
		final Object this$isJy = this.getIsJy();
		final Object other$isJy = other.getIsJy();
		if (this$isJy == null ? other$isJy != null : !this$isJy.equals(other$isJy)) return false;
		final Object this$checkNumberSource = this.getCheckNumberSource();
		final Object other$checkNumberSource = other.getCheckNumberSource();
		if (this$checkNumberSource == null ? other$checkNumberSource != null : !this$checkNumberSource.equals(other$checkNumberSource))
			return false;
		final Object this$operaDate = this.getOperaDate();
		final Object other$operaDate = other.getOperaDate();
		if (this$operaDate == null ? other$operaDate != null : !this$operaDate.equals(other$operaDate)) return false;
		final Object this$operaTime = this.getOperaTime();
		final Object other$operaTime = other.getOperaTime();
		if (this$operaTime == null ? other$operaTime != null : !this$operaTime.equals(other$operaTime)) return false;
		final Object this$mainDoctorCode = this.getMainDoctorCode();
		final Object other$mainDoctorCode = other.getMainDoctorCode();
		if (this$mainDoctorCode == null ? other$mainDoctorCode != null : !this$mainDoctorCode.equals(other$mainDoctorCode))
			return false;
		final Object this$mainDoctorName = this.getMainDoctorName();
		final Object other$mainDoctorName = other.getMainDoctorName();
		if (this$mainDoctorName == null ? other$mainDoctorName != null : !this$mainDoctorName.equals(other$mainDoctorName))
			return false;
		final Object this$openId = this.getOpenId();
		final Object other$openId = other.getOpenId();
		if (this$openId == null ? other$openId != null : !this$openId.equals(other$openId)) return false;
		final Object this$weekday = this.getWeekday();
		final Object other$weekday = other.getWeekday();
		if (this$weekday == null ? other$weekday != null : !this$weekday.equals(other$weekday)) return false;
		final Object this$operaSortId = this.getOperaSortId();
		final Object other$operaSortId = other.getOperaSortId();
		if (this$operaSortId == null ? other$operaSortId != null : !this$operaSortId.equals(other$operaSortId))
			return false;
		// Reaching this line means every field pair matched, either both null or equal by value.
		return true;
	}

	/**
	 * This must be overridden together with equals in any subclass that adds state; a subclass
	 * that leaves it alone still compares as equal to a plain instance with the same fields.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof QgOperaDTO;
	}

	/**
	 * The hash folds every field's hash into an int, in the same order as equals, so equal objects
	 * always give equal hashes. Because every field is mutable, changing any field after the
	 * object is stored in a HashSet or used as a HashMap key changes its hash, and that entry can
	 * no longer be found.
	 */
	public int hashCode() {
		// Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
		// field is null. With id and patientId both null, the trace is 1*59+43 = 102, then
		// 102*59+43 = 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		// A null field adds 43 rather than 0, so a null field still moves the result instead of
		// leaving it as it would be for a field whose hash is 0.
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $patientId = this.getPatientId();
		result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
		final Object $patientName = this.getPatientName();
		result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
		final Object $patientPhone = this.getPatientPhone();
		result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
		final Object $patientAddress = this.getPatientAddress();
		result = result * PRIME + ($patientAddress == null ? 43 : $patientAddress.hashCode());
		final Object $patientAge = this.getPatientAge();
		result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
		final Object $patientBirthday = this.getPatientBirthday();
		result = result * PRIME + ($patientBirthday == null ? 43 : $patientBirthday.hashCode());
		final Object $patientIdNumber = this.getPatientIdNumber();
		result = result * PRIME + ($patientIdNumber == null ? 43 : $patientIdNumber.hashCode());
		final Object $patientSex = this.getPatientSex();
		result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
		final Object $ouOpera = this.getOuOpera();
		result = result * PRIME + ($ouOpera == null ? 43 : $ouOpera.hashCode());
		final Object $odOpera = this.getOdOpera();
		result = result * PRIME + ($odOpera == null ? 43 : $odOpera.hashCode());
		final Object $osOpera = this.getOsOpera();
		result = result * PRIME + ($osOpera == null ? 43 : $osOpera.hashCode());
		final Object $mazui = this.getMazui();
		result = result * PRIME + ($mazui == null ? 43 : $mazui.hashCode());
		final Object $mainNumSourceId = this.getMainNumSourceId();
		result = result * PRIME + ($mainNumSourceId == null ? 43 : $mainNumSourceId.hashCode());
		final Object $operaRoom = this.getOperaRoom();
		result = result * PRIME + ($operaRoom == null ? 43 : $operaRoom.hashCode());
		final Object $operaStatus = this.getOperaStatus();
		result = result * PRIME + ($operaStatus == null ? 43 : $operaStatus.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $operaNumber = this.getOperaNumber();
		result = result * PRIME + ($operaNumber == null ? 43 : $operaNumber.hashCode());
		final Object $operaDuration = this.getOperaDuration();
		result = result * PRIME + ($operaDuration == null ? 43 : $operaDuration.hashCode());
		final Object $mazuiHuizheng = this.getMazuiHuizheng();
		result = result * PRIME + ($mazuiHuizheng == null ? 43 : $mazuiHuizheng.hashCode());
		final Object $ouQieKou = this.getOuQieKou();
		result = result * PRIME + ($ouQieKou == null ? 43 : $ouQieKou.hashCode());
		final Object $odQieKou = this.getOdQieKou();
		result = result * PRIME + ($odQieKou == null ? 43 : $odQieKou.hashCode());
		final Object $osQieKou = this.getOsQieKou();
		result = result * PRIME + ($osQieKou == null ? 43 : $osQieKou.hashCode());
		final Object $mainOperaEye = this.getMainOperaEye();
		result = result * PRIME + ($mainOperaEye == null ? 43 : $mainOperaEye.hashCode());
		final Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		final Object $orgName = this.getOrgName();
		result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
		final Object $operaAmount = this.getOperaAmount();
		result = result * PRIME + ($operaAmount == null ? 43 : $operaAmount.hashCode());
		final Object $yjAmount = this.getYjAmount();
		result = result * PRIME + ($yjAmount == null ? 43 : $yjAmount.hashCode());
		final Object $yhType = this.getYhType();
		result = result * PRIME + ($yhType == null ? 43 : $yhType.hashCode());
		final Object $isJy = this.getIsJy();
		result = result * PRIME + ($isJy == null ? 43 : $isJy.hashCode());
		final Object $checkNumberSource = this.getCheckNumberSource();
		result = result * PRIME + ($checkNumberSource == null ? 43 : $checkNumberSource.hashCode());
		final Object $operaDate = this.getOperaDate();
		result = result * PRIME + ($operaDate == null ? 43 : $operaDate.hashCode());
		final Object $operaTime = this.getOperaTime();
		result = result * PRIME + ($operaTime == null ? 43 : $operaTime.hashCode());
		final Object $mainDoctorCode = this.getMainDoctorCode();
		result = result * PRIME + ($mainDoctorCode == null ? 43 : $mainDoctorCode.hashCode());
		final Object $mainDoctorName = this.getMainDoctorName();
		result = result * PRIME + ($mainDoctorName == null ? 43 : $mainDoctorName.hashCode());
		final Object $openId = this.getOpenId();
		result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
		final Object $weekday = this.getWeekday();
		result = result * PRIME + ($weekday == null ? 43 : $weekday.hashCode());
		final Object $operaSortId = this.getOperaSortId();
		result = result * PRIME + ($operaSortId == null ? 43 : $operaSortId.hashCode());
		// Repeated multiplication overflows int after a few fields; Java wraps the value silently,
		// so the result can be negative, which hash-based collections accept.
		return result;
	}

	/**
	 * The text is built by plain concatenation of every field through its getter, in declaration
	 * order; null fields appear as the word null, and strings are not quoted, so an empty string
	 * shows as nothing after the equals sign.
	 */
	public String toString() {
		return "QgOperaDTO(id=" + this.getId() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientPhone=" + this.getPatientPhone() + ", patientAddress=" + this.getPatientAddress() + ", patientAge=" + this.getPatientAge() + ", patientBirthday=" + this.getPatientBirthday() + ", patientIdNumber=" + this.getPatientIdNumber() + ", patientSex=" + this.getPatientSex() + ", ouOpera=" + this.getOuOpera() + ", odOpera=" + this.getOdOpera() + ", osOpera=" + this.getOsOpera() + ", mazui=" + this.getMazui() + ", mainNumSourceId=" + this.getMainNumSourceId() + ", operaRoom=" + this.getOperaRoom() + ", operaStatus=" + this.getOperaStatus() + ", remark=" + this.getRemark() + ", operaNumber=" + this.getOperaNumber() + ", operaDuration=" + this.getOperaDuration() + ", mazuiHuizheng=" + this.getMazuiHuizheng() + ", ouQieKou=" + this.getOuQieKou() + ", odQieKou=" + this.getOdQieKou() + ", osQieKou=" + this.getOsQieKou() + ", mainOperaEye=" + this.getMainOperaEye() + ", orgCode=" + this.getOrgCode() + ", orgName=" + this.getOrgName() + ", operaAmount=" + this.getOperaAmount() + ", yjAmount=" + this.getYjAmount() + ", yhType=" + this.getYhType() + ", isJy=" + this.getIsJy() + ", checkNumberSource=" + this.getCheckNumberSource() + ", operaDate=" + this.getOperaDate() + ", operaTime=" + this.getOperaTime() + ", mainDoctorCode=" + this.getMainDoctorCode() + ", mainDoctorName=" + this.getMainDoctorName() + ", openId=" + this.getOpenId() + ", weekday=" + this.getWeekday() + ", operaSortId=" + this.getOperaSortId() + ")";
	}
}
