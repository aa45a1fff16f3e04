/*
 * Holds one device's one-key transmission configuration as a serializable value object. Lombok's
 * @Data supplies the getters and setters, while equals, hashCode and toString are written out
 * below and read every field through those getters. All 39 fields take part in all three methods,
 * in declaration order, so two objects that compare equal always produce the same hash. Lombok
 * does not generate a method the class already declares, so a field added to the class must also
 * be added by hand to equals, hashCode and toString, or comparisons and hashing will silently
 * ignore it.
 */
package io.briletec.modules.dict.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 一键传输本地配置表VO
 */
@Data
@ApiModel(value = "一键传输本地配置VO")
public class DictTransmitVO implements Serializable {
      /**
       * id
       */
      @TableId
      @ApiModelProperty(value = "id")
      private String id;
      /**
       * 设备id
       */
      @ApiModelProperty(value = "设备id")
      private String deviceId;
      /**
       * 本地ip
       */
      @ApiModelProperty(value = "本地ip")
      private String localIp;
      /**
       * 端口号
       */
      @ApiModelProperty(value = "端口号")
      private Integer webSocketPort;
      /**
       * 本地服务一键传输包
       */
      @ApiModelProperty(value = "本地服务一键传输包")
      private String jarId;
      /**
       * 热键
       */
      @ApiModelProperty(value = "热键")
      private String hotKey;
      /**
       * 是否自动关联，0否，1是
       */
      @ApiModelProperty(value = "是否自动关联，0否，1是")
      private Integer isAutoMate;
      /**
       * 自动关联天数
       */
      @ApiModelProperty(value = "是否自动关联，0否，1是")
      private Integer autoMateDays;
      /**
       * dcm是否自动匹配，0：否，1：是
       */
      @ApiModelProperty(value = "dcm是否自动匹配，0：否，1：是")
      private Integer isAutoMateDcm;
      /**
       * 机器码
       */
      @ApiModelProperty(value = "机器码")
      private String machineCode;
      /**
       * 本地授权码
       */
      @ApiModelProperty(value = "本地授权码")
      private String authorizeCode;
      /**
       * 传输字段，多个用#分割
       */
      @ApiModelProperty(value = "传输字段，多个用#分割")
      private String selectField;
      /**
       * 传输包文件名称
       */
      @ApiModelProperty(value = "传输包文件名称")
      private String fileName;
      /**
       * 文件路径
       */
      @ApiModelProperty(value = "文件路径")
      private String filePath;
      /**
       * 监控目录
       */
      @ApiModelProperty(value = "监控目录")
      private String monitorDir;
      /**
       * dcm处理包
       */
      @ApiModelProperty(value = "dcm处理包")
      private String dcmHandleJarId;
      /**
       * 查询患者基本信息地址
       */
      @ApiModelProperty(value = "查询患者基本信息地址")
      private String queryPatientUrl;
      /**
       * pdf上传地址
       */
      @ApiModelProperty(value = "pdf上传地址")
      private String uploadPdfUrl;
      /**
       * dcm上传地址
       */
      @ApiModelProperty(value = "dcm上传地址")
      private String uploadDcmUrl;
      /**
       * 获取检查号地址
       */
      @ApiModelProperty(value = "获取检查号地址")
      private String queryExamNoUrl;
      /**
       * 选择的一键传输字段id
       */
      @ApiModelProperty(value = "选择的一键传输字段id")
      private List<String> fieldIds;
      /**
       * dcm文件类型
       */
      @ApiModelProperty(value = "dcm文件类型")
      private String modality;
      /**
       * Unlike the fields around it, this one has no Swagger description, yet it is compared in
       * equals, mixed into hashCode and printed by toString exactly like every other field.
       */
      private String bgBsType;
      /**
       * csv目录
       */
      @ApiModelProperty(value = "csv目录")
      private String csvDir;
      /**
       * 设备数据库目录
       */
      @ApiModelProperty(value = "设备数据库目录")
      private String deviceDbDir;
      /**
       * 数据核查解析包id
       */
      @ApiModelProperty(value = "数据核查解析包id")
      private String sjhcjxJarId;
      /**
       * 影像关联包文件名称
       */
      @ApiModelProperty(value = "影像关联包文件名称")
      private String dcmFileName;
      /**
       * 影像关联包文件路径
       */
      @ApiModelProperty(value = "影像关联包文件路径")
      private String dcmFilePath;
      /**
       * 数据核查解析包文件名称
       */
      @ApiModelProperty(value = "数据核查解析包文件名称")
      private String sjhcjxFileName;
      /**
       * 数据核查解析包文件路径
       */
      @ApiModelProperty(value = "数据核查解析包文件路径")
      private String fsjhcjxFilePath;
      /**
       * 标题内容
       */
      private String titleText;
      /**
       * 1:拼音，2：中文
       */
      @ApiModelProperty(value = "1:拼音，2：中文")
      private Integer isPyZw;
      /**
       * pdf目录
       */
      private String pdfDir;
      /**
       * 是否数据核查，0否，1是
       */
      @ApiModelProperty(value = "是否数据核查，0否，1是")
      private Integer isSjhc;
      /**
       * 数据提取方式，1：报告文件，2：本地服务
       */
      @ApiModelProperty(value = "数据提取方式，1：报告文件，2：本地服务")
      private Integer dataExtractType;
      /**
       * 数据核查配置id
       */
      @ApiModelProperty(value = "数据核查配置id")
      private String dataExtractConfId;
      /**
       * 数据核查配置需要展示的字段集合
       */
      @ApiModelProperty(value = "数据核查配置需要展示的字段集合")
      private List<String> dataExtractShowConfIds;
      /**
       * 品牌
       */
      @ApiModelProperty(value = "品牌")
      private String brand;
      /**
       * 型号
       */
      @ApiModelProperty(value = "型号")
      private String model;

