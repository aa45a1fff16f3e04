/*
 * Carries one inspection device's configuration between layers as a plain serializable bean: its
 * identity and location, serial-link settings (port, baud rate, data and stop bits, all kept as
 * strings), auto-match and auto-save switches, organisation, FTP login, vision-chart and report
 * options, and how checked data is extracted. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString from every field, including projectEntityList even though it lacks the
 * private modifier. The @NotBlank checks on idKey and orgCode run only when a validator is invoked
 * with DefaultGroup, so with the default group or no validation call a blank id or organisation
 * code passes. The integer flags use the 0/1 or 1/2 codes listed on each field, but nothing here
 * enforces those ranges, so any Integer, null included, is accepted. The examineCodeList of chosen
 * item codes and the projectEntityList of project entities are separate fields, and no code here
 * keeps them matched.
 */
package io.briletec.modules.littlecheck.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.modules.register.entity.ScProjectEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * <p>
 *  检查设备配置DTO
 * </p>
 *
 */
@ApiModel("检查设备配置DTO")
@Data
public class SysExamDeviceConfDTO implements Serializable {

	/**
	 * Fixing the serial version at 1L means Java serialization checks only this number, so
	 * serialized instances stay readable after fields are added or removed. Changing it makes
	 * previously serialized data fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id
	 */
	@ApiModelProperty(value = "设备id", required = true)
	@NotBlank(message = "设备ID不能为空", groups = DefaultGroup.class)
	private String idKey;

	/**
	 * 屏幕方向
	 */
	@ApiModelProperty("屏幕方向")
	private String screenFx;

	/**
	 * 设备位置
	 */
	@ApiModelProperty("设备位置")
	private String ip;

	/**
	 * 本地ip
	 */
	@ApiModelProperty("本地IP")
	private String localIp;

	/**
	 * 设备描述
	 */
	@ApiModelProperty("设备描述")
	private String deviceMs;

	/**
	 * 检查分类
	 */
	@ApiModelProperty("检查分类")
	private String checkType;

	/**
	 * 设备厂商
	 */
	@ApiModelProperty("设备厂商")
	private String brand;

	/**
	 * 设备型号
	 */
	@ApiModelProperty("设备型号")
	private String model;

	/**
	 * 设备数据格式
	 */
	@ApiModelProperty("设备数据格式")
	private String deviceDataType;

	/**
	 * 设备输出类型
	 */
	@ApiModelProperty("设备输出类型")
	private String deviceOutType;

	/**
	 * 串口号
	 */
	@ApiModelProperty("串口号")
	private String comPort;

	/**
	 * 是否自动匹配，0：否，1：是
	 */
	@ApiModelProperty("是否自动匹配，0：否，1：是")
	private Integer isAutoMate;

	/**
	 * dcm是否自动匹配，0：否，1：是
	 */
	@ApiModelProperty("dcm是否自动匹配，0：否，1：是")
	private Integer isAutoMateDcm;

	/**
	 * 是否自动保存，0：否，1：是
	 */
	@ApiModelProperty("是否自动保存，0：否，1：是")
	private Integer isAutoSave;

	/**
	 * 自动保存时间,单位：秒
	 */
	@ApiModelProperty("自动保存时间,单位：秒")
	private Integer autoTime;

	/**
	 * 连接方式
	 */
	@ApiModelProperty("连接方式")
	private String linkType;

	/**
	 * 波特率
	 */
	@ApiModelProperty("波特率")
	private String btl;

	/**
	 * 数据位
	 */
	@ApiModelProperty("数据位")
	private String sjw;

	/**
	 * 停止位
	 */
	@ApiModelProperty("停止位")
	private String tzw;

	/**
	 * 排序号
	 */
	@ApiModelProperty("排序号")
	private Integer serialNo;

	/**
	 * 机构code
	 */
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;

	/**
	 * 机构名称
	 */
	@ApiModelProperty("机构名称")
	private String orgName;

	/**
	 * 接受时长
	 */
	@ApiModelProperty("接受时长")
	private Integer acceptTime;

	/**
	 * websocket端口号
	 */
	@ApiModelProperty("websocket端口号")
	private String websocketPort;

	/**
	 * 历史文件保存天数
	 */
	@ApiModelProperty("历史文件保存天数")
	private Integer historyFileSaveDate;

	/**
	 * 备注
	 */
	@ApiModelProperty("备注")
	private String remark;

	/**
	 * 监控目录
	 */
	@ApiModelProperty("监控目录")
	private String monitorDir;

	/**
	 * 检查类型标志位，1：常规，2：特检
	 */
	@ApiModelProperty("检查类型标志位，1：常规，2：特检")
	private Integer examTypeFlag;

	/**
	 * 检查类型名称
	 */
	@ApiModelProperty("检查类型名称")
	private String examTypeName;

	/**
	 * 选择检查项目code
	 */
	@ApiModelProperty("选择检查项目code")
	private List<String> examineCodeList;

	/**
	 * 选择检查项目信息
	 */
	@ApiModelProperty("选择检查项目信息")
	List<ScProjectEntity> projectEntityList;

	/**
	 * ftp hostname
	 */
	private String ftpHostName;
	/**
	 * ftp 用户名
	 */
	private String ftpUserName;
	/**
	 * ftp 密码
	 */
	private String ftpPassWord;


	/**
	 * 1:五分制，2：小数制
	 */
	@ApiModelProperty("1:五分制，2：小数制")
	private Integer fzFlag;


	/**
	 * 医护视力表状态，0：关闭，1：开启
	 */
	@ApiModelProperty("医护视力表状态，0：关闭，1：开启")
	private Integer yhslbFlag;


	/**
	 * 蓝牙名称
	 */
	@ApiModelProperty("蓝牙名称")
	private String bluetoothName;

	/**
	 * 报告标识方式
	 */
	@ApiModelProperty("报告标识方式")
	private String bgBsType;

	/**
	 * 1:英文，2：中文
	 */
	@ApiModelProperty("1:英文，2：中文")
	private Integer isPyZw;

	/**
	 * pdf目录
	 */
	private String pdfDir;


	/**
	 * 是否数据核查，0否，1是
	 */
	@ApiModelProperty("是否数据核查，0否，1是")
	private Integer isSjhc;

	/**
	 * 数据提取方式，1：报告文件，2：本地服务
	 */
	@ApiModelProperty("数据提取方式，1：报告文件，2：本地服务")
	private Integer dataExtractType;

	/**
	 * 数据核查配置id
	 */
	@ApiModelProperty("数据核查配置id")
	private String dataExtractConfId;


	/**
	 * 外部调用 FORUM
	 */
	@ApiModelProperty("外部调用 FORUM")
	private String outLink;

	/**
	 * 设备属性
	 */
	private Integer deviceAttribute;

	/**
	 * 有效天数
	 */
	private Integer effectiveDays;
}
