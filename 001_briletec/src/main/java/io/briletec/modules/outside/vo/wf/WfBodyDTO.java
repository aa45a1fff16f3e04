/*
 * Top-level response body: a result code, its text and the patient record.
 */
package io.briletec.modules.outside.vo.wf;

import lombok.Data;

@Data
public class WfBodyDTO {

    //返回编号
    private String ResultCode;
    //返回描述
    private String ResultContent;
    //患者信息节点
    private PatientRegistryRtDTO PatientRegistryRt;
}
