/*
 * Holds one exam registration record as a mutable bean: patient identity and contact data, request
 * and clinical text, queue and call state, exam and finish status, and a nested list of item
 * objects. Callers fill it through the setters, or Jackson fills it through them when it binds
 * JSON, and read it back through the getters or as serialized JSON. No setter validates, converts
 * or derives anything, so each field holds exactly what was last assigned and pairs such as a
 * status and its message can drift apart. Equality, hashing and the string form are all
 * value-based over every instance field, and each reads through the getters.
 */
package io.briletec.modules.register.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Supplies the model title shown in generated Swagger documentation. Each field's ApiModelProperty
 * value becomes that property's description there; these annotations do not rename JSON
 * properties, mark fields required or check any value.
 */
@ApiModel("登记详情")
public class RegisterExamInfoVO implements Serializable {
    /**
     * Fixed at 1 so that Java serialization keeps treating streams as compatible when fields are
     * added or removed. Serializing an instance also writes itemList and every element in it, so
     * those objects must be serializable as well or writing fails with NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifier-like values such as this one are kept as String, so leading zeros and letters
     * survive unchanged. equals compares them as exact, case-sensitive text: "0012" and "12" are
     * different values.
     */
    @ApiModelProperty(value = "开单号")
    private String risNo;

    @ApiModelProperty(value = "检查号")
    private String examNo;

    /**
     * Another String key. Nothing in this class ties it to risNo or examNo, so a caller can set
     * any mix of them and the object still counts as complete.
     */
    @ApiModelProperty(value = "病历号")
    private String patientId;

    @ApiModelProperty(value = "姓名")
    private String patientName;

    /**
     * Stored as plain text with no length or checksum check. It appears verbatim in toString
     * output along with the name, phone and address, so logging this object writes all of them.
     */
    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;

    @ApiModelProperty(value = "性别")
    private String patientSex;

