/*
 * Maps a SYS_USER_DEPT_DATA_SCOPE row that gives a user data access to one department, stored as
 * the department ID together with its department and organisation codes.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 用户的科室数据权限
 */
@Data
@TableName("SYS_USER_DEPT_DATA_SCOPE")
public class SysUserDeptDataScopeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    private String userId;
    private String deptId;
    private String deptCode;
    private String orgCode;
}
