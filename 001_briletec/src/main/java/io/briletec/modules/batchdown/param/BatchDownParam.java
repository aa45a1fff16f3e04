/*
 * Request body holding the patient ids to download; validation rejects a null list and an empty
 * list, but not blank entries.
 */
package io.briletec.modules.batchdown.param;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class BatchDownParam {

    @ApiModelProperty(value = "患者病历号", required = true)
    @NotNull(message = "病历号不能为空")
    @Size(min = 1, message = "病历号至少传一个")
    private List<String> patientIds;
}
