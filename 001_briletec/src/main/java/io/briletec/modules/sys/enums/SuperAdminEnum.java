/*
 * Names the two integer values stored in the superAdmin column, read back through value().
 */
package io.briletec.modules.sys.enums;

/**
 * 超级管理员枚举
 */
public enum SuperAdminEnum {
    YES(1),
    NO(0);

    private final int value;

    SuperAdminEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