    /**
     * Jackson writes and reads this Date as a day-only string in the Asia/Shanghai zone (UTC+8),
     * so the time of day is dropped on output. An instant at 20:00 UTC therefore prints as the
     * following calendar day, and a parsed string becomes midnight of that day in that zone.
     */
    @ApiModelProperty(value = "生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;

    /**
     * Held apart from patientBirthday; nothing here computes one from the other. A record can
     * carry an age that disagrees with the birthday, and equals then treats it as distinct from
     * one where the two agree.
     */
    @ApiModelProperty(value = "年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "手机号")
    private String patientPhone;

    @ApiModelProperty(value = "地址")
    private String patientAddress;

    /**
     * Name and code for the examined item are set by separate setters and never cross-checked.
     * Changing one without the other leaves the pair inconsistent, and equals and hashCode see
     * both values.
     */
    @ApiModelProperty(value = "检查项")
    private String examineItem;

    @ApiModelProperty(value = "检查项code")
    private String examineItemCode;

    /**
     * The clin-prefixed fields are free text with no size limit here. Every one of them is
     * compared in equals, hashed in hashCode and printed in toString, so long text adds directly
     * to the cost of each of those calls.
     */
    @ApiModelProperty(value = "主诉")
    private String clinComplain;

    @ApiModelProperty(value = "检查目的")
    private String clinAim;

    @ApiModelProperty(value = "现病史")
    private String clinXbs;

    @ApiModelProperty(value = "体征")
    private String clinTz;

    @ApiModelProperty(value = "特殊病史")
    private String clinTsbs;

    @ApiModelProperty(value = "诊断")
    private String clinDiag;

    @ApiModelProperty(value = "备注")
    private String clinOther;

    /**
     * Unlike patientBirthday, this and the other Date fields carry no JsonFormat. Jackson
     * therefore uses whatever date handling its ObjectMapper is configured with, which may be
     * epoch milliseconds, and may keep the time of day.
     */
    @ApiModelProperty(value = "申请时间")
    private Date reqDateTime;

    @ApiModelProperty(value = "申请部门名称")
    private String reqDept;

    @ApiModelProperty(value = "申请部门code")
    private String reqDeptCode;

    /**
     * Plain String code. Like every other field it defaults to null until a setter or JSON binding
     * assigns it, and nothing here falls back to a default organisation.
     */
    @ApiModelProperty(value = "机构code")
    private String hospitalOrgCode;

    @ApiModelProperty(value = "申请医生")
    private String reqPhysician;

    @ApiModelProperty(value = "检查医生")
    private String examUserName;

    @ApiModelProperty(value = "检查时间")
    private Date examTime;

    /**
     * A single joined string kept beside itemList. Nothing rebuilds it when the list changes, so
     * the two can disagree unless the caller sets both.
     */
    @ApiModelProperty(value = "包含的检查项目拼接")
    private String examItemStr;

    /**
     * Boxed Integer, so null is a distinct third state beside the 0 and 1 codes listed in the
     * label. Any other integer is accepted as well, because nothing checks the range.
     */
    @ApiModelProperty(value = "0 HIS 1 手工")
    private Integer registerType;

    /**
     * Codes are Strings, not numbers, so "01" and "1" are unequal values in equals. The label
     * lists four codes, but any text, including an empty string, is stored as given.
     */
    @ApiModelProperty(value = "急迫程度（1急诊、2加急、3绿色通道、4VIP等级）")
    private String urgencyLevel;

    /**
     * Free-text source category. The label lists several kinds, but the field accepts any String
     * and no enum restricts it.
     */
    @ApiModelProperty(value = "患者来源,门诊、住院、体检、科研、院外")
    private String patientSource;

    /**
     * String code like urgencyLevel: the label lists 1 to 4, but the setter stores any text
     * unchanged.
     */
    @ApiModelProperty(value = "患者类型 1常规2免费3复查4院外筛查")
    private String patientType;

    /**
     * Date fields are mutable java.util.Date objects stored by reference. Changing the instance
     * after setting it also changes what this object reports, compares and hashes.
     */
    @ApiModelProperty(value = "报到时间")
    private Date checkInTime;

    /**
     * Boxed Integer, so an unset position (null) differs from position 0. In hashCode null
     * contributes 43 while 0 contributes 0, which keeps the two cases apart.
     */
    @ApiModelProperty(value = "队列顺序号")
    private Integer callQueueIndex;

    /**
     * Another nullable Integer flag with no fixed range. Code that unboxes it to int throws
     * NullPointerException while it is still unset.
     */
    @ApiModelProperty(value = "二次优先呼叫")
    private Integer firstCall;

    @ApiModelProperty(value = "呼叫时间")
    private Date callTime;

    @ApiModelProperty(value = "项目科室code")
    private String itemDeptCode;

    @ApiModelProperty(value = "项目科室名称")
    private String itemDeptName;

    @ApiModelProperty(value = "项目预约时间")
    private Date itemScheduledTime;

    /**
     * The numeric status and its message below are independent fields. Setting one never updates
     * the other, so callers that change the status must also set the message for the pair to stay
     * in step.
     */
    @ApiModelProperty(value = "检查状态")
    private Integer examStatus;

    @ApiModelProperty(value = "检查状态描述")
    private String examStatusMsg;

    @ApiModelProperty(value = "检查室")
    private String examineRoom;

    /**
     * Template code and name pair, set separately like the status pairs, with no lookup between
     * them in this class.
     */
    @ApiModelProperty(value = "默认表单code")
    private String bdTemplateCode;

    @ApiModelProperty(value = "默认表单名称")
    private String bdTemplateName;

    /**
     * Paired with finishStatusMsg in the same way as examStatus and examStatusMsg. Null is allowed
     * and stays distinct from any numeric status in equals.
     */
    @ApiModelProperty(value = "完成状态")
    private Integer finishStatus;

    @ApiModelProperty(value = "完成状态描述")
    private String finishStatusMsg;

    @ApiModelProperty(value = "就诊号")
    private String jzNumber;

    /**
     * The two pinyin parts and patientNamePinyin below are all stored independently. The full
     * pinyin is not built from the parts here, so all three must be set explicitly.
     */
    @ApiModelProperty(value = "患者姓名-姓拼音")
    private String patientNamePyFn;
    @ApiModelProperty(value = "患者姓名-名拼音")
    private String patientNamePyLn;

    @ApiModelProperty(value = "患者姓名拼音")
    private String patientNamePinyin;

    @ApiModelProperty(value = "门诊号")
    private String patientOutputId;

    /**
     * Payment state kept as text rather than a number or enum, so comparisons in equals are exact
     * string matches.
     */
    @ApiModelProperty(value = "缴费状态")
    private String payState;

    @ApiModelProperty(value = "检查部位")
    private String risSubclass;

    /**
     * 右眼备注
     */
    @ApiModelProperty(value = "检查部位右眼备注")
    private String odRisSubclassBz;

    /**
     * 左眼备注
     */
    @ApiModelProperty(value = "检查部位左眼备注")
    private String osRisSubclassBz;

    /**
     * 整体备注
     */
    @ApiModelProperty(value = "检查部位整体备注")
    private String allRisSubclassBz;

    /**
     * Has no ApiModelProperty, so Swagger lists it without a description. It still serializes to
     * JSON and takes part in equals, hashCode and toString like the annotated fields.
     */
    private String mzNumber;

    @ApiModelProperty(value = "住院号")
    private String zyNumber;

    /**
     * Also unannotated. Like examRemark below, it is included in every value-based method.
     */
    private String registerRemark;

    private String examRemark;

    /**
     * Nested item list, stored by reference. Null and an empty list are different states: equals
     * treats them as unequal, and hashCode gives null 43 but an empty List its own hash, which is
     * 1 under the List contract.
     */
    @ApiModelProperty(value = "检查项目")
    private List<RegisterItemInfoVO> itemList;


    /**
     * Each getter returns the field directly, with no copy, default or null substitution. equals,
     * hashCode and toString read through these getters rather than the fields, so a subclass that
     * overrides a getter also changes how instances compare and print.
     */
    public String getRisNo() {
        return risNo;
    }
    
    public String getExamNo() {
        return examNo;
    }
    
    public String getPatientId() {
        return patientId;
    }
    
    public String getPatientName() {
        return patientName;
    }
    
    public String getPatientIdNumber() {
        return patientIdNumber;
    }
    
    public String getPatientSex() {
        return patientSex;
    }
    
    /**
     * Returns the stored Date itself. Calling setTime on the result changes this object's birthday
     * and therefore its hashCode, which matters if the object already sits in a HashSet or
     * HashMap.
     */
    public Date getPatientBirthday() {
        return patientBirthday;
    }
    
    /**
     * Returns the boxed value as stored; null comes back as null, not as 0.
     */
    public Integer getPatientAge() {
        return patientAge;
    }
    
    public String getPatientPhone() {
        return patientPhone;
    }
    
    public String getPatientAddress() {
        return patientAddress;
    }
    
    public String getExamineItem() {
        return examineItem;
    }
    
    public String getExamineItemCode() {
        return examineItemCode;
    }
    
    public String getClinComplain() {
        return clinComplain;
    }
    
    public String getClinAim() {
        return clinAim;
    }
    
    public String getClinXbs() {
        return clinXbs;
    }
    
    public String getClinTz() {
        return clinTz;
    }
    
    public String getClinTsbs() {
        return clinTsbs;
    }
    
    public String getClinDiag() {
        return clinDiag;
    }
    
    public String getClinOther() {
        return clinOther;
    }
    
    public Date getReqDateTime() {
        return reqDateTime;
    }
    
    public String getReqDept() {
        return reqDept;
    }
    
    public String getReqDeptCode() {
        return reqDeptCode;
    }
    
    public String getHospitalOrgCode() {
        return hospitalOrgCode;
    }
    
    public String getReqPhysician() {
        return reqPhysician;
    }
    
    public String getExamUserName() {
        return examUserName;
    }
    
    public Date getExamTime() {
        return examTime;
    }
    
    public String getExamItemStr() {
        return examItemStr;
    }
    
    public Integer getRegisterType() {
        return registerType;
    }
    
    public String getUrgencyLevel() {
        return urgencyLevel;
    }
    
    public String getPatientSource() {
        return patientSource;
    }
    
    public String getPatientType() {
        return patientType;
    }
    
    public Date getCheckInTime() {
        return checkInTime;
    }
    
    public Integer getCallQueueIndex() {
        return callQueueIndex;
    }
    
    public Integer getFirstCall() {
        return firstCall;
    }
    
    public Date getCallTime() {
        return callTime;
    }
    
    public String getItemDeptCode() {
        return itemDeptCode;
    }
    
    public String getItemDeptName() {
        return itemDeptName;
    }
    
    public Date getItemScheduledTime() {
        return itemScheduledTime;
    }
    
    /**
     * Returns the raw status Integer. The matching message is only available through
     * getExamStatusMsg and is not derived from this value.
     */
    public Integer getExamStatus() {
        return examStatus;
    }
    
    public String getExamStatusMsg() {
        return examStatusMsg;
    }
    
    public String getExamineRoom() {
        return examineRoom;
    }
    
    public String getBdTemplateCode() {
        return bdTemplateCode;
    }
    
    public String getBdTemplateName() {
        return bdTemplateName;
    }
    
    public Integer getFinishStatus() {
        return finishStatus;
    }
    
    public String getFinishStatusMsg() {
        return finishStatusMsg;
    }
    
    public String getJzNumber() {
        return jzNumber;
    }
    
    public String getPatientNamePyFn() {
        return patientNamePyFn;
    }
    
    public String getPatientNamePyLn() {
        return patientNamePyLn;
    }
    
    public String getPatientNamePinyin() {
        return patientNamePinyin;
    }
    
    public String getPatientOutputId() {
        return patientOutputId;
    }
    
    public String getPayState() {
        return payState;
    }
    
    public String getRisSubclass() {
        return risSubclass;
    }
    
    public String getOdRisSubclassBz() {
        return odRisSubclassBz;
    }
    
    public String getOsRisSubclassBz() {
        return osRisSubclassBz;
    }
    
    public String getAllRisSubclassBz() {
        return allRisSubclassBz;
    }
    
    public String getMzNumber() {
        return mzNumber;
    }
    
    public String getZyNumber() {
        return zyNumber;
    }
    
    public String getRegisterRemark() {
        return registerRemark;
    }
    
    public String getExamRemark() {
        return examRemark;
    }
    
    /**
     * Returns the same List instance that was set. Adding or removing elements through it changes
     * this object's contents, equality and hash without a setter call.
     */
    public List<RegisterItemInfoVO> getItemList() {
            return itemList;
        }
    

    /**
     * Each setter assigns its argument as given. Null clears the field, and no trimming,
     * validation or notification takes place, so the last call wins.
     */
    public void setRisNo(final String risNo) {
        this.risNo = risNo;
    }
    
    public void setExamNo(final String examNo) {
        this.examNo = examNo;
    }
    
    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }
    
    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }
    
