/*
 * Log row recording the status an operation moved to and who made the change; any further common
 * columns come from BaseEntity.
 */
package io.briletec.modules.opera.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.briletec.common.entity.BaseEntity;
import lombok.Data;

/**
 * <p>
 * 手术状态变更日志
 * </p>
 *
 */
@TableName("QG_SS_OPERA_STATUS_LOG")
@Data
public class QgOperaStatusLogEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 手术ID
     */
    private String operaId;

    /**
     * 手术状态
     */
    private Integer operaStatus;

    /**
     * 操作人
     */
    private String createName;
}
