/*
 * Groups four EchartsLineVO lists, yanYa and yanZhou each split into Od and Os.
 */
package io.briletec.modules.qgpatientview.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class YanYaAndYanZhouVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each list is null until set, since nothing here initializes it.
     */
    private List<EchartsLineVO> yanYaOd;
    private List<EchartsLineVO> yanYaOs;
    private List<EchartsLineVO> yanZhouOd;
    private List<EchartsLineVO> yanZhouOs;
}