    public void setPatientIdNumber(final String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }
    
    public void setPatientSex(final String patientSex) {
        this.patientSex = patientSex;
    }
    
    /**
     * Stores the caller's Date reference, so the caller keeps the ability to mutate this object's
     * birthday afterward.
     */
    public void setPatientBirthday(final Date patientBirthday) {
        this.patientBirthday = patientBirthday;
    }
    
    public void setPatientAge(final Integer patientAge) {
        this.patientAge = patientAge;
    }
    
    public void setPatientPhone(final String patientPhone) {
        this.patientPhone = patientPhone;
    }
    
    public void setPatientAddress(final String patientAddress) {
        this.patientAddress = patientAddress;
    }
    
    public void setExamineItem(final String examineItem) {
        this.examineItem = examineItem;
    }
    
    public void setExamineItemCode(final String examineItemCode) {
        this.examineItemCode = examineItemCode;
    }
    
    public void setClinComplain(final String clinComplain) {
        this.clinComplain = clinComplain;
    }
    
    public void setClinAim(final String clinAim) {
        this.clinAim = clinAim;
    }
    
    public void setClinXbs(final String clinXbs) {
        this.clinXbs = clinXbs;
    }
    
    public void setClinTz(final String clinTz) {
        this.clinTz = clinTz;
    }
    
    public void setClinTsbs(final String clinTsbs) {
        this.clinTsbs = clinTsbs;
    }
    
    public void setClinDiag(final String clinDiag) {
        this.clinDiag = clinDiag;
    }
    
    public void setClinOther(final String clinOther) {
        this.clinOther = clinOther;
    }
    
    public void setReqDateTime(final Date reqDateTime) {
        this.reqDateTime = reqDateTime;
    }
    
    public void setReqDept(final String reqDept) {
        this.reqDept = reqDept;
    }
    
    public void setReqDeptCode(final String reqDeptCode) {
        this.reqDeptCode = reqDeptCode;
    }
    
    public void setHospitalOrgCode(final String hospitalOrgCode) {
        this.hospitalOrgCode = hospitalOrgCode;
    }
    
    public void setReqPhysician(final String reqPhysician) {
        this.reqPhysician = reqPhysician;
    }
    
    public void setExamUserName(final String examUserName) {
        this.examUserName = examUserName;
    }
    
    public void setExamTime(final Date examTime) {
        this.examTime = examTime;
    }
    
    public void setExamItemStr(final String examItemStr) {
        this.examItemStr = examItemStr;
    }
    
    /**
     * Accepts any Integer, including null and values outside the codes in the field label.
     */
    public void setRegisterType(final Integer registerType) {
        this.registerType = registerType;
    }
    
    public void setUrgencyLevel(final String urgencyLevel) {
        this.urgencyLevel = urgencyLevel;
    }
    
    public void setPatientSource(final String patientSource) {
        this.patientSource = patientSource;
    }
    
    public void setPatientType(final String patientType) {
        this.patientType = patientType;
    }
    
    public void setCheckInTime(final Date checkInTime) {
        this.checkInTime = checkInTime;
    }
    
    public void setCallQueueIndex(final Integer callQueueIndex) {
        this.callQueueIndex = callQueueIndex;
    }
    
    public void setFirstCall(final Integer firstCall) {
        this.firstCall = firstCall;
    }
    
    public void setCallTime(final Date callTime) {
        this.callTime = callTime;
    }
    
    public void setItemDeptCode(final String itemDeptCode) {
        this.itemDeptCode = itemDeptCode;
    }
    
