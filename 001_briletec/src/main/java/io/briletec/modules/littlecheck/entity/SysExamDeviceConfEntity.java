package io.briletec.modules.littlecheck.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Maps to the schema-qualified table OIS.DICT_DEVICE. Lombok generates accessors, equals and
 * hashCode over every field. Note that createDate is marked for auto-fill on update as well as
 * insert, so it can change after creation, and bgBsType is never read from or written to the
 * table.
 */
@Data
@TableName("OIS.DICT_DEVICE")
public class SysExamDeviceConfEntity implements Serializable {
	/**
	 * Keep this fixed; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	//主键
	private String idKey;
	//设备编号
	private String device;
	//分析模块INI需要
	private String screenFx;
	//IP地址
	private String ip;
	//发布子网IP
	private String localIp;
	//设备名称
	private String deviceMs;
	//检测项目
	private String checkType;
	//厂家
	private String brand;
	//型号
	private String model;
	//设备数据类型
	private String deviceDataType;
	//	设备输出数据类型
	private String deviceOutType;
	//是否自动保存,微信检测点使用
	private Integer isAutoSave;
	//自动保存时长（微信检测点使用）
	private Integer autoTime;
	//DBC：数据库连接，HTTP：HTTP请求
	private String linkType;
	//波特率
	private String btl;
	//数据位
	private String sjw;
	//停止位
	private String tzw;
	//创建人
	private String createUserId;
	/**
	 * Held separately from createUserId; nothing in this class keeps the two consistent.
	 */
	private String createUserName;
	//序号
	private Integer serialNo;
	//创建时间
	@TableField(fill = FieldFill.INSERT_UPDATE)
	private Date createDate;
	//部门编号
	private String orgCode;
	//送检单接受样本条码时间,分钟,超过丢弃
	private Integer acceptTime;
	//历史文件保留天数，超出删除
	private Integer historyFileSaveDate;
	//设备编码
	private String deviceCode;
	//设备websocket端口
	private String websocketPort;
	//备注
	private String remark;
	//串口
	private String comPort;
	//是否自动质控
	private Integer isAutoMate;
	//自动质控间隔天数
	private Integer autoMateDays;
	//是否自动DCM分析
	private Integer isAutoMateDcm;
	//设备数据文件目录
	private String monitorDir;
	//ftp共享服务器
	private String ftpHostName;
	//ftp共享服务器账号
	private String ftpUserName;
	//ftp共享服务器密码
	private String ftpPassWord;
	//开启氟字段
	private Integer fzFlag;
	//开启溶血索拉比
	private Integer yhslbFlag;
	//蓝牙名称
	private String bluetoothName;
	//非数据库字段
	@TableField(exist = false)
	private String bgBsType;
	//是否开启镜检
	private Integer isPyZw;
	//PDF文件目录
	private String  pdfDir;
	//是否开启并行采样功能
	private Integer isSjhc;
	//取数策略配置
	private Integer dataExtractType;
	//取数策略配置，修改目录结构；ID
	private String dataExtractConfId;
	//用户自定义备注
	private String outLink;
	//设备属性
	private Integer deviceAttribute;
	//生成文本有效期
	private Date effectiveDeadline;
}