      /**
       * Compares field by field in declaration order and returns false at the first mismatch, so
       * the cost depends on how early two objects differ. Each comparison is null-safe: two nulls
       * count as equal, and a null against a non-null value counts as different.
       */
      @Override
      public boolean equals(final Object o) {
            // Identity shortcut: an object always equals itself, so the 39 field checks are
            // skipped when both references point to the same instance.
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false here instead of
            // throwing, and an object of an unrelated type is rejected before the cast below.
            if (!(o instanceof DictTransmitVO)) return false;
            final DictTransmitVO other = (DictTransmitVO) o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to require its own type makes the check fail whichever side equals is
            // called on, so a.equals(b) and b.equals(a) stay in agreement.
            if (!other.canEqual((Object) this)) return false;
            // Values are read through the getters rather than the fields, so a subclass that
            // overrides a getter changes what equals compares. hashCode and toString read through
            // the same getters, which keeps all three methods consistent.
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            // If this side is null, the other must also be null; otherwise the values' own equals
            // decides. For example, ids null and null pass, null and "7" fail, and "7" and "7"
            // pass.
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$deviceId = this.getDeviceId();
            final Object other$deviceId = other.getDeviceId();
            if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
            final Object this$localIp = this.getLocalIp();
            final Object other$localIp = other.getLocalIp();
            if (this$localIp == null ? other$localIp != null : !this$localIp.equals(other$localIp)) return false;
            final Object this$webSocketPort = this.getWebSocketPort();
            final Object other$webSocketPort = other.getWebSocketPort();
            // Integer values are compared with equals, not with ==. Two separately boxed ports of
            // 8080 therefore match here, whereas == could report them as different because 8080
            // lies outside the cached range of -128 to 127.
            if (this$webSocketPort == null ? other$webSocketPort != null : !this$webSocketPort.equals(other$webSocketPort))
                  return false;
            final Object this$jarId = this.getJarId();
            final Object other$jarId = other.getJarId();
            if (this$jarId == null ? other$jarId != null : !this$jarId.equals(other$jarId)) return false;
            final Object this$hotKey = this.getHotKey();
            final Object other$hotKey = other.getHotKey();
            if (this$hotKey == null ? other$hotKey != null : !this$hotKey.equals(other$hotKey)) return false;
            // These flag fields are compared as boxed values, so a flag left null and a flag set
            // to 0 count as different, even though both could be read as "no".
            final Object this$isAutoMate = this.getIsAutoMate();
            final Object other$isAutoMate = other.getIsAutoMate();
            if (this$isAutoMate == null ? other$isAutoMate != null : !this$isAutoMate.equals(other$isAutoMate))
                  return false;
            final Object this$autoMateDays = this.getAutoMateDays();
            final Object other$autoMateDays = other.getAutoMateDays();
            if (this$autoMateDays == null ? other$autoMateDays != null : !this$autoMateDays.equals(other$autoMateDays))
                  return false;
            final Object this$isAutoMateDcm = this.getIsAutoMateDcm();
            final Object other$isAutoMateDcm = other.getIsAutoMateDcm();
            if (this$isAutoMateDcm == null ? other$isAutoMateDcm != null : !this$isAutoMateDcm.equals(other$isAutoMateDcm))
                  return false;
            final Object this$machineCode = this.getMachineCode();
            final Object other$machineCode = other.getMachineCode();
            if (this$machineCode == null ? other$machineCode != null : !this$machineCode.equals(other$machineCode))
                  return false;
            final Object this$authorizeCode = this.getAuthorizeCode();
            final Object other$authorizeCode = other.getAuthorizeCode();
            if (this$authorizeCode == null ? other$authorizeCode != null : !this$authorizeCode.equals(other$authorizeCode))
                  return false;
            final Object this$selectField = this.getSelectField();
            final Object other$selectField = other.getSelectField();
            if (this$selectField == null ? other$selectField != null : !this$selectField.equals(other$selectField))
                  return false;
            final Object this$fileName = this.getFileName();
            final Object other$fileName = other.getFileName();
            if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
            final Object this$filePath = this.getFilePath();
            final Object other$filePath = other.getFilePath();
            if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
            final Object this$monitorDir = this.getMonitorDir();
            final Object other$monitorDir = other.getMonitorDir();
            if (this$monitorDir == null ? other$monitorDir != null : !this$monitorDir.equals(other$monitorDir))
                  return false;
            final Object this$dcmHandleJarId = this.getDcmHandleJarId();
            final Object other$dcmHandleJarId = other.getDcmHandleJarId();
            if (this$dcmHandleJarId == null ? other$dcmHandleJarId != null : !this$dcmHandleJarId.equals(other$dcmHandleJarId))
                  return false;
            final Object this$queryPatientUrl = this.getQueryPatientUrl();
            final Object other$queryPatientUrl = other.getQueryPatientUrl();
            if (this$queryPatientUrl == null ? other$queryPatientUrl != null : !this$queryPatientUrl.equals(other$queryPatientUrl))
                  return false;
            final Object this$uploadPdfUrl = this.getUploadPdfUrl();
            final Object other$uploadPdfUrl = other.getUploadPdfUrl();
            if (this$uploadPdfUrl == null ? other$uploadPdfUrl != null : !this$uploadPdfUrl.equals(other$uploadPdfUrl))
                  return false;
            final Object this$uploadDcmUrl = this.getUploadDcmUrl();
            final Object other$uploadDcmUrl = other.getUploadDcmUrl();
            if (this$uploadDcmUrl == null ? other$uploadDcmUrl != null : !this$uploadDcmUrl.equals(other$uploadDcmUrl))
                  return false;
            final Object this$queryExamNoUrl = this.getQueryExamNoUrl();
            final Object other$queryExamNoUrl = other.getQueryExamNoUrl();
            if (this$queryExamNoUrl == null ? other$queryExamNoUrl != null : !this$queryExamNoUrl.equals(other$queryExamNoUrl))
                  return false;
            // The list is compared with List.equals, which checks the elements pairwise and in
            // order.
            final Object this$fieldIds = this.getFieldIds();
            final Object other$fieldIds = other.getFieldIds();
            // Because order matters, ["a","b"] and ["b","a"] make two objects unequal even though
            // they hold the same ids. A null list and an empty list are also unequal.
            if (this$fieldIds == null ? other$fieldIds != null : !this$fieldIds.equals(other$fieldIds)) return false;
            final Object this$modality = this.getModality();
            final Object other$modality = other.getModality();
            if (this$modality == null ? other$modality != null : !this$modality.equals(other$modality)) return false;
            final Object this$bgBsType = this.getBgBsType();
            final Object other$bgBsType = other.getBgBsType();
            if (this$bgBsType == null ? other$bgBsType != null : !this$bgBsType.equals(other$bgBsType)) return false;
            final Object this$csvDir = this.getCsvDir();
            final Object other$csvDir = other.getCsvDir();
            if (this$csvDir == null ? other$csvDir != null : !this$csvDir.equals(other$csvDir)) return false;
            final Object this$deviceDbDir = this.getDeviceDbDir();
            final Object other$deviceDbDir = other.getDeviceDbDir();
            if (this$deviceDbDir == null ? other$deviceDbDir != null : !this$deviceDbDir.equals(other$deviceDbDir))
                  return false;
            final Object this$sjhcjxJarId = this.getSjhcjxJarId();
            final Object other$sjhcjxJarId = other.getSjhcjxJarId();
            if (this$sjhcjxJarId == null ? other$sjhcjxJarId != null : !this$sjhcjxJarId.equals(other$sjhcjxJarId))
                  return false;
            final Object this$dcmFileName = this.getDcmFileName();
            final Object other$dcmFileName = other.getDcmFileName();
            if (this$dcmFileName == null ? other$dcmFileName != null : !this$dcmFileName.equals(other$dcmFileName))
                  return false;
            final Object this$dcmFilePath = this.getDcmFilePath();
            final Object other$dcmFilePath = other.getDcmFilePath();
            if (this$dcmFilePath == null ? other$dcmFilePath != null : !this$dcmFilePath.equals(other$dcmFilePath))
                  return false;
            final Object this$sjhcjxFileName = this.getSjhcjxFileName();
            final Object other$sjhcjxFileName = other.getSjhcjxFileName();
            if (this$sjhcjxFileName == null ? other$sjhcjxFileName != null : !this$sjhcjxFileName.equals(other$sjhcjxFileName))
                  return false;
            final Object this$fsjhcjxFilePath = this.getFsjhcjxFilePath();
            final Object other$fsjhcjxFilePath = other.getFsjhcjxFilePath();
            if (this$fsjhcjxFilePath == null ? other$fsjhcjxFilePath != null : !this$fsjhcjxFilePath.equals(other$fsjhcjxFilePath))
                  return false;
            final Object this$titleText = this.getTitleText();
            final Object other$titleText = other.getTitleText();
            if (this$titleText == null ? other$titleText != null : !this$titleText.equals(other$titleText))
                  return false;
            final Object this$isPyZw = this.getIsPyZw();
            final Object other$isPyZw = other.getIsPyZw();
            if (this$isPyZw == null ? other$isPyZw != null : !this$isPyZw.equals(other$isPyZw)) return false;
            final Object this$pdfDir = this.getPdfDir();
            final Object other$pdfDir = other.getPdfDir();
            if (this$pdfDir == null ? other$pdfDir != null : !this$pdfDir.equals(other$pdfDir)) return false;
            final Object this$isSjhc = this.getIsSjhc();
            final Object other$isSjhc = other.getIsSjhc();
            if (this$isSjhc == null ? other$isSjhc != null : !this$isSjhc.equals(other$isSjhc)) return false;
            final Object this$dataExtractType = this.getDataExtractType();
            final Object other$dataExtractType = other.getDataExtractType();
            if (this$dataExtractType == null ? other$dataExtractType != null : !this$dataExtractType.equals(other$dataExtractType))
                  return false;
            final Object this$dataExtractConfId = this.getDataExtractConfId();
            final Object other$dataExtractConfId = other.getDataExtractConfId();
            if (this$dataExtractConfId == null ? other$dataExtractConfId != null : !this$dataExtractConfId.equals(other$dataExtractConfId))
                  return false;
            // Follows the same list rules as fieldIds: element order counts, and null differs from
            // empty.
            final Object this$dataExtractShowConfIds = this.getDataExtractShowConfIds();
            final Object other$dataExtractShowConfIds = other.getDataExtractShowConfIds();
            if (this$dataExtractShowConfIds == null ? other$dataExtractShowConfIds != null : !this$dataExtractShowConfIds.equals(other$dataExtractShowConfIds))
                  return false;
            final Object this$brand = this.getBrand();
            final Object other$brand = other.getBrand();
            if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
            final Object this$model = this.getModel();
            final Object other$model = other.getModel();
            if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
            // Reached only when every one of the 39 fields matched, whether equal non-null values
            // or both null.
            return true;
      }

