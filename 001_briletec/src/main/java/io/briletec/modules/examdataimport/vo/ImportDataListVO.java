/*
 * Result of getExamData: one list of rows per view kind, each row a list of labelled values; a
 * view that is not configured stays null.
 */
package io.briletec.modules.examdataimport.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ImportDataListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "不分眼别时的数据")
    private List<List<ImportDataVO>> noEyeTypeData;
    @ApiModelProperty(value = "右眼数据")
    private List<List<ImportDataVO>> odData;
    @ApiModelProperty(value = "左眼数据")
    private List<List<ImportDataVO>> osData;
}
