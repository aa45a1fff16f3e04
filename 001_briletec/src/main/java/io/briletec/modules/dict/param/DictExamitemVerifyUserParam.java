/*
 * Parameter naming the exam item whose verifying users are requested.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.validator.group.DefaultGroup;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
public class DictExamitemVerifyUserParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Checked only when validation runs with DefaultGroup.
     */
    @NotBlank(message = "项目code不能为空",groups = DefaultGroup.class)
    private String examCode;


}
