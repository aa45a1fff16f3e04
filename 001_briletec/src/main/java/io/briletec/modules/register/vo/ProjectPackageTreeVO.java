/*
 * Describes one project package node: its identifying codes plus the project DTOs it contains,
 * with Lombok accessors.
 */
package io.briletec.modules.register.vo;

import io.briletec.modules.register.dto.ScProjectDTO;
import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "项目套餐，属性结构")
@Data
public class ProjectPackageTreeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String idKey;

    private String groupName;

    private String groupCode;

    private String deptCode;

    private String orgCode;

    /**
     * Lombok's equals and hashCode include this list, so two nodes are equal only when their
     * project lists are equal too.
     */
    private List<ScProjectDTO> projectList;

}