      /**
       * Called from the other object's equals to confirm that this object accepts the comparison.
       * It returns true for this class and for any subclass, unless that subclass overrides it.
       */
      protected boolean canEqual(final Object other) {
            return other instanceof DictTransmitVO;
      }

      /**
       * Combines the same 39 fields that equals compares, in the same order. Objects that are
       * equal therefore always hash alike, which HashMap and HashSet keys depend on. Changing a
       * field's value changes the hash, so an instance should not be mutated while it is stored as
       * a key.
       */
      @Override
      public int hashCode() {
            // Each step multiplies the running result by 59 and adds the next field's hash.
            // Because of this, the order of the fields affects the final value.
            final int PRIME = 59;
            // Starts at 1, so the first field's contribution is also multiplied by the prime.
            int result = 1;
            final Object $id = this.getId();
            // A null field contributes 43 instead of calling hashCode on null. For example, with
            // id and deviceId both null, the result runs 1*59+43 = 102, then 102*59+43 = 6061.
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $deviceId = this.getDeviceId();
            result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
            final Object $localIp = this.getLocalIp();
            result = result * PRIME + ($localIp == null ? 43 : $localIp.hashCode());
            final Object $webSocketPort = this.getWebSocketPort();
            // Integer.hashCode is the int value itself, so a port of 8080 adds 8080 at this step.
            result = result * PRIME + ($webSocketPort == null ? 43 : $webSocketPort.hashCode());
            final Object $jarId = this.getJarId();
            result = result * PRIME + ($jarId == null ? 43 : $jarId.hashCode());
            final Object $hotKey = this.getHotKey();
            result = result * PRIME + ($hotKey == null ? 43 : $hotKey.hashCode());
            final Object $isAutoMate = this.getIsAutoMate();
            result = result * PRIME + ($isAutoMate == null ? 43 : $isAutoMate.hashCode());
            final Object $autoMateDays = this.getAutoMateDays();
            result = result * PRIME + ($autoMateDays == null ? 43 : $autoMateDays.hashCode());
            final Object $isAutoMateDcm = this.getIsAutoMateDcm();
            result = result * PRIME + ($isAutoMateDcm == null ? 43 : $isAutoMateDcm.hashCode());
            final Object $machineCode = this.getMachineCode();
            result = result * PRIME + ($machineCode == null ? 43 : $machineCode.hashCode());
            final Object $authorizeCode = this.getAuthorizeCode();
            result = result * PRIME + ($authorizeCode == null ? 43 : $authorizeCode.hashCode());
            final Object $selectField = this.getSelectField();
            result = result * PRIME + ($selectField == null ? 43 : $selectField.hashCode());
            final Object $fileName = this.getFileName();
            result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
            final Object $filePath = this.getFilePath();
            result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
            final Object $monitorDir = this.getMonitorDir();
            result = result * PRIME + ($monitorDir == null ? 43 : $monitorDir.hashCode());
            final Object $dcmHandleJarId = this.getDcmHandleJarId();
            result = result * PRIME + ($dcmHandleJarId == null ? 43 : $dcmHandleJarId.hashCode());
            final Object $queryPatientUrl = this.getQueryPatientUrl();
            result = result * PRIME + ($queryPatientUrl == null ? 43 : $queryPatientUrl.hashCode());
            final Object $uploadPdfUrl = this.getUploadPdfUrl();
            result = result * PRIME + ($uploadPdfUrl == null ? 43 : $uploadPdfUrl.hashCode());
            final Object $uploadDcmUrl = this.getUploadDcmUrl();
            result = result * PRIME + ($uploadDcmUrl == null ? 43 : $uploadDcmUrl.hashCode());
            final Object $queryExamNoUrl = this.getQueryExamNoUrl();
            result = result * PRIME + ($queryExamNoUrl == null ? 43 : $queryExamNoUrl.hashCode());
            final Object $fieldIds = this.getFieldIds();
            // List.hashCode depends on element order, which matches List.equals above. For
            // example, ["a","b"] and ["b","a"] hash differently, just as they compare unequal.
            result = result * PRIME + ($fieldIds == null ? 43 : $fieldIds.hashCode());
            final Object $modality = this.getModality();
            result = result * PRIME + ($modality == null ? 43 : $modality.hashCode());
            final Object $bgBsType = this.getBgBsType();
            result = result * PRIME + ($bgBsType == null ? 43 : $bgBsType.hashCode());
            final Object $csvDir = this.getCsvDir();
            result = result * PRIME + ($csvDir == null ? 43 : $csvDir.hashCode());
            final Object $deviceDbDir = this.getDeviceDbDir();
            result = result * PRIME + ($deviceDbDir == null ? 43 : $deviceDbDir.hashCode());
            final Object $sjhcjxJarId = this.getSjhcjxJarId();
            result = result * PRIME + ($sjhcjxJarId == null ? 43 : $sjhcjxJarId.hashCode());
            final Object $dcmFileName = this.getDcmFileName();
            result = result * PRIME + ($dcmFileName == null ? 43 : $dcmFileName.hashCode());
            final Object $dcmFilePath = this.getDcmFilePath();
            result = result * PRIME + ($dcmFilePath == null ? 43 : $dcmFilePath.hashCode());
            final Object $sjhcjxFileName = this.getSjhcjxFileName();
            result = result * PRIME + ($sjhcjxFileName == null ? 43 : $sjhcjxFileName.hashCode());
            final Object $fsjhcjxFilePath = this.getFsjhcjxFilePath();
            result = result * PRIME + ($fsjhcjxFilePath == null ? 43 : $fsjhcjxFilePath.hashCode());
            final Object $titleText = this.getTitleText();
            result = result * PRIME + ($titleText == null ? 43 : $titleText.hashCode());
            final Object $isPyZw = this.getIsPyZw();
            result = result * PRIME + ($isPyZw == null ? 43 : $isPyZw.hashCode());
            final Object $pdfDir = this.getPdfDir();
            result = result * PRIME + ($pdfDir == null ? 43 : $pdfDir.hashCode());
            final Object $isSjhc = this.getIsSjhc();
            result = result * PRIME + ($isSjhc == null ? 43 : $isSjhc.hashCode());
            final Object $dataExtractType = this.getDataExtractType();
            result = result * PRIME + ($dataExtractType == null ? 43 : $dataExtractType.hashCode());
            final Object $dataExtractConfId = this.getDataExtractConfId();
            result = result * PRIME + ($dataExtractConfId == null ? 43 : $dataExtractConfId.hashCode());
            final Object $dataExtractShowConfIds = this.getDataExtractShowConfIds();
            // A null list adds 43 while an empty list adds List.hashCode of an empty list, which
            // is 1. This matches equals treating null and empty as different.
            result = result * PRIME + ($dataExtractShowConfIds == null ? 43 : $dataExtractShowConfIds.hashCode());
            final Object $brand = this.getBrand();
            result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
            final Object $model = this.getModel();
            result = result * PRIME + ($model == null ? 43 : $model.hashCode());
            // The repeated multiplications overflow int and wrap around silently. The result can
            // be any int, including negative values, and that is expected for a hash.
            return result;
      }