    public void setItemDeptName(final String itemDeptName) {
        this.itemDeptName = itemDeptName;
    }
    
    public void setItemScheduledTime(final Date itemScheduledTime) {
        this.itemScheduledTime = itemScheduledTime;
    }
    
    /**
     * Does not touch examStatusMsg; callers that change the status must set the message
     * themselves.
     */
    public void setExamStatus(final Integer examStatus) {
        this.examStatus = examStatus;
    }
    
    public void setExamStatusMsg(final String examStatusMsg) {
        this.examStatusMsg = examStatusMsg;
    }
    
    public void setExamineRoom(final String examineRoom) {
        this.examineRoom = examineRoom;
    }
    
    public void setBdTemplateCode(final String bdTemplateCode) {
        this.bdTemplateCode = bdTemplateCode;
    }
    
    public void setBdTemplateName(final String bdTemplateName) {
        this.bdTemplateName = bdTemplateName;
    }
    
    public void setFinishStatus(final Integer finishStatus) {
        this.finishStatus = finishStatus;
    }
    
    public void setFinishStatusMsg(final String finishStatusMsg) {
        this.finishStatusMsg = finishStatusMsg;
    }
    
    public void setJzNumber(final String jzNumber) {
        this.jzNumber = jzNumber;
    }
    
    public void setPatientNamePyFn(final String patientNamePyFn) {
        this.patientNamePyFn = patientNamePyFn;
    }
    
    public void setPatientNamePyLn(final String patientNamePyLn) {
        this.patientNamePyLn = patientNamePyLn;
    }
    
    public void setPatientNamePinyin(final String patientNamePinyin) {
        this.patientNamePinyin = patientNamePinyin;
    }
    
    public void setPatientOutputId(final String patientOutputId) {
        this.patientOutputId = patientOutputId;
    }
    
    public void setPayState(final String payState) {
        this.payState = payState;
    }
    
    public void setRisSubclass(final String risSubclass) {
        this.risSubclass = risSubclass;
    }
    
    public void setOdRisSubclassBz(final String odRisSubclassBz) {
        this.odRisSubclassBz = odRisSubclassBz;
    }
    
    public void setOsRisSubclassBz(final String osRisSubclassBz) {
        this.osRisSubclassBz = osRisSubclassBz;
    }
    
    public void setAllRisSubclassBz(final String allRisSubclassBz) {
        this.allRisSubclassBz = allRisSubclassBz;
    }
    
    public void setMzNumber(final String mzNumber) {
        this.mzNumber = mzNumber;
    }
    
    public void setZyNumber(final String zyNumber) {
        this.zyNumber = zyNumber;
    }
    
    public void setRegisterRemark(final String registerRemark) {
        this.registerRemark = registerRemark;
    }
    
    public void setExamRemark(final String examRemark) {
        this.examRemark = examRemark;
    }
    
    /**
     * Stores the list reference without copying or null-checking it. Later changes the caller
     * makes to that list are visible through getItemList, equals and hashCode.
     */
    public void setItemList(final List<RegisterItemInfoVO> itemList) {
            this.itemList = itemList;
        }
    
