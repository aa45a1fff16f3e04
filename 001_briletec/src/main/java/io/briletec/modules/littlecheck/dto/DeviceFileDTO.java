/*
 * Request body that carries one device's raw exam data together with the patient and organisation
 * it belongs to. It holds four String fields, each documented for Swagger and marked @NotBlank,
 * and each reached through a plain getter and setter. equals, hashCode and toString cover all four
 * fields in declaration order.
 */
package io.briletec.modules.littlecheck.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@ApiModel("设备原始检查数据DTO")
public class DeviceFileDTO implements Serializable {
    /**
     * A fixed serialization ID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(
            value = "病历号",
            required = true
    )
    @NotBlank(
            message = "病历号不能为空"
    )
    private String patientId;
    @ApiModelProperty(
            value = "设备ID",
            required = true
    )
    @NotBlank(
            message = "设备ID不能为空"
    )
    private String deviceId;
    /**
     * The payload is one String, so toString prints it in full and a long payload gives a long log
     * line.
     */
    @ApiModelProperty(
            value = "原始数据",
            required = true
    )
    @NotBlank(
            message = "原始数据不能为空"
    )
    private String deviceData;
    @ApiModelProperty(
            value = "机构code",
            required = true
    )
    @NotBlank(
            message = "机构code不能为空"
    )
    private String orgCode;

    public DeviceFileDTO() {
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceData() {
        return this.deviceData;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceData(final String deviceData) {
        this.deviceData = deviceData;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceFileDTO)) {
            return false;
        }
        DeviceFileDTO other = (DeviceFileDTO) o;
        // Calling other.canEqual(this) keeps equals symmetric when a subclass overrides canEqual
        // to refuse plain DeviceFileDTO instances.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$patientId = this.getPatientId();
        Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) {
            return false;
        }
        Object this$deviceId = this.getDeviceId();
        Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            return false;
        }
        Object this$deviceData = this.getDeviceData();
        Object other$deviceData = other.getDeviceData();
        if (this$deviceData == null ? other$deviceData != null : !this$deviceData.equals(other$deviceData)) {
            return false;
        }
        Object this$orgCode = this.getOrgCode();
        Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DeviceFileDTO;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 59 and adds that field's hash, or 43 for
        // null. With all four fields null the steps give 102, 6061, 357642 and finally 21100921.
        // It uses the same fields as equals, so equal objects hash alike.
        final int PRIME = 59;
        int result = 1;
        Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        Object $deviceData = this.getDeviceData();
        result = result * PRIME + ($deviceData == null ? 43 : $deviceData.hashCode());
        Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceFileDTO(patientId=" + this.getPatientId() + ", deviceId=" + this.getDeviceId() + ", deviceData=" + this.getDeviceData() + ", orgCode=" + this.getOrgCode() + ")";
    }
}