      /**
       * Builds a one-line text form of the object. It lists every field under its own name, in the
       * same order as equals and hashCode.
       */
      @Override
      public String toString() {
            // Null fields print as "null", and the two lists print through List.toString, for
            // example "[a, b]". All values, including the machine code and the authorize code,
            // appear in full, so anything that logs this string writes them out.
            return "DictTransmitVO(id=" + this.getId() + ", deviceId=" + this.getDeviceId() + ", localIp=" + this.getLocalIp() + ", webSocketPort=" + this.getWebSocketPort() + ", jarId=" + this.getJarId() + ", hotKey=" + this.getHotKey() + ", isAutoMate=" + this.getIsAutoMate() + ", autoMateDays=" + this.getAutoMateDays() + ", isAutoMateDcm=" + this.getIsAutoMateDcm() + ", machineCode=" + this.getMachineCode() + ", authorizeCode=" + this.getAuthorizeCode() + ", selectField=" + this.getSelectField() + ", fileName=" + this.getFileName() + ", filePath=" + this.getFilePath() + ", monitorDir=" + this.getMonitorDir() + ", dcmHandleJarId=" + this.getDcmHandleJarId() + ", queryPatientUrl=" + this.getQueryPatientUrl() + ", uploadPdfUrl=" + this.getUploadPdfUrl() + ", uploadDcmUrl=" + this.getUploadDcmUrl() + ", queryExamNoUrl=" + this.getQueryExamNoUrl() + ", fieldIds=" + this.getFieldIds() + ", modality=" + this.getModality() + ", bgBsType=" + this.getBgBsType() + ", csvDir=" + this.getCsvDir() + ", deviceDbDir=" + this.getDeviceDbDir() + ", sjhcjxJarId=" + this.getSjhcjxJarId() + ", dcmFileName=" + this.getDcmFileName() + ", dcmFilePath=" + this.getDcmFilePath() + ", sjhcjxFileName=" + this.getSjhcjxFileName() + ", fsjhcjxFilePath=" + this.getFsjhcjxFilePath() + ", titleText=" + this.getTitleText() + ", isPyZw=" + this.getIsPyZw() + ", pdfDir=" + this.getPdfDir() + ", isSjhc=" + this.getIsSjhc() + ", dataExtractType=" + this.getDataExtractType() + ", dataExtractConfId=" + this.getDataExtractConfId() + ", dataExtractShowConfIds=" + this.getDataExtractShowConfIds() + ", brand=" + this.getBrand() + ", model=" + this.getModel() + ")";
      }

      /**
       * Fixes the serialization version for Serializable. Changing it makes streams written under
       * the old number fail to deserialize. The MyBatis-Plus annotation marks the constant as not
       * being a table column.
       */
      @TableField(exist = false)
      private static final long serialVersionUID = 1L;
}