    /**
     * Value equality across every instance field, compared in declaration order and returning
     * false at the first mismatch. Two objects holding the same data in all fields are equal even
     * if they are separate instances.
     */
    @Override
    public boolean equals(final Object o) {
        // An identity shortcut skips the field-by-field work when an object is compared with
        // itself.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any explicit
        // null check.
        if (!(o instanceof RegisterExamInfoVO)) return false;
        final RegisterExamInfoVO other = (RegisterExamInfoVO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses a plain RegisterExamInfoVO, which keeps equals
        // symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$risNo = this.getRisNo();
        final Object other$risNo = other.getRisNo();
        // Null-safe comparison used for every field: two nulls match, a null and a non-null
        // differ, and otherwise the field's own equals decides. For Strings this means an exact
        // character-by-character match.
        if (this$risNo == null ? other$risNo != null : !this$risNo.equals(other$risNo)) return false;
        final Object this$examNo = this.getExamNo();
        final Object other$examNo = other.getExamNo();
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientIdNumber = this.getPatientIdNumber();
        final Object other$patientIdNumber = other.getPatientIdNumber();
        if (this$patientIdNumber == null ? other$patientIdNumber != null : !this$patientIdNumber.equals(other$patientIdNumber))
            return false;
        final Object this$patientSex = this.getPatientSex();
        final Object other$patientSex = other.getPatientSex();
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex))
            return false;
        final Object this$patientBirthday = this.getPatientBirthday();
        final Object other$patientBirthday = other.getPatientBirthday();
        // java.util.Date equality compares millisecond instants, so two dates on the same day but
        // with different times are unequal here even though JSON shows only the day for
        // patientBirthday.
        if (this$patientBirthday == null ? other$patientBirthday != null : !this$patientBirthday.equals(other$patientBirthday))
            return false;
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        // Integer.equals compares numeric value, so two separately boxed 5s match. A null age
        // never equals an age of 0.
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
            return false;
        final Object this$patientAddress = this.getPatientAddress();
        final Object other$patientAddress = other.getPatientAddress();
        if (this$patientAddress == null ? other$patientAddress != null : !this$patientAddress.equals(other$patientAddress))
            return false;
        final Object this$examineItem = this.getExamineItem();
        final Object other$examineItem = other.getExamineItem();
        if (this$examineItem == null ? other$examineItem != null : !this$examineItem.equals(other$examineItem))
            return false;
        final Object this$examineItemCode = this.getExamineItemCode();
        final Object other$examineItemCode = other.getExamineItemCode();
        if (this$examineItemCode == null ? other$examineItemCode != null : !this$examineItemCode.equals(other$examineItemCode))
            return false;
        final Object this$clinComplain = this.getClinComplain();
        final Object other$clinComplain = other.getClinComplain();
        if (this$clinComplain == null ? other$clinComplain != null : !this$clinComplain.equals(other$clinComplain))
            return false;
        final Object this$clinAim = this.getClinAim();
        final Object other$clinAim = other.getClinAim();
        if (this$clinAim == null ? other$clinAim != null : !this$clinAim.equals(other$clinAim)) return false;
        final Object this$clinXbs = this.getClinXbs();
        final Object other$clinXbs = other.getClinXbs();
        if (this$clinXbs == null ? other$clinXbs != null : !this$clinXbs.equals(other$clinXbs)) return false;
        final Object this$clinTz = this.getClinTz();
        final Object other$clinTz = other.getClinTz();
        if (this$clinTz == null ? other$clinTz != null : !this$clinTz.equals(other$clinTz)) return false;
        final Object this$clinTsbs = this.getClinTsbs();
        final Object other$clinTsbs = other.getClinTsbs();
        if (this$clinTsbs == null ? other$clinTsbs != null : !this$clinTsbs.equals(other$clinTsbs)) return false;
        final Object this$clinDiag = this.getClinDiag();
        final Object other$clinDiag = other.getClinDiag();
        if (this$clinDiag == null ? other$clinDiag != null : !this$clinDiag.equals(other$clinDiag)) return false;
        final Object this$clinOther = this.getClinOther();
        final Object other$clinOther = other.getClinOther();
        if (this$clinOther == null ? other$clinOther != null : !this$clinOther.equals(other$clinOther)) return false;
        final Object this$reqDateTime = this.getReqDateTime();
        final Object other$reqDateTime = other.getReqDateTime();
        if (this$reqDateTime == null ? other$reqDateTime != null : !this$reqDateTime.equals(other$reqDateTime))
            return false;
        final Object this$reqDept = this.getReqDept();
        final Object other$reqDept = other.getReqDept();
        if (this$reqDept == null ? other$reqDept != null : !this$reqDept.equals(other$reqDept)) return false;
        final Object this$reqDeptCode = this.getReqDeptCode();
        final Object other$reqDeptCode = other.getReqDeptCode();
        if (this$reqDeptCode == null ? other$reqDeptCode != null : !this$reqDeptCode.equals(other$reqDeptCode))
            return false;
        final Object this$hospitalOrgCode = this.getHospitalOrgCode();
        final Object other$hospitalOrgCode = other.getHospitalOrgCode();
        if (this$hospitalOrgCode == null ? other$hospitalOrgCode != null : !this$hospitalOrgCode.equals(other$hospitalOrgCode))
            return false;
        final Object this$reqPhysician = this.getReqPhysician();
        final Object other$reqPhysician = other.getReqPhysician();
        if (this$reqPhysician == null ? other$reqPhysician != null : !this$reqPhysician.equals(other$reqPhysician))
            return false;
        final Object this$examUserName = this.getExamUserName();
        final Object other$examUserName = other.getExamUserName();
        if (this$examUserName == null ? other$examUserName != null : !this$examUserName.equals(other$examUserName))
            return false;
        final Object this$examTime = this.getExamTime();
        final Object other$examTime = other.getExamTime();
        if (this$examTime == null ? other$examTime != null : !this$examTime.equals(other$examTime)) return false;
        final Object this$examItemStr = this.getExamItemStr();
        final Object other$examItemStr = other.getExamItemStr();
        if (this$examItemStr == null ? other$examItemStr != null : !this$examItemStr.equals(other$examItemStr))
            return false;
        final Object this$registerType = this.getRegisterType();
        final Object other$registerType = other.getRegisterType();
        if (this$registerType == null ? other$registerType != null : !this$registerType.equals(other$registerType))
            return false;
        final Object this$urgencyLevel = this.getUrgencyLevel();
        final Object other$urgencyLevel = other.getUrgencyLevel();
        if (this$urgencyLevel == null ? other$urgencyLevel != null : !this$urgencyLevel.equals(other$urgencyLevel))
            return false;
        final Object this$patientSource = this.getPatientSource();
        final Object other$patientSource = other.getPatientSource();
        if (this$patientSource == null ? other$patientSource != null : !this$patientSource.equals(other$patientSource))
            return false;
        final Object this$patientType = this.getPatientType();
        final Object other$patientType = other.getPatientType();
        if (this$patientType == null ? other$patientType != null : !this$patientType.equals(other$patientType))
            return false;
        final Object this$checkInTime = this.getCheckInTime();
        final Object other$checkInTime = other.getCheckInTime();
        if (this$checkInTime == null ? other$checkInTime != null : !this$checkInTime.equals(other$checkInTime))
            return false;
        final Object this$callQueueIndex = this.getCallQueueIndex();
        final Object other$callQueueIndex = other.getCallQueueIndex();
        if (this$callQueueIndex == null ? other$callQueueIndex != null : !this$callQueueIndex.equals(other$callQueueIndex))
            return false;
        final Object this$firstCall = this.getFirstCall();
        final Object other$firstCall = other.getFirstCall();
        if (this$firstCall == null ? other$firstCall != null : !this$firstCall.equals(other$firstCall)) return false;
        final Object this$callTime = this.getCallTime();
        final Object other$callTime = other.getCallTime();
        if (this$callTime == null ? other$callTime != null : !this$callTime.equals(other$callTime)) return false;
        final Object this$itemDeptCode = this.getItemDeptCode();
        final Object other$itemDeptCode = other.getItemDeptCode();
        if (this$itemDeptCode == null ? other$itemDeptCode != null : !this$itemDeptCode.equals(other$itemDeptCode))
            return false;
        final Object this$itemDeptName = this.getItemDeptName();
        final Object other$itemDeptName = other.getItemDeptName();
        if (this$itemDeptName == null ? other$itemDeptName != null : !this$itemDeptName.equals(other$itemDeptName))
            return false;
        final Object this$itemScheduledTime = this.getItemScheduledTime();
        final Object other$itemScheduledTime = other.getItemScheduledTime();
        if (this$itemScheduledTime == null ? other$itemScheduledTime != null : !this$itemScheduledTime.equals(other$itemScheduledTime))
            return false;
        final Object this$examStatus = this.getExamStatus();
        final Object other$examStatus = other.getExamStatus();
        if (this$examStatus == null ? other$examStatus != null : !this$examStatus.equals(other$examStatus))
            return false;
        final Object this$examStatusMsg = this.getExamStatusMsg();
        final Object other$examStatusMsg = other.getExamStatusMsg();
        if (this$examStatusMsg == null ? other$examStatusMsg != null : !this$examStatusMsg.equals(other$examStatusMsg))
            return false;
        final Object this$examineRoom = this.getExamineRoom();
        final Object other$examineRoom = other.getExamineRoom();
        if (this$examineRoom == null ? other$examineRoom != null : !this$examineRoom.equals(other$examineRoom))
            return false;
        final Object this$bdTemplateCode = this.getBdTemplateCode();
        final Object other$bdTemplateCode = other.getBdTemplateCode();
        if (this$bdTemplateCode == null ? other$bdTemplateCode != null : !this$bdTemplateCode.equals(other$bdTemplateCode))
            return false;
        final Object this$bdTemplateName = this.getBdTemplateName();
        final Object other$bdTemplateName = other.getBdTemplateName();
        if (this$bdTemplateName == null ? other$bdTemplateName != null : !this$bdTemplateName.equals(other$bdTemplateName))
            return false;
        final Object this$finishStatus = this.getFinishStatus();
        final Object other$finishStatus = other.getFinishStatus();
        if (this$finishStatus == null ? other$finishStatus != null : !this$finishStatus.equals(other$finishStatus))
            return false;
        final Object this$finishStatusMsg = this.getFinishStatusMsg();
        final Object other$finishStatusMsg = other.getFinishStatusMsg();
        if (this$finishStatusMsg == null ? other$finishStatusMsg != null : !this$finishStatusMsg.equals(other$finishStatusMsg))
            return false;
        final Object this$jzNumber = this.getJzNumber();
        final Object other$jzNumber = other.getJzNumber();
        if (this$jzNumber == null ? other$jzNumber != null : !this$jzNumber.equals(other$jzNumber)) return false;
        final Object this$patientNamePyFn = this.getPatientNamePyFn();
        final Object other$patientNamePyFn = other.getPatientNamePyFn();
        if (this$patientNamePyFn == null ? other$patientNamePyFn != null : !this$patientNamePyFn.equals(other$patientNamePyFn))
            return false;
        final Object this$patientNamePyLn = this.getPatientNamePyLn();
        final Object other$patientNamePyLn = other.getPatientNamePyLn();
        if (this$patientNamePyLn == null ? other$patientNamePyLn != null : !this$patientNamePyLn.equals(other$patientNamePyLn))
            return false;
        final Object this$patientNamePinyin = this.getPatientNamePinyin();
        final Object other$patientNamePinyin = other.getPatientNamePinyin();
        if (this$patientNamePinyin == null ? other$patientNamePinyin != null : !this$patientNamePinyin.equals(other$patientNamePinyin))
            return false;
        final Object this$patientOutputId = this.getPatientOutputId();
        final Object other$patientOutputId = other.getPatientOutputId();
        if (this$patientOutputId == null ? other$patientOutputId != null : !this$patientOutputId.equals(other$patientOutputId))
            return false;
        final Object this$payState = this.getPayState();
        final Object other$payState = other.getPayState();
        if (this$payState == null ? other$payState != null : !this$payState.equals(other$payState)) return false;
        final Object this$risSubclass = this.getRisSubclass();
        final Object other$risSubclass = other.getRisSubclass();
        if (this$risSubclass == null ? other$risSubclass != null : !this$risSubclass.equals(other$risSubclass))
            return false;
        final Object this$odRisSubclassBz = this.getOdRisSubclassBz();
        final Object other$odRisSubclassBz = other.getOdRisSubclassBz();
        if (this$odRisSubclassBz == null ? other$odRisSubclassBz != null : !this$odRisSubclassBz.equals(other$odRisSubclassBz))
            return false;
        final Object this$osRisSubclassBz = this.getOsRisSubclassBz();
        final Object other$osRisSubclassBz = other.getOsRisSubclassBz();
        if (this$osRisSubclassBz == null ? other$osRisSubclassBz != null : !this$osRisSubclassBz.equals(other$osRisSubclassBz))
            return false;
        final Object this$allRisSubclassBz = this.getAllRisSubclassBz();
        final Object other$allRisSubclassBz = other.getAllRisSubclassBz();
        if (this$allRisSubclassBz == null ? other$allRisSubclassBz != null : !this$allRisSubclassBz.equals(other$allRisSubclassBz))
            return false;
        final Object this$mzNumber = this.getMzNumber();
        final Object other$mzNumber = other.getMzNumber();
        if (this$mzNumber == null ? other$mzNumber != null : !this$mzNumber.equals(other$mzNumber)) return false;
        final Object this$zyNumber = this.getZyNumber();
        final Object other$zyNumber = other.getZyNumber();
        if (this$zyNumber == null ? other$zyNumber != null : !this$zyNumber.equals(other$zyNumber)) return false;
        final Object this$registerRemark = this.getRegisterRemark();
        final Object other$registerRemark = other.getRegisterRemark();
        if (this$registerRemark == null ? other$registerRemark != null : !this$registerRemark.equals(other$registerRemark))
            return false;
        final Object this$examRemark = this.getExamRemark();
        final Object other$examRemark = other.getExamRemark();
        if (this$examRemark == null ? other$examRemark != null : !this$examRemark.equals(other$examRemark))
            return false;
        final Object this$itemList = this.getItemList();
        final Object other$itemList = other.getItemList();
        // List equality follows the List contract: same size, same order, and each pair of
        // elements equal by RegisterItemInfoVO's own equals. The same items in a different order
        // make the records unequal.
        if (this$itemList == null ? other$itemList != null : !this$itemList.equals(other$itemList)) return false;
        // Reached only after every field has matched.
        return true;
    }
    
    /**
     * Hook used by equals. Returning true for any RegisterExamInfoVO, including subclasses, lets
     * subclasses narrow equality by overriding it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RegisterExamInfoVO;
    }
    
    /**
     * Hashes the same fields that equals compares, so equal objects always produce equal hashes.
     * Because every field is mutable, the hash changes whenever any field does.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash; a null
        // field adds the constant 43 instead.
        final int PRIME = 59;
        int result = 1;
        final Object $risNo = this.getRisNo();
        // Worked start with nulls: result begins at 1, a null risNo gives 1*59+43 = 102, and a
        // null examNo then gives 102*59+43 = 6061. A risNo of "A" (hash 65) would instead give
        // 1*59+65 = 124. int arithmetic wraps silently on overflow, so large results turn negative
        // without error.
        result = result * PRIME + ($risNo == null ? 43 : $risNo.hashCode());
        final Object $examNo = this.getExamNo();
        result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientIdNumber = this.getPatientIdNumber();
        result = result * PRIME + ($patientIdNumber == null ? 43 : $patientIdNumber.hashCode());
        final Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        final Object $patientBirthday = this.getPatientBirthday();
        result = result * PRIME + ($patientBirthday == null ? 43 : $patientBirthday.hashCode());
        final Object $patientAge = this.getPatientAge();
        // Integer.hashCode is the value itself, so an age of 0 adds 0 while a null age adds 43,
        // keeping the two apart.
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $patientAddress = this.getPatientAddress();
        result = result * PRIME + ($patientAddress == null ? 43 : $patientAddress.hashCode());
        final Object $examineItem = this.getExamineItem();
        result = result * PRIME + ($examineItem == null ? 43 : $examineItem.hashCode());
        final Object $examineItemCode = this.getExamineItemCode();
        result = result * PRIME + ($examineItemCode == null ? 43 : $examineItemCode.hashCode());
        final Object $clinComplain = this.getClinComplain();
        result = result * PRIME + ($clinComplain == null ? 43 : $clinComplain.hashCode());
        final Object $clinAim = this.getClinAim();
        result = result * PRIME + ($clinAim == null ? 43 : $clinAim.hashCode());
        final Object $clinXbs = this.getClinXbs();
        result = result * PRIME + ($clinXbs == null ? 43 : $clinXbs.hashCode());
        final Object $clinTz = this.getClinTz();
        result = result * PRIME + ($clinTz == null ? 43 : $clinTz.hashCode());
        final Object $clinTsbs = this.getClinTsbs();
        result = result * PRIME + ($clinTsbs == null ? 43 : $clinTsbs.hashCode());
        final Object $clinDiag = this.getClinDiag();
        result = result * PRIME + ($clinDiag == null ? 43 : $clinDiag.hashCode());
        final Object $clinOther = this.getClinOther();
        result = result * PRIME + ($clinOther == null ? 43 : $clinOther.hashCode());
        final Object $reqDateTime = this.getReqDateTime();
        result = result * PRIME + ($reqDateTime == null ? 43 : $reqDateTime.hashCode());
        final Object $reqDept = this.getReqDept();
        result = result * PRIME + ($reqDept == null ? 43 : $reqDept.hashCode());
        final Object $reqDeptCode = this.getReqDeptCode();
        result = result * PRIME + ($reqDeptCode == null ? 43 : $reqDeptCode.hashCode());
        final Object $hospitalOrgCode = this.getHospitalOrgCode();
        result = result * PRIME + ($hospitalOrgCode == null ? 43 : $hospitalOrgCode.hashCode());
        final Object $reqPhysician = this.getReqPhysician();
        result = result * PRIME + ($reqPhysician == null ? 43 : $reqPhysician.hashCode());
        final Object $examUserName = this.getExamUserName();
        result = result * PRIME + ($examUserName == null ? 43 : $examUserName.hashCode());
        final Object $examTime = this.getExamTime();
        result = result * PRIME + ($examTime == null ? 43 : $examTime.hashCode());
        final Object $examItemStr = this.getExamItemStr();
        result = result * PRIME + ($examItemStr == null ? 43 : $examItemStr.hashCode());
        final Object $registerType = this.getRegisterType();
        result = result * PRIME + ($registerType == null ? 43 : $registerType.hashCode());
        final Object $urgencyLevel = this.getUrgencyLevel();
        result = result * PRIME + ($urgencyLevel == null ? 43 : $urgencyLevel.hashCode());
        final Object $patientSource = this.getPatientSource();
        result = result * PRIME + ($patientSource == null ? 43 : $patientSource.hashCode());
        final Object $patientType = this.getPatientType();
        result = result * PRIME + ($patientType == null ? 43 : $patientType.hashCode());
        final Object $checkInTime = this.getCheckInTime();
        result = result * PRIME + ($checkInTime == null ? 43 : $checkInTime.hashCode());
        final Object $callQueueIndex = this.getCallQueueIndex();
        result = result * PRIME + ($callQueueIndex == null ? 43 : $callQueueIndex.hashCode());
        final Object $firstCall = this.getFirstCall();
        result = result * PRIME + ($firstCall == null ? 43 : $firstCall.hashCode());
        final Object $callTime = this.getCallTime();
        result = result * PRIME + ($callTime == null ? 43 : $callTime.hashCode());
        final Object $itemDeptCode = this.getItemDeptCode();
        result = result * PRIME + ($itemDeptCode == null ? 43 : $itemDeptCode.hashCode());
        final Object $itemDeptName = this.getItemDeptName();
        result = result * PRIME + ($itemDeptName == null ? 43 : $itemDeptName.hashCode());
        final Object $itemScheduledTime = this.getItemScheduledTime();
        // Date.hashCode depends on the millisecond instant, so the time of day affects the hash
        // even where JSON would show only the date.
        result = result * PRIME + ($itemScheduledTime == null ? 43 : $itemScheduledTime.hashCode());
        final Object $examStatus = this.getExamStatus();
        result = result * PRIME + ($examStatus == null ? 43 : $examStatus.hashCode());
        final Object $examStatusMsg = this.getExamStatusMsg();
        result = result * PRIME + ($examStatusMsg == null ? 43 : $examStatusMsg.hashCode());
        final Object $examineRoom = this.getExamineRoom();
        result = result * PRIME + ($examineRoom == null ? 43 : $examineRoom.hashCode());
        final Object $bdTemplateCode = this.getBdTemplateCode();
        result = result * PRIME + ($bdTemplateCode == null ? 43 : $bdTemplateCode.hashCode());
        final Object $bdTemplateName = this.getBdTemplateName();
        result = result * PRIME + ($bdTemplateName == null ? 43 : $bdTemplateName.hashCode());
        final Object $finishStatus = this.getFinishStatus();
        result = result * PRIME + ($finishStatus == null ? 43 : $finishStatus.hashCode());
        final Object $finishStatusMsg = this.getFinishStatusMsg();
        result = result * PRIME + ($finishStatusMsg == null ? 43 : $finishStatusMsg.hashCode());
        final Object $jzNumber = this.getJzNumber();
        result = result * PRIME + ($jzNumber == null ? 43 : $jzNumber.hashCode());
        final Object $patientNamePyFn = this.getPatientNamePyFn();
        result = result * PRIME + ($patientNamePyFn == null ? 43 : $patientNamePyFn.hashCode());
        final Object $patientNamePyLn = this.getPatientNamePyLn();
        result = result * PRIME + ($patientNamePyLn == null ? 43 : $patientNamePyLn.hashCode());
        final Object $patientNamePinyin = this.getPatientNamePinyin();
        result = result * PRIME + ($patientNamePinyin == null ? 43 : $patientNamePinyin.hashCode());
        final Object $patientOutputId = this.getPatientOutputId();
        result = result * PRIME + ($patientOutputId == null ? 43 : $patientOutputId.hashCode());
        final Object $payState = this.getPayState();
        result = result * PRIME + ($payState == null ? 43 : $payState.hashCode());
        final Object $risSubclass = this.getRisSubclass();
        result = result * PRIME + ($risSubclass == null ? 43 : $risSubclass.hashCode());
        final Object $odRisSubclassBz = this.getOdRisSubclassBz();
        result = result * PRIME + ($odRisSubclassBz == null ? 43 : $odRisSubclassBz.hashCode());
        final Object $osRisSubclassBz = this.getOsRisSubclassBz();
        result = result * PRIME + ($osRisSubclassBz == null ? 43 : $osRisSubclassBz.hashCode());
        final Object $allRisSubclassBz = this.getAllRisSubclassBz();
        result = result * PRIME + ($allRisSubclassBz == null ? 43 : $allRisSubclassBz.hashCode());
        final Object $mzNumber = this.getMzNumber();
        result = result * PRIME + ($mzNumber == null ? 43 : $mzNumber.hashCode());
        final Object $zyNumber = this.getZyNumber();
        result = result * PRIME + ($zyNumber == null ? 43 : $zyNumber.hashCode());
        final Object $registerRemark = this.getRegisterRemark();
        result = result * PRIME + ($registerRemark == null ? 43 : $registerRemark.hashCode());
        final Object $examRemark = this.getExamRemark();
        result = result * PRIME + ($examRemark == null ? 43 : $examRemark.hashCode());
        final Object $itemList = this.getItemList();
        // List.hashCode folds each element's hashCode in order, so reordering items changes this
        // object's hash as well.
        result = result * PRIME + ($itemList == null ? 43 : $itemList.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // Builds one string naming every field in declaration order. Nulls appear as "null", Dates
        // use Date.toString in the JVM's default zone rather than the JsonFormat pattern, and
        // itemList prints through each element's own toString.
        return "RegisterExamInfoVO(risNo=" + this.getRisNo() + ", examNo=" + this.getExamNo() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientIdNumber=" + this.getPatientIdNumber() + ", patientSex=" + this.getPatientSex() + ", patientBirthday=" + this.getPatientBirthday() + ", patientAge=" + this.getPatientAge() + ", patientPhone=" + this.getPatientPhone() + ", patientAddress=" + this.getPatientAddress() + ", examineItem=" + this.getExamineItem() + ", examineItemCode=" + this.getExamineItemCode() + ", clinComplain=" + this.getClinComplain() + ", clinAim=" + this.getClinAim() + ", clinXbs=" + this.getClinXbs() + ", clinTz=" + this.getClinTz() + ", clinTsbs=" + this.getClinTsbs() + ", clinDiag=" + this.getClinDiag() + ", clinOther=" + this.getClinOther() + ", reqDateTime=" + this.getReqDateTime() + ", reqDept=" + this.getReqDept() + ", reqDeptCode=" + this.getReqDeptCode() + ", hospitalOrgCode=" + this.getHospitalOrgCode() + ", reqPhysician=" + this.getReqPhysician() + ", examUserName=" + this.getExamUserName() + ", examTime=" + this.getExamTime() + ", examItemStr=" + this.getExamItemStr() + ", registerType=" + this.getRegisterType() + ", urgencyLevel=" + this.getUrgencyLevel() + ", patientSource=" + this.getPatientSource() + ", patientType=" + this.getPatientType() + ", checkInTime=" + this.getCheckInTime() + ", callQueueIndex=" + this.getCallQueueIndex() + ", firstCall=" + this.getFirstCall() + ", callTime=" + this.getCallTime() + ", itemDeptCode=" + this.getItemDeptCode() + ", itemDeptName=" + this.getItemDeptName() + ", itemScheduledTime=" + this.getItemScheduledTime() + ", examStatus=" + this.getExamStatus() + ", examStatusMsg=" + this.getExamStatusMsg() + ", examineRoom=" + this.getExamineRoom() + ", bdTemplateCode=" + this.getBdTemplateCode() + ", bdTemplateName=" + this.getBdTemplateName() + ", finishStatus=" + this.getFinishStatus() + ", finishStatusMsg=" + this.getFinishStatusMsg() + ", jzNumber=" + this.getJzNumber() + ", patientNamePyFn=" + this.getPatientNamePyFn() + ", patientNamePyLn=" + this.getPatientNamePyLn() + ", patientNamePinyin=" + this.getPatientNamePinyin() + ", patientOutputId=" + this.getPatientOutputId() + ", payState=" + this.getPayState() + ", risSubclass=" + this.getRisSubclass() + ", odRisSubclassBz=" + this.getOdRisSubclassBz() + ", osRisSubclassBz=" + this.getOsRisSubclassBz() + ", allRisSubclassBz=" + this.getAllRisSubclassBz() + ", mzNumber=" + this.getMzNumber() + ", zyNumber=" + this.getZyNumber() + ", registerRemark=" + this.getRegisterRemark() + ", examRemark=" + this.getExamRemark() + ", itemList=" + this.getItemList() + ")";
    }
}
