/*
 * Fills audit columns through MyBatis-Plus. On insert, createDate, createTime and updateDate all
 * get one shared timestamp and creator gets the current user's id. On update, the same three date
 * fields are filled and creator is left untouched.
 */
package io.briletec.common.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * 公共字段自动填充（@TableField(fill = ...) 的字段，值为空时填充）
 */
@Component
public class FieldMetaObjectHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        Date now = new Date();
        strictInsertFill(metaObject, "createDate", Date.class, now);
        strictInsertFill(metaObject, "createTime", Date.class, now);
        strictInsertFill(metaObject, "updateDate", Date.class, now);
        strictInsertFill(metaObject, "creator", String.class, SecurityUser.getUserId());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        Date now = new Date();
        // Strict update fill writes only a field that is still null, so an entity that carries its
        // createDate keeps it.
        strictUpdateFill(metaObject, "createDate", Date.class, now);
        strictUpdateFill(metaObject, "createTime", Date.class, now);
        strictUpdateFill(metaObject, "updateDate", Date.class, now);
    }
}
